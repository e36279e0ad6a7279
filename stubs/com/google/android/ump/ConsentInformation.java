// Stand-in for the User Messaging Platform's ConsentInformation: consent is never required here. The
// status starts NOT_REQUIRED (1); reset() makes it UNKNOWN (0), and an update request answers an unknown
// status with NOT_REQUIRED and succeeds on the main looper. Only a test's own call sets another status.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private int consentStatus = 1;

    ConsentInformation() {
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // No server call is made here, and the failure listener is never called.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (consentStatus == 0) {
                consentStatus = 1;
            }
            success.onConsentInfoUpdateSuccess();
        });
    }

    public void reset() {
        consentStatus = 0;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
