/*
 * Handles the two error outcomes of the consent flow by writing a warning under the
 * AdConsentHelper tag. A dismissal with a null error logs nothing, so only real form errors appear
 * in the log.
 */
package app.model;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Logs a failed consent update or a consent form that closed with an error; the ads that were
 * already requested are left as they are.
 */
final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        ConsentForm.OnConsentFormDismissedListener {
    ConsentFailureListener(Activity activity) {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("AdConsentHelper", error.getMessage());
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("AdConsentHelper", error.getMessage());
        }
    }
}
