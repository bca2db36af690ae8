/*
 * Writes one debug line under the tag Ads when initialisation completes, whatever the status;
 * action 0 names FirstFragment, and any other value, not only 1, names MainActivity.
 */
package common;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Reports in the log that the ads initialised for FirstFragment (action 0) or MainActivity
 * (action 1).
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final Object owner;
    public final int action;

    public AdsInitListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("Ads", (action == 0 ? "FirstFragment" : "MainActivity") + ": ads initialised");
    }
}
