/*
 * Drives one interstitial through preload, load and show using the integer state l, guarded by
 * this object's monitor. preload and show are the public entries. a() chooses between ignoring the
 * request, scheduling a delayed preload through h on the main-thread handler, loading through a
 * Mediator, or loading directly in g(). The static callback methods act only when the listener
 * passed in is the current j, and onInterstitialDismissed returns to idle and may preload again.
 * The show itself is posted to the main thread as an InterstitialShow runnable.
 */
package com.appbrain.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.events.Metrics;
import app.interstitial.AdSpec;
import app.interstitial.InterstitialListener;
import app.mediation.MediationRegistry;
import app.mediation.Mediator;
import app.support.ThreadUtil;

import com.appbrain.core.LookupTables;

import proto.Source;

/**
 * Interstitial controller. State l gates both preload and show. Public methods are synchronized,
 * and the static callbacks lock the same instance.
 */
public final class InterstitialController {
    /**
     * o records the outcomes of direct loads in g(), and p the outcomes of mediated loads. j()
     * waits on the larger of their c() delays.
     */
    private static final InterstitialLoadTimings o = new InterstitialLoadTimings();
    private static final InterstitialLoadTimings p = new InterstitialLoadTimings();
    /**
     * The activity from the preload or show calls. Each call overwrites it even when the check
     * condition is false.
     */
    private Activity i;
    /**
     * The current listener, handed to mediators and shows. The static callbacks compare against it
     * to drop stale calls.
     */
    private InterstitialListener j;
    /**
     * Mediator of the current mediated load, or null for a direct load. q() destroys it before a
     * new one is made.
     */
    private Mediator k;
    /**
     * Zero when show() loads on demand; otherwise the wall-clock time at which a() started the
     * last load.
     */
    private long m;
    /**
     * Set by every a() call and never cleared in this class.
     */
    private boolean n;
    /**
     * Main-thread handler used only to post and remove h.
     */
    private final Handler a = new Handler(Looper.getMainLooper());
    /**
     * Posted with a delay in state 4 and removed on every state change.
     */
    private final Runnable h = new ScheduledPreload(this);
    // 1 idle, 2 loading through mediation, 3 preloaded, 4 preload scheduled,
    // 5 showing a preloaded ad, 6 showing without preload, 7 showing with a preload queued
    private int l = 1;
    /**
     * The base request, fixed at construction. c is reset to it around each load.
     */
    private final InterstitialRequest b;
    /**
     * The request for the next load or show. g() may replace it with a copy that carries extra
     * params.
     */
    private InterstitialRequest c;
    private final Metrics d;
    private final Runnable e;
    final InterstitialListener f;
    /**
     * Whether mediation may be tried at all.
     */
    private final boolean g;

    public InterstitialController(InterstitialRequest request, Metrics metrics, InterstitialListener listener, boolean mediationEnabled) {
        this.b = request;
        this.c = request;
        this.d = metrics;
        this.e = null;
        this.f = listener;
        this.g = mediationEnabled;
    }

    /**
     * Acts only in state 4. It drops to idle first so that a() does not ignore the request as
     * already preloading.
     */
    static void onScheduledPreload(InterstitialController controller) {
        // Locks the controller, as the synchronized instance methods do, because the posted
        // runnable reaches this method outside them.
        synchronized (controller) {
            int state = controller.l;
            if (state != 4) {
                ErrorReports.report("Unexpected state in onScheduledPreload: ".concat(LookupTables.stateName(state)));
            } else {
                controller.b(1);
                controller.a();
            }
        }
    }

