/*
 * List adapter that shows LocaleInfo entries, filtered once in the constructor, as rows with a
 * name, a detail line and a GMT offset badge. Rows reuse a TextViewHolder stored in the view's
 * tag. Each bind paints the badge with a random background color and a text color from
 * General.contrastTextColor.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbenia.calendar.hk.ui.General;
import com.lanbenia.calendar.hk.ui.R;

import java.util.ArrayList;

public final class ZoneListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList items;

    public ZoneListAdapter(Context context, ArrayList<LocaleInfo> arrayList, String filter) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList filtered = new ArrayList();
        // Matching is a case-insensitive substring test on getSearchText, using the trimmed
        // filter. A null or empty filter keeps the caller's own list object rather than a copy, so
        // later changes to that list show in the adapter.
        if (filter != null && filter.length() > 0) {
            String trim = filter.toLowerCase().trim();
            for (LocaleInfo next : arrayList) {
                if (next.getSearchText().toLowerCase().contains(trim)) {
                    filtered.add(next);
                }
            }
            arrayList = filtered;
        }
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        TextViewHolder textViewHolder;
        if (view == null) {
            TextViewHolder newHolder = new TextViewHolder();
            View inflate = this.inflater.inflate(R.layout.holder_zone, null);
            newHolder.nameView = (TextView) inflate.findViewById(R.id.text_zone_name);
            newHolder.detailView = (TextView) inflate.findViewById(R.id.text_zone_detail);
            newHolder.offsetView = (TextView) inflate.findViewById(R.id.text_gmt_offset);
            inflate.setTag(newHolder);
            view2 = inflate;
            textViewHolder = newHolder;
        } else {
            textViewHolder = (TextViewHolder) view.getTag();
            view2 = view;
        }
        String key = ((LocaleInfo) this.items.get(i)).getKey().trim();
        String name = ((LocaleInfo) this.items.get(i)).getName().trim();
        String detail = ((LocaleInfo) this.items.get(i)).getDetail().trim();
        String offset = ((LocaleInfo) this.items.get(i)).getGmtOffset().trim();
        // A line break is added after each "GMT", so "GMT+08:00" shows as "GMT" above "+08:00".
        String replace = !offset.isEmpty() ? offset.replace("GMT", "GMT\n") : offset;
        // A new color is drawn on every bind, so a row's badge color changes whenever it is
        // recycled or redrawn.
        int randomColor = General.randomColor();
        int contrastTextColor = General.contrastTextColor(randomColor);
        // The trimmed key is kept as the name view's tag for code that handles the row.
        textViewHolder.nameView.setTag(key);
        textViewHolder.nameView.setText(name);
        textViewHolder.detailView.setText(detail);
        textViewHolder.offsetView.setText(replace);
        textViewHolder.offsetView.setTextColor(contrastTextColor);
        General.setRoundBackground(textViewHolder.offsetView, randomColor);

        return view2;
    }
}
