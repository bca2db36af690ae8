/*
 * A mutable mode that starts at 1 and that setMode replaces with any int, unchecked.
 */
package app.compat;

/**
 * The calendar's selection mode, which its header toggles: mode is 1 for day and 2 for year.
 */
public class DatePickerCalendar {
    public int mode = 1;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