    /**
     * Returns true when the callback is accepted, that is, when it came from the current listener
     * in state 2. A stale listener or a wrong state returns false. A wrong state is also reported,
     * and nothing changes.
     */
    static boolean onInterstitialLoaded(InterstitialController controller, InterstitialListener listener) {
        boolean handled;
        synchronized (controller) {
            InterstitialListener current = controller.j;
            handled = false;
            // Callbacks from a replaced listener are ignored, because q() installs a new j before
            // each load.
            if (listener == current) {
                int state = controller.l;
                if (state != 2) {
                    ErrorReports.report("Unexpected state in onInterstitialLoaded: ".concat(LookupTables.stateName(state)));
                } else {
                    // In state 2 the result is true whether or not k is set. k only feeds the
                    // check.
                    if (controller.k != null) {
                        handled = true;
                    }
                    ErrorReports.check("wrappedListener.onAdLoaded() should only be called when mediating", handled);
                    // The mediated load is recorded in p so that j() takes it into account.
                    p.b(controller.c.g());
                    // Moving to 3 marks the ad as preloaded, so a later show() posts it and moves
                    // to state 5.
                    controller.b(3);
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * Mirrors onInterstitialLoaded, except that a failure in state 2 calls p.a and returns to
     * idle, and a failure while showing goes through the dismissal path.
     */
    static boolean onInterstitialFailedToLoad(InterstitialController controller, InterstitialListener listener) {
        boolean handled;
        synchronized (controller) {
            InterstitialListener current = controller.j;
            handled = false;
            if (listener == current) {
                // A load error while the ad is showing is treated as a dismissal.
                if (controller.n()) {
                    Log.println(Log.WARN, "AppBrain", "Interstitial loading error while showing");
                    // This nested synchronized call re-enters the monitor already held, because
                    // Java monitors are reentrant.
                    handled = controller.onInterstitialDismissed(listener);
                } else {
                    int state = controller.l;
                    if (state != 2) {
                        ErrorReports.report("Unexpected state in onInterstitialFailedToLoad: ".concat(LookupTables.stateName(state)));
                    } else {
                        if (controller.k != null) {
                            handled = true;
                        }
                        ErrorReports.check("wrappedListener.onAdFailedToLoad() should only be called when mediating", handled);
                        p.a(controller.c.g());
                        // Returning to idle lets the next preload or show start a fresh load.
                        controller.b(1);
                        handled = true;
                    }
                }
            }
        }
        return handled;
    }

    /**
     * Posts e to the main thread when it is set. With no e this does nothing.
     */
    static void k(InterstitialController controller) {
        Runnable cancel = controller.e;
        if (cancel != null) {
            ThreadUtil.post(cancel);
        }
    }

    /**
     * The presented and click callbacks change no state. They only confirm that the callback came
     * from the current listener while showing.
     */
    static boolean onInterstitialPresented(InterstitialController controller, InterstitialListener listener) {
        synchronized (controller) {
            if (listener == controller.j) {
                boolean showing = controller.n();
                ErrorReports.check("Unexpected state in onInterstitialPresented: ".concat(LookupTables.stateName(controller.l)), showing);
                if (showing) {
                    return true;
                }
            }
            return false;
        }
    }

    static boolean onInterstitialClick(InterstitialController controller, InterstitialListener listener) {
        synchronized (controller) {
            if (listener == controller.j) {
                boolean showing = controller.n();
                ErrorReports.check("Unexpected state in onInterstitialClick: ".concat(LookupTables.stateName(controller.l)), showing);
                if (showing) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns true only when a show was posted. Every false path also posts e, if it is set.
     */
    public final synchronized boolean show(Context context, Metrics metrics, double showTime, Source setting) {
        Activity activity = ThreadUtil.findActivity(context);
        Activity previous = this.i;
        boolean shown = true;
        ErrorReports.check("InterstitialBuilder used with multiple activities", previous == null || previous == activity);
        // i is overwritten even when the check condition is false, so the show uses the latest
        // activity.
        this.i = activity;
        int state = this.l;
        // Refuses while loading (state 2) or while waiting for a scheduled preload (state 4).
        if (state == 2 || state == 4) {
            Log.println(Log.INFO, "AppBrain", "Interstitial is still preloading.");
            shown = false;
        } else if (n()) {
            Log.println(Log.INFO, "AppBrain", "Interstitial is already showing.");
            shown = false;
        } else {
            // A positive delay means a timing record still blocks the show. For example, 2500 ms
            // is logged as 2.5 sec.
            long delay = j();
            if (delay > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Interstitial will be ready again in ");
                double delayMs = delay;
                Double.isNaN(delayMs);
                Double.isNaN(delayMs);
                double seconds = delayMs / 1000.0d;
                sb.append(seconds);
                sb.append(" sec.");
                Log.println(Log.INFO, "AppBrain", sb.toString());
                shown = false;
            } else {
                // Read before g() runs, because g() moves the state to 3 and would make an
                // on-demand load look preloaded.
                boolean preloaded = this.l == 3;
                if (!preloaded) {
                    Log.println(Log.INFO, "AppBrain", "Interstitial is not yet preloaded. Preloading now.");
                    // Not preloaded: reset to the base request, clear the load time, and load
                    // directly with the not_preloaded marker.
                    this.c = this.b;
                    this.m = 0L;
                    // A refused direct load leaves state 1 and makes the show fail.
                    if (!g("not_preloaded")) {
                        shown = false;
                    }
                }
                if (shown) {
                    ErrorReports.check("Wrapped listener should always be initialized", this.j != null);
                    // Shows only if a mediator exists or the show check passes for metrics and m.
                    if (this.k != null || InterstitialShowCheck.INSTANCE.canShow(metrics, this.m)) {
                        // A preloaded ad moves to 5 and an on-demand one to 6. Only 6 can force a
                        // preload after dismissal.
                        b(preloaded ? 5 : 6);
                        // The show itself runs in the posted InterstitialShow; this method only changes
                        // the state.
                        ThreadUtil.post(new InterstitialShow(this.i, metrics != null, this.c, this.j, this.k, showTime, setting));
                    } else {
                        // When the check fails, the state stays 3, set either by the earlier
                        // preload or by g() just now, so a later show can try again.
                        shown = false;
                    }
                }
            }
        }
        if (!shown) {
            Runnable runnable = this.e;
            if (runnable != null) {
                ThreadUtil.post(runnable);
            }
            return false;
        }
        return true;
    }

    /**
     * Public preload entry. The same single-activity check as in show() applies.
     */
    public final synchronized void preload(Context context) {
        Activity activity = ThreadUtil.findActivity(context);
        Activity previous = this.i;
        ErrorReports.check("InterstitialBuilder used with multiple activities", previous == null || previous == activity);
        this.i = activity;
        a();
    }

    /**
     * n is set even when the request is ignored, so that a later dismissal from state 6 triggers a
     * preload.
     */
    private void a() {
        this.n = true;
        int state = this.l;
        // In these states a load is already done, running, scheduled or queued.
        if (state == 2 || state == 3 || state == 4 || state == 7) {
            Log.println(Log.WARN, "AppBrain", "Interstitial already preloaded, ignoring preload");
        } else if (state != 5 && state != 6) {
            // The delay is computed from the current c, before c is reset to b below.
            long delay = j();
            if (delay > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Scheduling preload in ");
                double delayMs = delay;
                Double.isNaN(delayMs);
                Double.isNaN(delayMs);
                double seconds = delayMs / 1000.0d;
                sb.append(seconds);
                sb.append(" sec.");
                Log.println(Log.INFO, "AppBrain", sb.toString());
                // Waits in state 4, and h is posted after delay ms. Any later state change removes
                // it.
                b(4);
                this.a.postDelayed(this.h, delay);
                return;
            }
            // m is the load start time that show() later passes to the show check.
            this.m = System.currentTimeMillis();
            // The AdSpec is read from c before c is reset, so the spec reflects any params g()
            // merged earlier.
            AdSpec spec = InterstitialRequest.a(this.c.g());
            // Merged params apply to one load only; the next load starts again from the base
            // request b.
            this.c = this.b;
            // Mediation is used only if it is enabled and the registry supports this spec.
            // Otherwise the load is direct, with no params.
            if (this.g && MediationRegistry.getInstance().supports(spec)) {
                b(2);
                // A fresh listener is installed before the mediator is created, so callbacks from
                // any previous mediator no longer match.
                q();
                // The mediator is created with the new j, the listener that the static callbacks
                // compare against.
                this.k = Mediator.create(this.i, spec, this.j);
                this.k.load();
            } else {
                // Direct load without params. g() sets state 3 or 1 before it returns.
                g(null);
            }
        } else {
            Log.println(Log.INFO, "AppBrain", "Interstitial is showing, preload is scheduled for when interstitial is closed.");
            // While showing, the request is deferred. State 7 makes onInterstitialDismissed call
            // a() again.
            b(7);
        }
    }

    /**
     * Every state change cancels a scheduled preload that is still pending.
     */
    private void b(int state) {
        this.a.removeCallbacks(this.h);
        this.l = state;
    }

    /**
     * Takes the longer of the two delays. For example, 0 and 3000 give 3000.
     */
    private long j() {
        AdSpec spec = this.c.g();
        long delay = o.c(spec);
        AdSpec spec2 = this.c.g();
        return Math.max(delay, p.c(spec2));
    }

    /**
     * Direct load. On failure it goes to state 1 and records o.a; on success to state 3 and
     * records o.b. The parent listener is notified through a posted runnable.
     */
    private boolean g(String params) {
        // Asks InterstitialLoadCheck, with the metrics d, whether a direct load is allowed now.
        boolean canLoad = InterstitialLoadCheck.canLoad(this.d);
        InterstitialListener parent = this.f;
        InterstitialLoadTimings timings = o;
        if (!canLoad) {
            // On failure: idle state, a fresh listener with no mediator, and a timing record in o,
            // all before the parent is told.
            b(1);
            q();
            timings.a(this.c.g());
            if (parent != null) {
                // The notice is posted, so the parent listener runs later on the main thread
                // rather than inside this synchronized call.
                ThreadUtil.post(new LoadFailureNotice(0, this));
            }
            return false;
        }
        // State 3 is set before the merge. q() then replaces j, so the show uses a listener
        // created for this load.
        b(3);
        q();
        // Appends params only once. A base of "a=1" with params "x" becomes "a=1&x", and params
        // already contained are not added again.
        if (!TextUtils.isEmpty(params) && (this.c.e() == null || !this.c.e().contains(params))) {
            InterstitialRequest request = this.c;
            String merged = !TextUtils.isEmpty(request.e()) ? this.c.e() + "&" + params : params;
            this.c = new InterstitialRequest(request, merged);
        }
        // Success is recorded against the AdSpec of c after the merge.
        timings.b(this.c.g());
        if (parent != null) {
            ThreadUtil.post(new LoadSuccessNotice(0, this));
        }
        return true;
    }

    /**
     * States 5, 6 and 7 all count as showing.
     */
    private boolean n() {
        int state = this.l;
        return state == 5 || state == 6 || state == 7;
    }

    /**
     * Returns false for a stale listener or when not showing. Otherwise it resets to idle and
     * returns true.
     */
    final synchronized boolean onInterstitialDismissed(InterstitialListener listener) {
        if (listener != this.j) {
            return false;
        }
        if (!n()) {
            ErrorReports.report("Unexpected state in onInterstitialDismissed: ".concat(LookupTables.stateName(this.l)));
            return false;
        }
        // The old state is saved because b(1) overwrites it, and the choice below depends on it.
        int state = this.l;
        b(1);
        // After a dismissal, preload again only if one was queued (state 7) or a preloaded builder
        // was shown unpreloaded (state 6 with n set).
        if (state != 7 && (state != 6 || !this.n)) {
            return true;
        }
        if (state == 6) {
            Log.println(Log.WARN, "AppBrain", "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.");
        }
        // a() runs with state 1 already set, so it loads or schedules a load instead of ignoring
        // the request.
        a();
        return true;
    }

    /**
     * Replaces j so that callbacks from the older listener stop matching, and destroys any
     * existing mediator.
     */
    private void q() {
        this.j = new WrappedInterstitialListener(this);
        Mediator mediator = this.k;
        if (mediator != null) {
            mediator.destroy();
            // With k cleared, show() depends on InterstitialShowCheck for a directly loaded ad.
            this.k = null;
        }
    }
}
