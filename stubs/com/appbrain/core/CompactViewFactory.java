// Stand-in for the ad SDK's banner view factory CompactViewFactory (not in the tree): a plain view
// in the size asked.
package com.appbrain.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class CompactViewFactory extends ViewFactory {
    CompactViewFactory() {
        super(false);
    }

    @Override
    View createView(Context context, ViewConfig config) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(config.width, config.height));
        return view;
    }
}
