/*
 * Mutable per-request state holding the owner, the source, a listener, a pending id and a flag.
 * state starts at -1.
 */
package com.appbrain.core;

import proto.Source;
import api.ResponseListener;

final class RequestState {
	final RequestOwner owner;
	final Source request;
	ResponseListener listener;
	Integer pendingId;
	int state;
	boolean flag;

	RequestState(RequestOwner ownerer, Source setting) {
		this.state = -1;
		this.owner = ownerer;
		this.request = setting;
	}
}
