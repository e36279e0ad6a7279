/*
 * Array adapter that shows each string item as a header row, colored from General's day-label and
 * title-background colors. Both isEnabled and areAllItemsEnabled return false, so no row can be
 * selected or clicked. Rows reuse the passed-in view when there is one.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanbenia.calendar.hk.ui.General;
import com.lanbenia.calendar.hk.ui.R;

import java.util.ArrayList;

public final class SectionHeaderAdapter extends ArrayAdapter {
    protected Context context;

    public SectionHeaderAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        super(fragmentActivity, R.layout.fragment_spinner_section_header, arrayList);
        this.context = fragmentActivity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        final LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = view;
        if (view == null) {
            inflate = layoutInflater.inflate(R.layout.fragment_spinner_section_header, viewGroup, false);
        }
        // The padding is saved before setBackgroundColor and put back after it, because changing a
        // view's background can change its padding.
        final int paddingTop = inflate.getPaddingTop();
        final int paddingLeft = inflate.getPaddingLeft();
        final int paddingBottom = inflate.getPaddingBottom();
        final int paddingRight = inflate.getPaddingRight();
        TextView textView = (TextView) inflate.findViewById(R.id.text_dow_day_name);
        textView.setTextColor(General.parseColor(General.strDayLabel));
        inflate.setBackgroundColor(General.parseColor(General.dowTitleBackColor));
        // Items must be Strings; any other type throws ClassCastException here.
        textView.setText((String) getItem(i));
        inflate.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return inflate;
    }

    @Override
    public final boolean isEnabled(int i) {
        return false;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }
}
