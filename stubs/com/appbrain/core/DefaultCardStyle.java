// Stand-in for the ad SDK's card style DefaultCardStyle (not in the tree): a card with its text.
package com.appbrain.core;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class DefaultCardStyle implements CardStyle {
    @Override
    public RelativeLayout build(Context context, CardData data) {
        RelativeLayout layout = new RelativeLayout(context);
        TextView text = new TextView(context);
        text.setText(data.text);
        text.setTextColor(data.colors.textColor);
        layout.setBackgroundColor(data.colors.background);
        layout.addView(text);
        return layout;
    }
}
