/*
 * Mutable record for one settings row, with public title, subtitle, key and selected flag.
 */
package app.model;

public final class SettingsEntry {
    public boolean selected;
    public String key;
    public String subtitle;
    public String title;

    public SettingsEntry() {
    }
}
