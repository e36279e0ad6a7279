/*
 * Accumulates statistics over installed packages: addPackage is called once per package, then
 * computeFlags once, after which the scanner reads the counters, flags and earliest install time.
 * Only packages whose installer is in ignoredInstallers feed the counts and the earliest time,
 * while the known-hash tally covers every package. The week and month cutoffs are fixed when the
 * object is created.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.support.AppContext;

import com.appbrain.a.StringHash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

final class InstallStats {
    /**
     * Installer package names whose packages addPackage counts.
     */
    private static final HashSet ignoredInstallers;
    int totalCount;
    int monthCount;
    int weekCount;
    private final long monthAgoMillis;
    private final long weekAgoMillis;
    private final ArrayList packages;
    /**
     * flags[0] counts packages whose name hash is in KnownPackages.HASHES; flags[1] holds the bit
     * mask set by computeFlags.
     */
    int[] flags;
    long firstInstallTime;

    static {
        ignoredInstallers = new HashSet(Arrays.asList("com.android.vending", "com.google.android.feedback"));
    }

    {
        this.packages = new ArrayList();
        this.flags = new int[2];
    }

    /**
     * Bit 1 is set when the decoded preferences file has any entry, and bits 2 and 4 when the two
     * decoded classes load; catching Throwable means a missing class or a linking error just
     * leaves that bit clear.
     */
    final void computeFlags() {
        int flagCount = 0;
        Context appContext = AppContext.get();
        String decodedName = EncodedStrings.decode(EncodedStrings.PREFS_NAME);
        if (appContext.getSharedPreferences(decodedName, 0).getAll().size() > 0) {
            flagCount = 1;
        }
        decodedName = EncodedStrings.decode(EncodedStrings.CLASS_NAME);
        int marker = PlatformUtil.INIT_MARKER;
        boolean classFound = false;
        try {
            Class.forName(decodedName);
            classFound = true;
        } catch (Throwable e) {
            // class not present
        }
        if (classFound) {
            flagCount |= 2;
        }
        decodedName = EncodedStrings.decode(EncodedStrings.OTHER_CLASS_NAME);
        classFound = false;
        try {
            Class.forName(decodedName);
            classFound = true;
        } catch (Throwable e) {
            // class not present
        }
        if (classFound) {
            flagCount |= 4;
        }
        this.flags[1] = flagCount;
    }

    InstallStats(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
        // The cutoffs are 30 days (2592000000 ms) and 7 days (604800000 ms) before construction.
        this.monthAgoMillis = System.currentTimeMillis() - 2592000000L;
        this.weekAgoMillis = System.currentTimeMillis() - 604800000L;
    }

    final void addPackage(PackageInfo packageInfo, String installerName) {
        long firstInstallTime;
        if (ignoredInstallers.contains(installerName)) {
            this.totalCount++;
            firstInstallTime = packageInfo.firstInstallTime;
            this.packages.add(packageInfo);
            if (firstInstallTime > this.monthAgoMillis) {
                this.weekCount++;
            }
            if (firstInstallTime > this.weekAgoMillis) {
                this.monthCount++;
            }
            // Install times at or below this constant are ignored, and a stored earliest time at
            // or below it is replaced by any later valid time.
            if (firstInstallTime > 1199145600000L) {
                // Keeps the earliest time and takes it only from non-system apps; a missing
                // applicationInfo counts as system. Example: with a stored time 5000 ms above the
                // constant, a non-system package installed 4000 ms above it replaces the stored
                // time.
                if (firstInstallTime < this.firstInstallTime || this.firstInstallTime <= 1199145600000L) {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    boolean isSystem;
                    if (applicationInfo != null && (applicationInfo.flags & 1) == 0) {
                        isSystem = false;
                    } else {
                        isSystem = true;
                    }
                    if (!isSystem) {
                        this.firstInstallTime = firstInstallTime;
                    }
                }
            }
        }
        if (KnownPackages.HASHES.contains((int) StringHash.hash(packageInfo.packageName))) {
            int[] iArr = this.flags;
            iArr[0] = iArr[0] + 1;
        }
    }
}
