/*
 * Gives the generated styleable attribute arrays shorter names for the custom views that read
 * them.
 */
package app.model;

import com.lanbenia.calendar.hk.ui.R;

/**
 * The styleable arrays FlowLayout and LoadingButton read, from res/values/attrs.xml.
 */
public final class Styleable {
    public static final int[] FLOW_LAYOUT = R.styleable.FlowLayout;
    public static final int[] FLOW_LAYOUT_LAYOUT = R.styleable.FlowLayout_Layout;
    public static final int[] LOADING_BUTTON = R.styleable.LoadingButton;
}
