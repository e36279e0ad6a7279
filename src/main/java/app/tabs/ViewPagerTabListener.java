package app.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout.Tab;

public final class ViewPagerTabListener implements TabSelectionListener {
    private final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabUnselected() {
    }

    @Override
    public final void onTabSelected(Tab i) {
        // Passes the selected tab's position to the pager's setCurrentItem(). The other two tab events do
        // nothing.
        this.viewPager.setCurrentItem(i.getPosition());
    }

    @Override
    public final void onTabReselected() {
    }
}
