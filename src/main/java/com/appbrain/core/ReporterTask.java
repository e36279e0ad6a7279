/*
 * Runnable that calls ReportSender's send with the app context and false.
 */
package com.appbrain.core;

import app.support.AppContext;

public final class ReporterTask implements Runnable {
    @Override
    public final void run() {
        ReportSender.get().send(AppContext.get(), false);
    }
}
