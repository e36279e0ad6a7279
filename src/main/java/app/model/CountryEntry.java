/*
 * Immutable pair of a country code and its display name, set once in the constructor and read
 * through getters.
 */
package app.model;

/**
 * A country of raw/country.json: its ISO code and its name.
 */
public final class CountryEntry {
    private final String code;
    private final String name;

    public CountryEntry(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }
}
