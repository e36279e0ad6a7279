// Stand-in for the ad SDK's activity tracker (not in the tree): counts the started activities.
package com.appbrain.core;

import android.app.Activity;
import android.os.Bundle;

final class ActivityStartTracker {
    int started;

    void onCreate(Bundle savedInstanceState) {
    }

    void onStart(Activity activity) {
        this.started++;
    }

    void onStop(Activity activity) {
        this.started--;
    }

    void onPause(Activity activity) {
    }

    void onResume(Activity activity) {
    }
}
