// Stand-in for Play services' sign-in response parcelable (not served on Maven Central): holds the
// two fields ZagCreator reads.
package com.google.android.gms.signin.internal;

import java.util.List;

public final class zag {
    public final String value;
    public final List<String> values;

    public zag(String value, List<String> values) {
        this.value = value;
        this.values = values;
    }
}
