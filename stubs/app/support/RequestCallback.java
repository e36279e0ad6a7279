// Stand-in for the ad SDK's callback for an asynchronous result (not in the tree).
package app.support;

public interface RequestCallback {
    void accept(Object result);
}
