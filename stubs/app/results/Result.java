// Stand-in for the ad SDK's result type (not in the tree): only passed on, no members called.
package app.results;

public interface Result {
}
