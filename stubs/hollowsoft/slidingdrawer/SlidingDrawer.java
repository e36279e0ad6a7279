// Stand-in for hollowsoft's SlidingDrawer (not served on Maven Central): the framework's own
// android.widget.SlidingDrawer does the work; the layout names the handle and content views.
package hollowsoft.slidingdrawer;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingDrawer extends android.widget.SlidingDrawer {

    public SlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
