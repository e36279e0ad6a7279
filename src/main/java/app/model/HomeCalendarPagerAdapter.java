/*
 * Pager adapter for two fixed pages, titled from the home and calendar string resources. Instead
 * of inflating pages, instantiateItem returns the child views already in the container with ids
 * frame_fragment_home and frame_fragment_year_view, so the pager layout must contain both.
 */
package app.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lanbenia.calendar.hk.ui.MainCategory;
import com.lanbenia.calendar.hk.ui.R;

public final class HomeCalendarPagerAdapter extends PagerAdapter {
    private Context context;

    public HomeCalendarPagerAdapter(MainCategory mainCategory) {
        this.context = mainCategory;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // The page object is the view itself, so an identity comparison matches it.
        return view == ((View) obj);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        if (i == 0) {
            return this.context.getString(R.string.home);
        }
        if (i != 1) {
            return null;
        }
        return this.context.getString(R.string.calendar);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        int viewId;
        if (i == 0) {
            viewId = R.id.frame_fragment_home;
        } else if (i != 1) {
            viewId = 0;
        } else {
            viewId = R.id.frame_fragment_year_view;
        }
        return viewGroup.findViewById(viewId);
    }
}
