/*
 * Completes an interstitial request for MainActivity. On success it stores the ad and shows it; on
 * failure it clears the stored ad. In both cases restore undoes the loading state by letting the
 * window take touches again and hiding pb.
 */
package common;

import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import altelix.app.realestate.MainActivity;

/**
 * The interstitial that action_ads asked for: shown once it has loaded. Loaded or not, the spinner
 * goes and the window takes touches again.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;
    public final int action;

    public InterstitialLoadCallback(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // The window is made touchable and the spinner hidden before show is called, not after the
        // ad closes.
        restore();
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Cleared, so an ad from an earlier load is not kept.
        activity.interstitialAd = null;
        restore();
    }

    private void restore() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.pb.setVisibility(View.GONE);
    }
}
