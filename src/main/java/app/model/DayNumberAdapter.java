/*
 * Grid adapter with one item per Techniques constant, in enum order. Each cell is a centred square
 * text view showing its 1-based position. getItem returns the constant itself, so a click handler
 * can map a position back to its effect.
 */
package app.model;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.lanbenia.calendar.hk.ui.SquareTextView;

/**
 * Grid of the today-badge animation effects: one square cell per effect, numbered from 1.
 */
public final class DayNumberAdapter extends BaseAdapter {
    private final Context context;

    public DayNumberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Techniques.values().length;
    }

    @Override
    public Object getItem(int position) {
        return Techniques.values()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, with only its gravity and text reset. A new cell is
        // built with no attribute set.
        TextView cell = convertView != null ? (TextView) convertView : new SquareTextView(context, null);
        cell.setGravity(Gravity.CENTER);
        // Position 0 is shown as 1, position 1 as 2, and so on.
        cell.setText(String.valueOf(position + 1));
        return cell;
    }
}
