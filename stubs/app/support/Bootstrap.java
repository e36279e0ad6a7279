// Stand-in for the ad SDK's SDK bootstrap (not in the tree): gives the locale of the application.
package app.support;

import java.util.Locale;

public final class Bootstrap {
    private static final Bootstrap INSTANCE = new Bootstrap();

    public static Bootstrap get() {
        return INSTANCE;
    }

    public Locale getLocale() {
        return Locale.getDefault();
    }
}
