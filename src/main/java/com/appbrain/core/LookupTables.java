/*
 * Three int-to-string lookups. The first maps numbered codes to standard Java system property
 * keys, with a helper that reads the property. The other two give display names for a state code
 * and for a position code.
 */
package com.appbrain.core;

public final class LookupTables {
    /**
     * Returns whatever System.getProperty gives for the key, which is null when the property is
     * not set on this runtime.
     */
    public static final String systemProperty(int i) {
        return System.getProperty(systemPropertyKey(i));
    }

    /**
     * Codes 1 to 28 each map to one standard property key. Any other code reaches throw null,
     * which throws a NullPointerException.
     */
    public static String systemPropertyKey(int i) {
        if (i == 1) {
            return "java.version";
        }
        if (i == 2) {
            return "java.vendor";
        }
        if (i == 3) {
            return "java.vendor.url";
        }
        if (i == 4) {
            return "java.home";
        }
        if (i == 5) {
            return "java.vm.specification.version";
        }
        if (i == 6) {
            return "java.vm.specification.vendor";
        }
        if (i == 7) {
            return "java.vm.specification.name";
        }
        if (i == 8) {
            return "java.vm.version";
        }
        if (i == 9) {
            return "java.vm.vendor";
        }
        if (i == 10) {
            return "java.vm.name";
        }
        if (i == 11) {
            return "java.specification.version";
        }
        if (i == 12) {
            return "java.specification.vendor";
        }
        if (i == 13) {
            return "java.specification.name";
        }
        if (i == 14) {
            return "java.class.version";
        }
        if (i == 15) {
            return "java.class.path";
        }
        if (i == 16) {
            return "java.library.path";
        }
        if (i == 17) {
            return "java.io.tmpdir";
        }
        if (i == 18) {
            return "java.compiler";
        }
        if (i == 19) {
            return "java.ext.dirs";
        }
        if (i == 20) {
            return "os.name";
        }
        if (i == 21) {
            return "os.arch";
        }
        if (i == 22) {
            return "os.version";
        }
        if (i == 23) {
            return "file.separator";
        }
        if (i == 24) {
            return "path.separator";
        }
        if (i == 25) {
            return "line.separator";
        }
        if (i == 26) {
            return "user.name";
        }
        if (i == 27) {
            return "user.home";
        }
        if (i == 28) {
            return "user.dir";
        }
        throw null;
    }

    /**
     * Codes 1 to 7 map to state names. Any other code returns the string "null", not a null
     * reference, so the result can always be printed.
     */
    public static String stateName(int i) {
        switch (i) {
            case 1:
                return "CLOSED";
            case 2:
                return "PRELOADING";
            case 3:
                return "PRELOADED";
            case 4:
                return "PRELOAD_SCHEDULED";
            case 5:
                return "SHOWING";
            case 6:
                return "SHOWING_WITHOUT_PRELOAD";
            case 7:
                return "SHOWING_WITH_PENDING_PRELOAD";
            default:
                return "null";
        }
    }

    /**
     * Codes 1 to 4 name a position. Other codes return the string "null", as in stateName.
     */
    public static String positionName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "FIRST";
            case 3:
                return "MIDDLE";
            case 4:
                return "LAST";
            default:
                return "null";
        }
    }
}
