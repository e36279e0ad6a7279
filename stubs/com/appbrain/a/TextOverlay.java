// Stand-in for the ad SDK's text overlay (not in the tree): its text view and parent.
package com.appbrain.a;

import android.view.ViewGroup;
import android.widget.TextView;

final class TextOverlay {
    TextView textView;
    ViewGroup parent;
}
