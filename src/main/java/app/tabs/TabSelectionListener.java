package app.tabs;

import com.google.android.material.tabs.i_2;

/**
 * Only selection passes the tab. Unselect and reselect carry no argument.
 */
@Deprecated
public interface TabSelectionListener {
    void onTabUnselected();
    void onTabSelected(i_2 i);
    void onTabReselected();
}
