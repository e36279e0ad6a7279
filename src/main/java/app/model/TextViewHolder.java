/*
 * Caches the name, detail and GMT-offset text views of a ZoneListAdapter row.
 */
package app.model;

import android.widget.TextView;

final class TextViewHolder {
    TextView detailView;
    TextView offsetView;
    TextView nameView;

    TextViewHolder() {
    }
}
