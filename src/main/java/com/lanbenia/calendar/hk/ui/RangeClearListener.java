package com.lanbenia.calendar.hk.ui;

import android.view.View;
import android.widget.RelativeLayout;

final class RangeClearListener implements View.OnClickListener {
    final RelativeLayout firstLayout;
    final RelativeLayout secondLayout;

    RangeClearListener(RelativeLayout first, RelativeLayout second) {
        this.firstLayout = first;
        this.secondLayout = second;
    }

    /**
     * Shows the first layout and hides the second with INVISIBLE, which keeps its space in the
     * layout.
     */
    @Override
    public final void onClick(View view) {
        this.firstLayout.setVisibility(View.VISIBLE);
        this.secondLayout.setVisibility(View.INVISIBLE);
    }
}
