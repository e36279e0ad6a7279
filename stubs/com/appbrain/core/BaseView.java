// Stand-in for the ad SDK's SDK view base (not in the tree): a view shown by a host activity.
package com.appbrain.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseView {
    private final ViewHost host;

    BaseView(ViewHost host) {
        this.host = host;
    }

    protected abstract View createView(Bundle arguments, Bundle savedState);

    protected abstract String getName();

    protected abstract boolean onBackPressed();

    protected abstract void onDestroy();

    protected abstract void onPause();

    protected abstract void onResume();

    protected abstract boolean shouldSkipTracking();

    final Context getContext() {
        return this.host.activity;
    }

    final ViewHost getHost() {
        return this.host;
    }

    final boolean isClosing() {
        return this.host.activity.isFinishing();
    }
}
