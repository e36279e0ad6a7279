/*
 * Puts an ad into the activity's ad_view_container, choosing a native ad or a banner from
 * General.useNativeAds. For native ads, loadNativeAd reuses the static nativeAd when it has a
 * headline; otherwise it starts an AdLoader whose callbacks receive a hidden, detached
 * NativeAdView. For banners, a single container is kept in General.adContainer across calls and
 * moved into the current activity's container. populateNativeAdView binds a NativeAd's assets to
 * the child views of native_ad_layout. When GDPR applies, the cached native ad and the banner are
 * placed only with full consent.
 */
package com.lanbenia.calendar.hk.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.model.AdConsentHelper;

public final class NativeAdHelper {

    /**
     * Set to false when each native load starts, and to true once the cached-ad branch has run,
     * whether or not consent allowed a view to be attached; the banner path here leaves it
     * unchanged.
     */
    public static boolean adLoaded = false;

    // Native Ad
    public static NativeAd nativeAd;

    // Load Native Ad
    public static void loadNativeAd(final Activity activity) {
        try {
            if (General.useNativeAds) {
                adLoaded = false;

                // Inflated with no parent and hidden. Only the AdLoader callbacks below use it;
                // the cached-ad branch makes it visible but builds a separate view for the
                // container.
                final NativeAdView adView =
                        (NativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.native_ad_layout, null, false);

                if (adView != null) {
                    adView.setVisibility(View.INVISIBLE);
                }

                // A cached ad is reused only when it exists and has a non-empty headline;
                // otherwise a fresh load is requested.
                if (nativeAd != null && !nativeAd.getHeadline().isEmpty()) {
                    if (adView != null) {
                        NativeAdView addedAdView;
                        // Under GDPR the cached ad is shown only with full consent; without
                        // consent nothing is added to the container, but adLoaded is still set
                        // below.
                        if (AdConsentHelper.isGdprApplicable(activity)) {
                            if (AdConsentHelper.hasFullConsent(activity)) {
                                adView.setVisibility(View.VISIBLE);

                                LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.ad_view_container);
                                if (linearLayout != null) {
                                    // Inflating with the container as root and attachToRoot false
                                    // gives the new view the container's layout parameters without
                                    // adding it yet.
                                    addedAdView = (NativeAdView) activity.getLayoutInflater()
                                            .inflate(R.layout.native_ad_layout, linearLayout, false);

                                    populateNativeAdView(nativeAd, addedAdView);

                                    // Clearing first leaves exactly one ad view in the container
                                    // when this runs again.
                                    linearLayout.removeAllViews();
                                    linearLayout.addView(addedAdView);
                                }
                            }
                        } else {
                            adView.setVisibility(View.VISIBLE);

                            LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.ad_view_container);
                            if (linearLayout != null) {
                                addedAdView = (NativeAdView) activity.getLayoutInflater()
                                        .inflate(R.layout.native_ad_layout, linearLayout, false);

                                populateNativeAdView(nativeAd, addedAdView);

                                linearLayout.removeAllViews();
                                linearLayout.addView(addedAdView);
                            }
                        }
                    }

                    adLoaded = true;

                } else {

                    // The ad unit id comes from the ad_unit_id_native string resource. The loaded
                    // ad goes to AdLoadedCallback and ad listener events go to
                    // NativeAdFailedListener, and both receive the hidden adView from above.
                    AdLoader.Builder adLoaderBuilder =
                            new AdLoader.Builder(
                                    activity,
                                    activity.getResources().getString(R.string.ad_unit_id_native));
                    adLoaderBuilder.forNativeAd(new AdLoadedCallback(activity, adView));
                    adLoaderBuilder.withAdListener(new NativeAdFailedListener(activity, adView));

                    // The native path sends an AdManagerAdRequest, while the banner path below
                    // uses a plain AdRequest.
                    adLoaderBuilder.build().loadAd(new AdManagerAdRequest.Builder().build());
                }

            } else {

                LinearLayout linearLayout;
                // When GDPR applies and full consent is missing, the method returns before
                // inflating or loading any banner and leaves the container as it is.
                if (AdConsentHelper.isGdprApplicable(activity)) {
                    if (AdConsentHelper.hasFullConsent(activity)) {
                        linearLayout = (LinearLayout) activity.findViewById(R.id.ad_view_container);
                        // The first call inflates the banner layout and sends a request. Later
                        // calls send a new request only when the last load has failed.
                        if (General.adContainer == null) {
                            // Inflated once with no parent and kept in General, so later calls
                            // from this or another activity reuse the same banner view.
                            General.adContainer = (LinearLayout) activity.getLayoutInflater()
                                    .inflate(R.layout.ad_layout, null, false);

                            General.adView = (AdView) General.adContainer.findViewById(R.id.ad_view);
                            AdRequest adRequest = new AdRequest.Builder().build();

                            // The request goes out before the listener is set and before the
                            // container lookup is checked, so a load starts even when this
                            // activity has no ad container.
                            General.adView.loadAd(adRequest);
                            General.adView.setAdListener(new AdStateListener(activity));

                        } else {
                            // General.bannerLoaded gates reloads: when it is true, the existing
                            // banner is reused without a new request; a reload replaces the
                            // listener with AdRetryListener.
                            if (!General.bannerLoaded) {
                                AdRequest adRequest = new AdRequest.Builder().build();

                                General.adView.loadAd(adRequest);
                                General.adView.setAdListener(new AdRetryListener(activity));
                            }
                        }

                        if (linearLayout == null) {
                            return;
                        }

                        // A view can have only one parent, so the banner container is detached
                        // from wherever an earlier call placed it; adding it while still attached
                        // would throw.
                        if (General.adContainer.getParent() != null) {
                            ((ViewGroup)General.adContainer.getParent()).removeView(General.adContainer);

                        }
                    } else {
                        return;
                    }
                } else {
                    // Without GDPR the same steps run with no consent check, using AdInitListener
                    // for the first load and SplashAdListener(activity, 0) for reloads.
                    linearLayout = (LinearLayout) activity.findViewById(R.id.ad_view_container);
                    if (General.adContainer == null) {
                        General.adContainer = (LinearLayout) activity.getLayoutInflater()
                                .inflate(R.layout.ad_layout, null, false);

                        General.adView = (AdView) General.adContainer.findViewById(R.id.ad_view);
                        AdRequest adRequest = new AdRequest.Builder().build();

                        General.adView.loadAd(adRequest);
                        General.adView.setAdListener(new AdInitListener(activity));

                    } else {
                        if (!General.bannerLoaded) {
                            AdRequest adRequest = new AdRequest.Builder().build();

                            General.adView.loadAd(adRequest);
                            General.adView.setAdListener(new SplashAdListener(activity, 0));
                        }
                    }

                    if (linearLayout == null) {
                        return;
                    }

                    // Same detach step as in the consent branch, needed before the shared
                    // container is added below.
                    if (General.adContainer.getParent() != null) {
                        ((ViewGroup)General.adContainer.getParent()).removeView(General.adContainer);

                    }
                }

                // Reached from both banner branches once a container exists and the banner view
                // has been detached.
                linearLayout.addView(General.adContainer);
            }
        } catch (Exception ex) {
            // Any Exception from either path, such as a failed cast or a null view, is printed
            // here and does not reach the caller.
            ex.printStackTrace();
        }
    }

    /**
     * Registers each asset view with the NativeAdView by id and then fills it from the ad. The
     * layout must contain every listed id with the widget type cast to below, or the casts and
     * calls throw.
     */
    static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Headline and media content are set without null checks.
        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Each optional asset is hidden when the ad lacks it; INVISIBLE keeps the view's space, so
        // the layout keeps its arrangement.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Only the icon uses GONE, so a missing icon frees its space instead of leaving a gap.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, which floatValue converts for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView)adView.getAdvertiserView())
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with the view.
        adView.setNativeAd(nativeAd);

        // Attach video lifecycle callbacks when the media content has video.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            // Only media content with video gets the callbacks, and AdEventListener ignores the
            // end event.
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new AdEventListener());
        }
    }
}
