// Stand-in for the ad SDK's system service lookup (not in the tree): the package manager of the
// application context.
package app.support;

import android.content.pm.PackageManager;

import java.util.List;

public final class ServiceLookup {
    private ServiceLookup() {
    }

    public static PackageManager getPackageManager() {
        return AppContext.get().getPackageManager();
    }

    public static List getInstalledPackages() {
        return getPackageManager().getInstalledPackages(0);
    }

    public static void cancel(String packageName) {
    }
}
