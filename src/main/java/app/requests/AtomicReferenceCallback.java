/*
 * Acts as a ResultListener that stores each delivered Result into an AtomicReference given as
 * target. A later result overwrites an earlier one.
 */
package app.requests;

import app.listeners.ResultListener;
import app.results.Result;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceCallback implements ResultListener {
    public final Object target;

    public AtomicReferenceCallback(Object target) {
        this.target = target;
    }

    /**
     * The target must be an AtomicReference, or this cast throws ClassCastException when a result
     * arrives.
     */
    @Override
    public final void onResult(Result result) {
        ((AtomicReference) this.target).set(result);
    }
}
