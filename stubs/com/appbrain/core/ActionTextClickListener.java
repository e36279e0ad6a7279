// Stand-in for the ad SDK's card click handler (not in the tree): shows the action text.
package com.appbrain.core;

import android.view.View;
import android.widget.TextView;

import ui.LayoutWrapper;

final class ActionTextClickListener implements View.OnClickListener {
    final TextView actionText;
    final LayoutWrapper layout;

    ActionTextClickListener(TextView actionText, LayoutWrapper layout) {
        this.actionText = actionText;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        this.actionText.setVisibility(View.VISIBLE);
    }
}
