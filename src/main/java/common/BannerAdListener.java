/*
 * Each outcome, loaded or failed, calls loadBannerAt once with index + 101, so a banner at 0 leads
 * to 101 and then to 202. A failure does not break the chain, and loadBannerAt decides where it
 * ends.
 */
package common;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import altelix.app.realestate.FirstFragment;

/**
 * Loads the list's banners one after another: once the banner at index has loaded or failed, the
 * next one, 101 items on, is loaded.
 */
public final class BannerAdListener extends AdListener {
    public final FirstFragment fragment;
    public final int index;

    public BannerAdListener(FirstFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onAdLoaded() {
        fragment.loadBannerAt(index + 101);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        fragment.loadBannerAt(index + 101);
    }
}
