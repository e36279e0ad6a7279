/*
 * Fragment whose view is a GridView set up from an adapter and click listeners handed in through
 * setters. The setters only store values, and onCreateView applies whichever are non-null. They
 * must therefore be called before the view is created; later calls don't reach a grid that is
 * already built.
 */
package app.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lanbenia.calendar.hk.ui.CalendarAdapter;
import com.lanbenia.calendar.hk.ui.General;
import com.lanbenia.calendar.hk.ui.R;

public class GridFragment extends Fragment {
    private GridView gridView;
    private CalendarAdapter itemAdapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.gridView = (GridView) inflater.inflate(R.layout.fragment_grid, viewGroup, false);
        if (this.itemAdapter != null) {
            // The background color is set only together with an adapter, and is read from
            // General.calendarLineColor each time the view is created.
            this.gridView.setBackgroundColor(General.parseColor(General.calendarLineColor));
            this.gridView.setAdapter(this.itemAdapter);
        }
        if (this.itemClickListener != null) {
            this.gridView.setOnItemClickListener(this.itemClickListener);
        }
        if (this.itemLongClickListener != null) {
            this.gridView.setOnItemLongClickListener(this.itemLongClickListener);
        }
        return this.gridView;
    }

    public final void setItemAdapter(CalendarAdapter adapter) {
        this.itemAdapter = adapter;
    }

    public final void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public final void setItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
