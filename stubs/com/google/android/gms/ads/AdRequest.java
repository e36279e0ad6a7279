// Stand-in for Google Mobile Ads' AdRequest: an empty request, built by AdRequest.Builder, and the no-fill error code.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code of a load that found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
