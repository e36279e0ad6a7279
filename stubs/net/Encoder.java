// Stand-in for the ad SDK's request encoder (not in the tree).
package net;

public final class Encoder {
}
