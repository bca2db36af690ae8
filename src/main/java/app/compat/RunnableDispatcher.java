/*
 * Runs one of two deferred tasks chosen by action: building and loading FirstFragment's banner, or
 * moving IntroActivity on to the main screen. owner must have the type that the branch expects, or
 * the cast fails when run is called.
 */
package app.compat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import altelix.app.realestate.FirstFragment;
import altelix.app.realestate.IntroActivity;
import altelix.app.realestate.R;

/**
 * One Runnable for several owners. action picks the branch and the type owner is cast to.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object owner;
    public final int action;

    public RunnableDispatcher(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 13: {
                // FirstFragment's own banner, shown below the list in ad_view_container.
                FirstFragment fragment = (FirstFragment) owner;
                fragment.adView = new AdView(fragment.getActivity());
                fragment.adView.setAdUnitId(fragment.getString(R.string.banner_ad_unit_id));
                // The container is emptied first, so a second run does not leave an old banner
                // beside the new one.
                fragment.adContainer.removeAllViews();
                fragment.adContainer.addView(fragment.adView);
                // The unit id and the size are both set before loadAd, which comes last.
                fragment.adView.setAdSize(AdSize.BANNER);
                fragment.adView.loadAd(new AdRequest.Builder().build());
                break;
            }
            // Every action other than 13 lands here, so owner must then be an IntroActivity.
            default:
                // 14: the splash has shown, so the main screen opens.
                ((IntroActivity) owner).openMain();
                break;
        }
    }
}
