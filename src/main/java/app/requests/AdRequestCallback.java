package app.requests;

import com.google.android.gms.internal.ads.ny;

/**
 * Receives the result of a request; the parameter type is ny.
 */
public interface AdRequestCallback {
    void onResult(ny i);
}
