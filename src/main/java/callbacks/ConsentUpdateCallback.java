package callbacks;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import altelix.app.realestate.MainActivity;
import common.AdsInitListener;

/**
 * The consent information is up to date: the ads are initialised, once for the activity, when
 * they may be requested.
 */
public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;
    public final int action;

    public ConsentUpdateCallback(MainActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // canRequestAds is checked first, so the flag is set only when ads may be requested, and
        // getAndSet checks and claims the flag in one atomic step, so two successful updates call
        // MobileAds.initialize only once.
        if (activity.consentInformation.canRequestAds() && !activity.adsInitialized.getAndSet(true)) {
            MobileAds.initialize(activity, new AdsInitListener(activity, 1));
        }
    }
}
