// Stand-in for TastyToast (com.sdsmdg.tastytoast, not served on Maven Central): a Toast whose view
// shows the toast's type plainly, a solid colour and a sign per type before the message.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = 0;
    public static final int LENGTH_LONG = 1;

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;
    public static final int CONFUSING = 6;

    // Per type, from SUCCESS to CONFUSING: background colour, text colour and sign.
    private static final int[] BACKGROUNDS = {0xFF2E7D32, 0xFFF9A825, 0xFFC62828, 0xFF1565C0, 0xFF424242, 0xFF6A1B9A};
    private static final int[] TEXT_COLOURS = {Color.WHITE, Color.BLACK, Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE};
    private static final String[] SIGNS = {"\u2713", "!", "\u2717", "i", "\u2022", "?"};

    /** Shows the message as a Toast of the given length, coloured and signed by its type, and returns it. */
    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        int i = type >= SUCCESS && type <= CONFUSING ? type - 1 : DEFAULT - 1;
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(BACKGROUNDS[i]);
        shape.setCornerRadius(8 * density);
        TextView view = new TextView(context);
        view.setBackground(shape);
        view.setTextColor(TEXT_COLOURS[i]);
        view.setTextSize(16);
        int pad = (int) (12 * density);
        view.setPadding(pad, pad, pad, pad);
        // A plain text sign stands in for the library's animated icon view.
        view.setText(SIGNS[i] + "  " + msg);
        toast.setView(view);
        toast.show();
        return toast;
    }
}
