/*
 * Passes Android activity lifecycle callbacks to one of two receivers, chosen by kind. For kind 0,
 * the SdkManager's trackers receive create, start, resume, pause and stop, and a freshly created
 * activity also queues a ShowActivityTask. For other kinds, pause and resume fan out to the
 * registry's listeners for that activity, and destroy removes those listeners and notifies them
 * once. Save-instance-state does nothing for any kind.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.support.PrefsManager;

import java.util.Iterator;
import java.util.Set;

/**
 * Kind 0 forwards lifecycle events to an {@link SdkManager}, any other kind to an {@link AdListenerRegistry}.
 */
@TargetApi(14)
final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Cast on every callback: to SdkManager when kind is 0 and to AdListenerRegistry otherwise, so
     * a target of the other type throws ClassCastException at the first callback.
     */
    final Object target;
    /**
     * Read on each callback, so changing it after registration switches the receiver and the
     * target type expected.
     */
    public int kind;

    public ActivityLifecycleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (this.kind) {
            case 0:
                activity.getClass();
                SdkManager manager = (SdkManager) this.target;
                manager.trackActivity(activity, true);
                ActivityStartTracker startTracker = manager.startTracker;
                // A null bundle means the activity is being created fresh rather than restored, so
                // the task is queued only on a real launch and never for activities PlatformUtil
                // excludes; it waits until PrefsManager's int value is ready.
                if (savedInstanceState == null && !PlatformUtil.isExcludedActivity(activity)) {
                    PrefsManager.getInstance().runWhenIntReady(new ShowActivityTask(activity));
                }
                // Also runs for restored activities, passing the possibly null bundle through.
                manager.sessionTracker.onCreate(savedInstanceState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // Removing the entry drops the registry's reference to the destroyed activity, so
                // its listeners get onAdShown only this once; null means nothing was registered
                // for it.
                Set set = (Set) ((AdListenerRegistry) this.target).listenersByActivity.remove(activity);
                if (set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        ((AdEventListener) it.next()).onAdShown();
                    }
                }
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                ((SdkManager) this.target).resumeTracker.onPause(activity);
                break;
            default:
                AdListenerRegistry registry = (AdListenerRegistry) this.target;
                // listenersFor supplies this activity's listeners; each gets onAdClicked on pause,
                // while resume below calls onAdClosed.
                Iterator it = AdListenerRegistry.listenersFor(registry, activity).iterator();
                while (it.hasNext()) {
                    AdEventListener adEventListener = (AdEventListener) it.next();
                    adEventListener.onAdClicked();
                }
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                ((SdkManager) this.target).resumeTracker.onResume(activity);
                break;
            default:
                AdListenerRegistry registry = (AdListenerRegistry) this.target;
                Iterator it = AdListenerRegistry.listenersFor(registry, activity).iterator();
                while (it.hasNext()) {
                    AdEventListener adEventListener = (AdEventListener) it.next();
                    adEventListener.onAdClosed();
                }
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                SdkManager manager = (SdkManager) this.target;
                // The start tracker is notified before the session tracker.
                manager.startTracker.onStart(activity);
                manager.sessionTracker.onStart(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                ((SdkManager) this.target).sessionTracker.onStop(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Shortcut for kind 0 with the SdkManager as target.
     */
    public ActivityLifecycleListener(SdkManager manager) {
        this(0, manager);
    }
}
