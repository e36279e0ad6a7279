// Stand-in for the ad SDK's enum helper (not in the tree): R8 stores an enum as its ordinal + 1,
// and this turns that value back into the ordinal that the switch maps index.
package util;

public final class EnumHelper {
    private EnumHelper() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
