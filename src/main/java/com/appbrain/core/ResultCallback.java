/*
 * Casts each response to AdResult and forwards it, together with the handler and the checker's
 * isEnabled() value, to RequestManager.handleResult. The checker is read at delivery time, not at
 * construction.
 */
package com.appbrain.core;

import app.support.RequestCallback;

final class ResultCallback implements RequestCallback {
	final RequestManager owner;
	final ResultHandler handler;
	final ResultChecker checker;

	ResultCallback(RequestManager requestManager, ResultHandler resp, ResultChecker isStatusReportingDisabled) {
		this.owner = requestManager;
		this.handler = resp;
		this.checker = isStatusReportingDisabled;
	}

	@Override
	public final void accept(Object response) {
		AdResult result = (AdResult) response;
		boolean isStatusReportingDisabled = this.checker.isEnabled();
		RequestManager.handleResult(this.owner, result, this.handler, isStatusReportingDisabled);
	}
}
