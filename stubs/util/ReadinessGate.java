// Stand-in for the ad SDK's readiness gate (not in the tree): asks its check.
package util;

public final class ReadinessGate {
    private final Check check;

    public ReadinessGate(Check check) {
        this.check = check;
    }

    public boolean isReady() {
        return this.check.isReady();
    }

    public interface Check {
        boolean isReady();
    }
}
