/*
 * Single shared PrefCache, stored under the name pref_vector, that holds an InstallStatsSnapshot.
 * fetch hands the request callback and the currently cached snapshot to an
 * InstalledPackagesScanner on a background executor. writeValue stores the snapshot's fields as
 * preference entries, and readValue rebuilds a snapshot from them.
 */
package com.appbrain.core;

import android.content.SharedPreferences;

import app.support.BackgroundExecutor;
import app.support.PrefCache;
import app.support.PrefReader;
import app.support.RequestCallback;

public final class VectorPrefStore extends PrefCache {
    private static final VectorPrefStore INSTANCE = new VectorPrefStore();

    private VectorPrefStore() {
        super("pref_vector", 3600000L);
    }

    public static VectorPrefStore getInstance() {
        return INSTANCE;
    }

    @Override
    protected final void fetch(RequestCallback requestCallback) {
        InstallStatsSnapshot installStatsSnapshot = (InstallStatsSnapshot) getValue();
        BackgroundExecutor.execute(new InstalledPackagesScanner(requestCallback, installStatsSnapshot));
    }

    @Override
    protected final void writeValue(SharedPreferences.Editor editor, Object value) {
        InstallStatsSnapshot installStatsSnapshot = (InstallStatsSnapshot) value;
        editor.putLong("pref_ola", installStatsSnapshot.firstInstallTime);
        editor.putInt("pref_ac", installStatsSnapshot.totalCount);
        editor.putInt("pref_ac7", installStatsSnapshot.monthCount);
        editor.putInt("pref_ac30", installStatsSnapshot.weekCount);
        // Only the first two flag entries are stored and any further ones are dropped. An empty
        // array writes neither flag key.
        if (installStatsSnapshot.flags.length > 0) {
            editor.putInt("pref_f", installStatsSnapshot.flags[0]);
        }
        if (installStatsSnapshot.flags.length > 1) {
            editor.putInt("pref_f2", installStatsSnapshot.flags[1]);
        }
    }

    @Override
    protected final Object readValue(PrefReader prefReader) {
        // Missing counts read back as -1, and a missing install time reads back as 0.
        long ola = prefReader.getLong("pref_ola", 0L);
        int ac = prefReader.getInt(-1, "pref_ac");
        int ac7 = prefReader.getInt(-1, "pref_ac7");
        int ac30 = prefReader.getInt(-1, "pref_ac30");
        int first = prefReader.getInt(-1, "pref_f");
        int[] fValues;
        // A negative value marks a missing entry
        if (first >= 0) {
            int second = prefReader.getInt(-1, "pref_f2");
            // Example: pref_f of 5 with no pref_f2 gives {5}. A missing pref_f gives an empty
            // array even if pref_f2 is stored.
            fValues = second >= 0 ? new int[]{first, second} : new int[]{first};
        } else {
            fValues = new int[0];
        }
        return new InstallStatsSnapshot(ola, ac, ac7, ac30, fValues);
    }
}
