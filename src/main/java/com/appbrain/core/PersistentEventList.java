/*
 * Each message is stored as NO_WRAP Base64 of its serialized bytes, one per line, under the
 * "SendAppEvents" key of the SDK preferences. Every List method calls load first, and after load
 * or any add the list holds at most 32 events, with the oldest dropped. Mutating methods rewrite
 * the whole stored string through save. Views from iterator, listIterator and subList share the
 * cache, so edits made through them are written only when a later mutating call saves.
 */
package com.appbrain.core;

import android.content.SharedPreferences;
import android.util.Base64;

import com.appbrain.a.ErrorReports;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import app.support.PrefsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * List of events kept in the SDK preferences, loaded lazily and saved after each change.
 */
final class PersistentEventList implements List {
    /**
     * Null until the first call reaches load; after that, the in-memory copy that save serializes.
     */
    private ArrayList cache;
    /**
     * Parses each stored Base64 entry back into a message.
     */
    private final Parser converter;

    private void save() {
        StringBuilder builder = new StringBuilder();
        Iterator it = this.cache.iterator();
        while (it.hasNext()) {
            MessageLite m = (MessageLite) it.next();
            if (builder.length() > 0) {
                builder.append('\n');
            }
            // Flag 2 is Base64.NO_WRAP, so encoded entries contain no newline and the newline
            // separator stays unambiguous.
            builder.append(Base64.encodeToString(m.toByteArray(), 2));
        }
        String joined = builder.toString();
        int appId = Defaults.DEFAULT_ID;
        SharedPreferences.Editor editor = PrefsManager.getInstance().getSdkPrefs().edit();
        editor.putString("SendAppEvents", joined);
        PrefsManager.applyEditor(editor);
    }

    private void load() {
        if (this.cache == null) {
            this.cache = new ArrayList();
            int appId = Defaults.DEFAULT_ID;
            String joined = PrefsManager.getInstance().getSdkPrefs().getString("SendAppEvents", "");
            String[] split = joined.split("\n");
            int length = split.length;
            int i = 0;
            while (i < length) {
                String base64 = split[i];
                MessageLite m = (MessageLite) CoreUtils.parseBase64(this.converter, base64);
                // Entries that fail to parse are skipped, so a damaged line loses only that event.
                if (m != null) {
                    this.cache.add(m);
                }
                i++;
            }
            // Trimming here applies the limit to whatever was stored.
            trimToLimit("init");
        }
    }

    PersistentEventList(Parser converter) {
        this.converter = converter;
    }

    /**
     * Removes from the front so the newest 32 remain: with 35 events, the first three are removed,
     * and the note records size 35 with the context tag.
     */
    private void trimToLimit(String context) {
        if (this.cache.size() > 32) {
            ErrorReports.note("Collection size was " + this.cache.size() + ", > " + 32 + " @" + context);
            int excess = this.cache.size() - 32;
            for (int i = 0; i < excess; i++) {
                this.cache.remove(0);
            }
        }
    }

    @Override
    public final void add(int index, Object object) {
        MessageLite event = (MessageLite) object;
        // load must run before the change; otherwise save would overwrite the stored events with
        // only the new one.
        load();
        this.cache.add(index, event);
        // When the list is already full, inserting at index 0 makes 33 events, and the trim
        // removes the one just inserted.
        trimToLimit("add_index");
        save();
    }

    @Override
    public final boolean add(Object object) {
        MessageLite event = (MessageLite) object;
        load();
        boolean added = this.cache.add(event);
        trimToLimit("add");
        save();
        return added;
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        load();
        boolean b = this.cache.addAll(index, c);
        // Saves only when the list changed, so addAll of an empty collection writes nothing.
        if (b) {
            trimToLimit("addAll");
            save();
        }
        return b;
    }

    @Override
    public final boolean addAll(Collection c) {
        load();
        boolean b = this.cache.addAll(c);
        if (b) {
            trimToLimit("addAll");
            save();
        }
        return b;
    }

    @Override
    public final void clear() {
        load();
        this.cache.clear();
        save();
    }

    @Override
    public final boolean contains(Object object) {
        load();
        return this.cache.contains(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        load();
        return this.cache.containsAll(collection);
    }

    @Override
    public final Object get(int index) {
        load();
        return (MessageLite) this.cache.get(index);
    }

    @Override
    public final int indexOf(Object object) {
        load();
        return this.cache.indexOf(object);
    }

    @Override
    public final boolean isEmpty() {
        load();
        return this.cache.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        load();
        return this.cache.iterator();
    }

    @Override
    public final int lastIndexOf(Object object) {
        load();
        return this.cache.lastIndexOf(object);
    }

    @Override
    public final ListIterator listIterator() {
        load();
        return this.cache.listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        load();
        return this.cache.listIterator(index);
    }

    @Override
    public final Object remove(int index) {
        load();
        // An invalid index throws from ArrayList before save, leaving the stored data unchanged.
        Object remove = (MessageLite) this.cache.remove(index);
        save();
        return remove;
    }

    @Override
    public final boolean remove(Object object) {
        load();
        boolean remove = this.cache.remove(object);
        if (remove) {
            save();
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        load();
        boolean removeAll = this.cache.removeAll(collection);
        if (removeAll) {
            save();
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        load();
        boolean retainAll = this.cache.retainAll(collection);
        if (retainAll) {
            save();
        }
        return retainAll;
    }

    @Override
    public final Object set(int index, Object object) {
        MessageLite event = (MessageLite) object;
        load();
        Object set = (MessageLite) this.cache.set(index, event);
        save();
        return set;
    }

    @Override
    public final int size() {
        load();
        return this.cache.size();
    }

    @Override
    public final List subList(int start, int end) {
        load();
        return this.cache.subList(start, end);
    }

    @Override
    public final Object[] toArray() {
        load();
        return this.cache.toArray();
    }

    @Override
    public final Object[] toArray(Object[] typedArray) {
        load();
        return this.cache.toArray(typedArray);
    }
}
