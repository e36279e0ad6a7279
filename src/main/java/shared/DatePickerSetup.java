/*
 * Implementations receive the starting day and the selection mode as two separate calls.
 */
package shared;

import java.util.Date;

/**
 * Set-up steps of the date picker after its range is given: the day to select and the selection
 * mode (1 one day, 2 several days, 3 a range).
 */
public interface DatePickerSetup {
    void selectDate(Date date);

    void setSelectionMode(int mode);
}
