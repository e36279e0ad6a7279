// Stand-in for the ad SDK's request message builder (not in the tree).
package app.protocol;

public interface MessageBuilder {
}
