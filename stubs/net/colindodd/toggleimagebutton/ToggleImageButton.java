// Stand-in for colindodd's ToggleImageButton (not served on Maven Central): an ImageButton that is
// checkable, shows one drawable when checked and another when not, and flips on each click.
package net.colindodd.toggleimagebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

public class ToggleImageButton extends ImageButton implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleImageButton buttonView, boolean isChecked);
    }

    private boolean checked;
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private OnCheckedChangeListener listener;

    /**
     * The real view reads its checked and unchecked drawables from layout attributes. Here they
     * must be set through the setters.
     */
    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        showState();
    }

    public void setUncheckedDrawable(Drawable drawable) {
        uncheckedDrawable = drawable;
        showState();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        showState();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void showState() {
        setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }
}
