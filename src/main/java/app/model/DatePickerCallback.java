package app.model;

import android.view.View;

/**
 * Click listener of the date picker's day cells; each cell's tag holds its date.
 */
public interface DatePickerCallback extends View.OnClickListener {
}
