// Stand-in for the ad SDK's video options (not in the tree): AdRequestBuilder only stores and
// hands on a reference, so it has no members.
package app.video;

public final class VideoOptions {
}
