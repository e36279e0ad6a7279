/*
 * Attaches the given payload to outgoing ad and offerwall request builders by wrapping it in a new
 * ClientInfo; any other message type is left unchanged. Passes 0 to the MessageHandler
 * constructor.
 */
package com.appbrain.core;

import app.events.Payload;
import app.messages.AdRequestBuilder;
import app.messages.ClientInfo;
import app.messages.ClientInfoBuilder;
import app.messages.OfferwallRequestBuilder;
import app.protocol.MessageBuilder;

final class MessageDispatcher extends MessageHandler {
    MessageDispatcher() {
        super(0);
    }

    @Override
    public final void dispatch(MessageBuilder message, Payload payload) {
        if (message instanceof AdRequestBuilder) {
            AdRequestBuilder adBuilderRequest = (AdRequestBuilder) message;
            ClientInfoBuilder adBuilder = ClientInfo.newBuilder();
            adBuilder.setPayload(payload);
            adBuilderRequest.setClientInfo(adBuilder);
            // Returning here keeps an ad request from also being checked as an offerwall request.
            return;
        }
        if (message instanceof OfferwallRequestBuilder) {
            OfferwallRequestBuilder offerwallRequest = (OfferwallRequestBuilder) message;
            ClientInfoBuilder offerwallAdBuilder = ClientInfo.newBuilder();
            offerwallAdBuilder.setPayload(payload);
            offerwallRequest.setClientInfo(offerwallAdBuilder);
        }
    }
}
