/*
 * Writes the failure as "code: message" to the warning log under the tag Consent and takes no
 * other step.
 */
package v4;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The consent information could not be updated: the error goes to the log.
 */
public final class ConsentErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int action;

    public ConsentErrorCallback(int action) {
        this.action = action;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", error.getErrorCode() + ": " + error.getMessage());
    }
}
