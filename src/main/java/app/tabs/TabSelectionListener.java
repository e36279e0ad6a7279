/*
 * Only onTabSelected receives the tab; the other two events take no arguments.
 */
package app.tabs;

import com.google.android.material.tabs.TabLayout.Tab;

@Deprecated
public interface TabSelectionListener {
    void onTabUnselected();
    void onTabSelected(Tab i);
    void onTabReselected();
}
