// Stand-in for the ad SDK's tracked install (not in the tree): a package name; enabled while the
// package is installed.
package com.appbrain.core;

import android.content.pm.PackageManager;

import app.events.Payload;
import app.support.ServiceLookup;

final class InstallKey {
    final String packageName;

    InstallKey(String packageName) {
        this.packageName = packageName;
    }

    static boolean isEnabled(InstallKey key) {
        try {
            ServiceLookup.getPackageManager().getPackageInfo(key.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static Payload getPayload(InstallKey key) {
        return Payload.getDefaultInstance();
    }
}
