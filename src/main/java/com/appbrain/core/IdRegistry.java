/*
 * Hands out int ids for registrations, using -1 to mean no id. The registration and update work
 * itself is queued as tasks through ThreadUtil.post.
 */
package com.appbrain.core;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

import api.Registration;
import app.support.ThreadUtil;

public final class IdRegistry {
    private static final AtomicInteger nextId = new AtomicInteger();
    static final SparseArray pending = new SparseArray();

    /**
     * A null registration yields -1 and posts nothing. The counter starts at 0, so the first id
     * handed out is 1.
     */
    public static int register(Registration registration) {
        if (registration == null) {
            return -1;
        }
        int i = -1;
        // -1 is reserved for "no id", so skip it if the counter wraps around.
        while (i == -1) {
            i = nextId.incrementAndGet();
        }
        ThreadUtil.post(new RegisterTask(i, registration));
        return i;
    }

    /**
     * Updates for id -1 are dropped, so a failed registration's result can be passed straight in.
     */
    public static void update(int i, int i2) {
        if (i == -1) {
            return;
        }
        ThreadUtil.post(new UpdateTask(i, i2));
    }
}
