/*
 * Scans installed packages on whichever thread runs it, feeds each package to an InstallStats
 * seeded with the previous earliest install time, and passes the resulting snapshot to the
 * callback. If the scan is abandoned, the previous snapshot is delivered instead, so the callback
 * still receives a usable value.
 */
package com.appbrain.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.support.RequestCallback;
import app.support.ServiceLookup;

import com.appbrain.a.ErrorReports;

import java.util.Iterator;
import java.util.List;

final class InstalledPackagesScanner implements Runnable {
    final RequestCallback callback;
    final InstallStatsSnapshot previousStats;

    InstalledPackagesScanner(RequestCallback callback, InstallStatsSnapshot previousStats) {
        this.callback = callback;
        this.previousStats = previousStats;
    }

    @Override
    public final void run() {
        InstallStatsSnapshot snapshot = previousStats;
        List packages = ServiceLookup.getInstalledPackages();
        // Seeding with the previous earliest time lets that time carry over when no counted
        // package is earlier.
        InstallStats stats = new InstallStats(snapshot.getFirstInstallTime());
        PackageManager pm = ServiceLookup.getPackageManager();
        int i = 0;
        Iterator it = packages.iterator();
        // On the third failing package the scan stops and the previous stats are reported
        while (true) {
            if (!it.hasNext()) {
                stats.computeFlags();
                snapshot = new InstallStatsSnapshot(stats.firstInstallTime, stats.totalCount, stats.monthCount, stats.weekCount, stats.flags);
                break;
            }
            PackageInfo packageInfo = (PackageInfo) it.next();
            try {
                stats.addPackage(packageInfo, pm.getInstallerPackageName(packageInfo.packageName));
            } catch (Throwable e) {
                // Counts total failures, not consecutive ones: fail, succeed, fail, fail stops at
                // the fourth package. One or two failures only skip those packages.
                i++;
                if (i != 3) {
                    continue;
                }
                ErrorReports.reportException("vectorfeed", e);
                break;
            }
        }
        callback.accept(snapshot);
    }
}
