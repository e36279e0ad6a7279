// Stand-in for the ad SDK's text overlay (not in the tree): its text view and parent.
package com.appbrain.a;

import android.view.ViewGroup;
import android.widget.TextView;

final class e0 {
    TextView t;
    ViewGroup v;
}
