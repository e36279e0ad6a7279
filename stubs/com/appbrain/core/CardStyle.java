// Stand-in for the ad SDK's card style (not in the tree): builds the layout of a card.
package com.appbrain.core;

import android.content.Context;
import android.widget.RelativeLayout;

public interface CardStyle {
    RelativeLayout build(Context context, CardData data);
}
