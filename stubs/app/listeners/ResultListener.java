// Stand-in for the ad SDK's result callback (not in the tree).
package app.listeners;

import app.results.Result;

public interface ResultListener {
    void onResult(Result result);
}
