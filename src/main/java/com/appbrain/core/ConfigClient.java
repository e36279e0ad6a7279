/*
 * Singleton RPC client for the config endpoint: fetchConfig sends under the "conf" element and
 * parses the reply as a ConfigResponse, and sendStats sends under "stat". Transport requests are
 * built through createRequest by the client's own MessageDispatcher.
 */
package com.appbrain.core;

import app.errors.RpcException;
import app.messages.ConfigRequest;
import app.messages.ConfigResponse;
import app.messages.StatsRequest;
import app.protocol.RpcRequest;
import app.rpc.RpcClient;
import app.transport.TransportRequest;

public final class ConfigClient extends RpcClient {
    private static ConfigClient instance;
    private final MessageHandler handler = new MessageDispatcher();

    private ConfigClient() {
        super(Endpoints.CONFIG);
    }

    /**
     * Created on the first call and reused afterwards; the class lock is held for both the check
     * and the assignment.
     */
    public static synchronized ConfigClient getInstance() {
        ConfigClient configClient;
        synchronized (ConfigClient.class) {
            if (instance == null) {
                instance = new ConfigClient();
            }
            configClient = instance;
        }
        return configClient;
    }

    @Override
    protected final TransportRequest createRequest(RpcRequest rpcRequest, String elementName) {
        return this.handler.build(rpcRequest, elementName);
    }

    public final ConfigResponse fetchConfig(ConfigRequest builder) throws RpcException {
        byte[] response = sendRequest(builder, "conf");
        // A null reply yields a null config rather than an exception, so callers must check for
        // null.
        if (response == null) {
            return null;
        }
        return ConfigResponse.parseFrom(response);
    }

    public final void sendStats(StatsRequest builder) throws RpcException {
        byte[] response = sendRequest(builder, "stat");
        if (response == null) {
            return;
        }
        // The stats reply is parsed as a ConfigResponse and the result is discarded.
        ConfigResponse.parseFrom(response);
    }
}
