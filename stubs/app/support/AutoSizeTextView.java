// Stand-in for the ad SDK's auto-sizing text view (not in the tree): a TextView.
package app.support;

import android.content.Context;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }
}
