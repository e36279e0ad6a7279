/*
 * Singleton client that sends protobuf messages to Constants.protoUrl, with each request built by
 * an AdBuilderDispatcher. Each typed call posts its message under a short path name and parses the
 * reply bytes into the expected response message.
 */
package com.appbrain.core;

import errors.ProtoException;
import net.BaseClient;
import proto.BannerInfo;
import app.events.Config;
import app.events.Event2;
import app.events.Report;
import app.events.SessionConfig;
import transport.Request;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public final class ProtoRequestClient extends BaseClient {
    private static ProtoRequestClient instance;
    private final AdBuilderDispatcher dispatcher;

    private ProtoRequestClient() {
        super(Constants.protoUrl);
        this.dispatcher = new AdBuilderDispatcher();
    }

    /**
     * Created lazily on the first call. The method is synchronized so that concurrent first calls
     * share one instance.
     */
    public static synchronized ProtoRequestClient getInstance() {
        if (instance == null) {
            instance = new ProtoRequestClient();
        }
        return instance;
    }

    /**
     * Request construction is handed to the dispatcher, together with the message and its path
     * name.
     */
    @Override
    protected final Request createRequest(MessageLite message, String str) {
        return this.dispatcher.build(message, str);
    }

    /**
     * An event is posted under "ev" and comes back as a SessionConfig. No reply bytes gives null,
     * and malformed bytes throw InvalidProtocolBufferException. getAdInfo and getBannerInfo follow
     * the same pattern with "ai" and "ba".
     */
    public final SessionConfig getEvent(Event2 event2) throws ProtoException, InvalidProtocolBufferException {
        Parser parser = SessionConfig.parser();
        byte[] fetchBytes = fetchBytes(event2, "ev");
        return (SessionConfig) (fetchBytes == null ? null : parser.parseFrom(fetchBytes));
    }

    public final SessionConfig getAdInfo(Report report) throws ProtoException, InvalidProtocolBufferException {
        Parser parser = SessionConfig.parser();
        byte[] fetchBytes = fetchBytes(report, "ai");
        return (SessionConfig) (fetchBytes == null ? null : parser.parseFrom(fetchBytes));
    }

    public final BannerInfo getBannerInfo(Config config) throws ProtoException, InvalidProtocolBufferException {
        Parser parser = BannerInfo.parser();
        byte[] fetchBytes = fetchBytes(config, "ba");
        return (BannerInfo) (fetchBytes == null ? null : parser.parseFrom(fetchBytes));
    }
}
