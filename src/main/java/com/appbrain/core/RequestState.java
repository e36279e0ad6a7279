package com.appbrain.core;

import app.events.Setting;
import api.ResponseListener;

final class RequestState {
	final RequestOwner owner;
	final Setting request;
	ResponseListener listener;
	Integer pendingId;
	int state;
	boolean flag;

	RequestState(RequestOwner ownerer, Setting setting) {
		this.state = -1;
		this.owner = ownerer;
		this.request = setting;
	}
}
