/*
 * Orders TimeZoneItem objects by name in case-sensitive String order, so "Zulu" sorts before
 * "alpha".
 */
package app.model;

import java.util.Comparator;

public final class TimeZoneNameComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((TimeZoneItem) o1).getName().compareTo(((TimeZoneItem) o2).getName());
    }
}
