/*
 * Value object for a time zone entry made of eight string fields. Fields start as empty strings,
 * and both the two-argument constructor and every setter turn null into "". The getters therefore
 * never return null, and callers such as TimeZoneNameComparator can compare values directly.
 */
package app.model;

public final class TimeZoneItem {
    private String country = "";
    private String name = "";
    private String code = "";
    private String city = "";
    private String description = "";
    private String region = "";
    private String abbreviation = "";
    private String tzId = "";

    public TimeZoneItem() {
    }

    /**
     * Sets only name and tzId; the other six fields stay "".
     */
    public TimeZoneItem(String name, String tzId) {
        this.name = name != null ? name : "";
        this.code = "";
        this.tzId = tzId != null ? tzId : "";
        this.city = "";
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String value) {
        this.city = value != null ? value : "";
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String value) {
        this.country = value != null ? value : "";
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        this.name = value != null ? value : "";
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String value) {
        this.code = value != null ? value : "";
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String value) {
        this.description = value != null ? value : "";
    }

    public final String getRegion() {
        return this.region;
    }

    /**
     * SwipeActionCallback blocks swiping for an item whose region equals "S", ignoring case.
     */
    public final void setRegion(String value) {
        this.region = value != null ? value : "";
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }

    public final void setAbbreviation(String value) {
        this.abbreviation = value != null ? value : "";
    }

    public final String getTzId() {
        return this.tzId;
    }

    public final void setTzId(String value) {
        this.tzId = value != null ? value : "";
    }
}
