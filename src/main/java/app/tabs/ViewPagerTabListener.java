package app.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.i_2;

public final class ViewPagerTabListener implements TabSelectionListener {
    private final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onTabSelected(i_2 i) {
        // Passes the selected tab's g() value to the pager's B(). The other two tab events do
        // nothing.
        this.viewPager.B(i.g());
    }

    @Override
    public final void onTabReselected() {
    }
}
