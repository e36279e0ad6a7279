/*
 * Immutable row value for a time-zone picker. Several getters are aliases of the same field: id
 * serves as the key, city as both name and display name, and gmtOffset as the offset. getSortOrder
 * exposes the raw offset, so rows order by offset in milliseconds rather than by text.
 */
package app.model;

/**
 * One row of the time-zone list: the zone id, its "GMT±hh:mm" offset text, the raw offset in
 * milliseconds (the sort order), the city taken from the id and the zone's country.
 */
public final class LocaleInfo {
    private final String id;
    private final String gmtOffset;
    private final int rawOffset;
    private final String city;
    private final String countryCode;
    private final String countryName;

    public LocaleInfo(String id, String gmtOffset, int rawOffset, String city, String countryCode, String countryName) {
        this.id = id;
        this.gmtOffset = gmtOffset;
        this.rawOffset = rawOffset;
        this.city = city;
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getKey() {
        return this.id;
    }

    public final String getName() {
        return this.city;
    }

    public final String getDisplayName() {
        return this.city;
    }

    public final String getDetail() {
        // For example, country United Kingdom, code GB and id Europe/London give "United Kingdom
        // (GB) Europe/London".
        return this.countryName + " (" + this.countryCode + ") " + this.id;
    }

    public final String getGmtOffset() {
        return this.gmtOffset;
    }

    public final String getOffset() {
        return this.gmtOffset;
    }

    public final int getSortOrder() {
        return this.rawOffset;
    }

    public final String getSearchText() {
        // Joins every field with single spaces into one string, so a search term can match any of
        // them. The parentheses of getDetail are not included.
        return this.id + " " + this.city + " " + this.countryCode + " " + this.countryName + " " + this.gmtOffset;
    }
}
