// Stand-in for the ad SDK's rpc request (not in the tree): a request message builder.
package app.protocol;

public interface RpcRequest extends MessageBuilder {
}
