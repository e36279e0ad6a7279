/*
 * Decides whether ads may load under the Google User Messaging Platform consent flow. initConsent
 * or initConsentForCategory stores the shared ConsentInformation, may reset it, and then calls
 * updateAdVisibility. updateAdVisibility issues a consent info update and then either loads a
 * native ad or hides the ad view. That choice reads the IAB TCF values kept in the app's default
 * preferences file, through isGdprApplicable and hasFullConsent. The static consentInformation
 * stays null until one of the init methods runs, so isConsentObtained returns false before that.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.lanbenia.calendar.hk.ui.General;
import com.lanbenia.calendar.hk.ui.MainCategory;
import com.lanbenia.calendar.hk.ui.NativeAdHelper;
import com.lanbenia.calendar.hk.ui.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class AdConsentHelper {
    /**
     * Shared by every method here and replaced on each init call.
     */
    private static ConsentInformation consentInformation;

    static {
        new AtomicBoolean(false);
    }

    /**
     * True when the day stored in SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS is at least the resource
     * interval away from now, in either direction; an empty or unparsable value, or any exception,
     * gives false.
     */
    public static boolean isConsentIntervalElapsed(Activity activity) {
        boolean elapsed = false;
        try {
            int intervalDays = activity.getResources().getInteger(R.integer.show_consent_interval_days);
            String lastUpdate = General.preferences.getString("SETTINGS_ADS_NO_FILL_LAST_UPDATE_TS", "");
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            simpleDateFormat.setTimeZone(General.timeZone);
            if (!lastUpdate.isEmpty()) {
                try {
                    // The stored day parses to midnight in General.timeZone, and dividing by
                    // 86400000 ms truncates. With a 30-day interval, 29.9 days since that midnight
                    // gives 29, so there is no reset yet.
                    long days = (date.getTime() - simpleDateFormat.parse(lastUpdate).getTime()) / 86400000;
                    // Math.abs lets a stored day in the future count as elapsed too.
                    if (Math.abs(days) >= (long) intervalDays) {
                        elapsed = true;
                    }
                } catch (ParseException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return elapsed;
    }

    public static boolean isConsentObtained() {
        try {
            // True only when the status equals 3; a null consentInformation throws here and yields
            // false.
            return consentInformation.getConsentStatus() == 3;
        } catch (Exception e) {
            return false;
        }
    }

    public static void initConsent(Activity activity) {
        try {
            consentInformation = UserMessagingPlatform.getConsentInformation(activity);
            // Below API level 21 the consent flow is skipped and the ad loads straight away.
            if (Build.VERSION.SDK_INT >= 21) {
                if (isConsentIntervalElapsed(activity)) {
                    // reset() drops the stored consent state so it is gathered afresh once the
                    // interval has passed.
                    consentInformation.reset();
                }
                updateAdVisibility(activity);
            } else {
                NativeAdHelper.loadNativeAd(activity);
            }
        } catch (Exception ignored) {
        }
    }

    public static void initConsentForCategory(MainCategory mainCategory) {
        try {
            consentInformation = UserMessagingPlatform.getConsentInformation(mainCategory);
            if (Build.VERSION.SDK_INT >= 21) {
                // Unlike initConsent, this resets on every call regardless of the interval, and
                // does nothing at all below API level 21.
                consentInformation.reset();
                updateAdVisibility(mainCategory);
            }
        } catch (Exception ignored) {
        }
    }

    public static void updateAdVisibility(final Activity activity) {
        try {
            ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
            builder.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters params = builder.build();
            // The update runs asynchronously. The checks below read the TCF values already stored
            // when this call returns, while the listeners receive the update's outcome.
            consentInformation.requestConsentInfoUpdate(activity, params, new ConsentSuccessListener(activity), new ConsentFailureListener(activity));
            // Ads load when GDPR does not apply or when every required purpose is granted;
            // otherwise the ad area is hidden.
            if (!isGdprApplicable(activity) || hasFullConsent(activity)) {
                NativeAdHelper.loadNativeAd(activity);
                return;
            }
            // The native template is looked up in the activity's layout; a view of the wrong type
            // throws on the cast and is swallowed by the catch below.
            View adView = General.useNativeAds ? (NativeAdView) activity.findViewById(R.id.template) : General.adContainer;
            if (adView == null) {
                return;
            }
            // INVISIBLE keeps the layout space instead of collapsing it.
            adView.setVisibility(View.INVISIBLE);
        } catch (Exception ignored) {
        }
    }

    // Purposes 2, 7, 9 and 10 each need either consent or legitimate interest, together with vendor 755.
    public static boolean hasFullConsent(Context context) {
        // Mode 0 is MODE_PRIVATE; the file name is the default preferences file that
        // isGdprApplicable also reads.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        // Each TCF string holds one character per purpose or vendor ID, with '1' meaning granted.
        // The null checks keep these strings non-null for isPurposeGranted.
        String purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", "") != null ? sharedPreferences.getString("IABTCF_PurposeConsents", "") : "";
        String vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", "") != null ? sharedPreferences.getString("IABTCF_VendorConsents", "") : "";
        String vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") != null ? sharedPreferences.getString("IABTCF_VendorLegitimateInterests", "") : "";
        String purposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") != null ? sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", "") : "";
        boolean vendorConsent = isPurposeGranted(755, vendorConsents);
        boolean vendorLegitimateInterest = isPurposeGranted(755, vendorLegitimateInterests);
        for (Integer purpose : Arrays.asList(2, 7, 9, 10)) {
            int intValue = purpose.intValue();
            // With PurposeLegitimateInterests "0100000000" and a '1' at vendor position 755,
            // purpose 2 passes by legitimate interest even when its consent bit is 0.
            boolean legitimateInterestGranted = isPurposeGranted(intValue, purposeLegitimateInterests) && vendorLegitimateInterest;
            if (legitimateInterestGranted || (isPurposeGranted(intValue, purposeConsents) && vendorConsent)) {
                continue;
            }
            // Reaching this line means neither path granted the purpose, so one missing purpose is
            // enough to fail.
            if (!legitimateInterestGranted) {
                return false;
            }
        }
        return true;
    }

    /**
     * index is 1-based and must be at least 1. A string shorter than index, including an empty
     * one, gives false, so an absent TCF key means not granted.
     */
    private static boolean isPurposeGranted(int index, String bits) {
        return bits.length() >= index && bits.charAt(index - 1) == '1';
    }

    public static boolean isGdprApplicable(Context context) {
        // The value 1 means GDPR applies; a missing key reads as 0, which counts as not
        // applicable.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0).getInt("IABTCF_gdprApplies", 0) == 1;
    }
}
