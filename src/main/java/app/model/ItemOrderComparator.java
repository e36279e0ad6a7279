/*
 * Orders LocaleInfo items by ascending sort order and breaks ties by key in String natural order.
 * Sort orders 1 and 2 give a negative result whatever the keys are.
 */
package app.model;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        LocaleInfo dataItem = (LocaleInfo) o1;
        LocaleInfo dataItem2 = (LocaleInfo) o2;
        int orderDiff = dataItem.getSortOrder() - dataItem2.getSortOrder();
        int compareTo = dataItem.getKey().compareTo(dataItem2.getKey());
        if (orderDiff == 0) {
            return compareTo;
        }
        return orderDiff;
    }
}
