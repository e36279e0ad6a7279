/*
 * Maps package ids to messages stored in the SDK preferences under "InstallTrackingMap", one "key
 * space Base64" line per entry. The map is loaded lazily on the first call, and put, putAll,
 * remove and clear each rewrite the whole string; unlike the event list, it has no size limit. The
 * key, entry and value views share the cache, so changes through them are written only when a
 * later mutating call saves.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.support.PrefsManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class PersistentInstallMap implements Map {
    private HashMap cache;
    private final Parser converter;

    private void load() {
        if (this.cache == null) {
            this.cache = new HashMap();
            int appId = Defaults.DEFAULT_ID;
            String dataStr = PrefsManager.getInstance().getSdkPrefs().getString("InstallTrackingMap", "");
            String[] dataLines = dataStr.split("\n");
            for (String line : dataLines) {
                // Limit 2 splits only at the first space; lines with no space, an empty key or an
                // unparsable value are skipped.
                String[] parts = line.split(" ", 2);
                if (parts.length == 2) {
                    String packageId = parts[0];
                    MessageLite trackedInstall = (MessageLite) CoreUtils.parseBase64(this.converter, parts[1]);
                    if (packageId.length() <= 0 || trackedInstall == null) {
                        continue;
                    }
                    this.cache.put(parts[0], trackedInstall);
                }
            }
        }
    }

    private void save() {
        StringBuilder writer = new StringBuilder();
        Iterator it = this.cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry trackedInstallEntry = (Map.Entry) it.next();
            if (writer.length() > 0) {
                writer.append('\n');
            }
            // Keys must be Strings without spaces or newlines: putAll accepts any map, but save
            // casts each key, and a key containing a space would split differently on reload.
            writer.append((String) trackedInstallEntry.getKey());
            writer.append(' ');
            // NO_WRAP keeps each value on its own line.
            writer.append(Base64.encodeToString(((MessageLite) trackedInstallEntry.getValue()).toByteArray(), 2));
        }
        String dataStr = writer.toString();
        int appId = Defaults.DEFAULT_ID;
        SharedPreferences.Editor edit = PrefsManager.getInstance().getSdkPrefs().edit();
        edit.putString("InstallTrackingMap", dataStr);
        PrefsManager.applyEditor(edit);
    }

    PersistentInstallMap(Parser converter) {
        this.converter = converter;
    }

    @Override
    public final void clear() {
        load();
        this.cache.clear();
        save();
    }

    @Override
    public final boolean containsKey(Object key) {
        load();
        return this.cache.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        load();
        return this.cache.containsValue(value);
    }

    @Override
    public final Set entrySet() {
        load();
        return this.cache.entrySet();
    }

    @Override
    public final Object get(Object key) {
        load();
        return (MessageLite) this.cache.get(key);
    }

    @Override
    public final boolean isEmpty() {
        load();
        return this.cache.isEmpty();
    }

    @Override
    public final Set keySet() {
        load();
        return this.cache.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        String packageId = (String) key;
        MessageLite trackedInstall = (MessageLite) value;
        load();
        // Returns the previous value for the package, or null, after saving.
        Object ret = (MessageLite) this.cache.put(packageId, trackedInstall);
        save();
        return ret;
    }

    @Override
    public final void putAll(Map map) {
        load();
        this.cache.putAll(map);
        save();
    }

    @Override
    public final Object remove(Object key) {
        load();
        // Saves even when the key was absent and nothing changed.
        Object remove = (MessageLite) this.cache.remove(key);
        save();
        return remove;
    }

    @Override
    public final int size() {
        load();
        return this.cache.size();
    }

    @Override
    public final Collection values() {
        load();
        return this.cache.values();
    }
}
