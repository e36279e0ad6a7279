/*
 * Copies one ad, picked by index, out of an AdListResponse into final fields; per-ad lists that
 * may be shorter than the ad list fall back to 0 or null.
 */
package com.appbrain.core;

import app.events.AdListResponse;
import app.events.TrackingInfo;

public final class AdConfig {
    public final String packageName;
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String clickUrl;
    public final String category;
    public final int rating;
    public final boolean hasRating;
    public final String trackingId;
    public final String installerName;
    public final String extraData;
    public final String buttonText;

    public AdConfig(AdListResponse response, int adIdx) {
        this.packageName = response.getPackageName(adIdx);
        this.title = response.getTitle(adIdx);
        this.description = response.getDescription(adIdx);
        this.iconUrl = response.getIconUrl(adIdx);
        this.clickUrl = response.getClickUrl(adIdx);
        this.category = response.getCategory(adIdx);
        // Rating falls back to 0 when the rating list is too short: with two ratings, adIdx 3
        // gives 0.
        this.rating = response.getRatingCount() > adIdx ? response.getRating(adIdx) : 0;
        // Both values are read once for the whole response, not per ad.
        this.hasRating = response.getHasRating();
        this.installerName = response.getInstallerName();
        TrackingInfo trackingIds;
        // With no tracking entries, the default instance's id is used; otherwise the entry at
        // adIdx is read with no count check.
        if (response.getTrackingInfoCount() == 0) {
            trackingIds = TrackingInfo.getDefaultInstance();
        } else {
            trackingIds = response.getTrackingInfo(adIdx);
        }
        this.trackingId = trackingIds.getId();
        this.extraData = response.getExtraDataCount() > adIdx ? response.getExtraData(adIdx) : null;
        this.buttonText = response.getSecondaryTextCount() > adIdx ? response.getSecondaryText(adIdx) : null;
        if (response.getSubtitleCount() > adIdx) {
            response.getSubtitle(adIdx);
        }
        if (response.getAlternateUrlCount() > adIdx) {
            response.getAlternateUrl(adIdx);
        }
    }
}
