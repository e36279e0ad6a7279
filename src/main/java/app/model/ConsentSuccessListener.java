/*
 * Runs after a successful consent information update. It asks the messaging platform to load and
 * show the form when needed, and passes a ConsentFailureListener so that a form error on dismissal
 * is logged.
 */
package app.model;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Once the consent information is up to date, shows the consent form if one is still required.
 */
final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Kept because the form is shown from this activity.
     */
    final Activity activity;

    ConsentSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFailureListener(activity));
    }
}
