package com.google.android.material.datepicker;

/**
 * The calendar's selection mode, which its header toggles: m is 1 for day and 2 for year.
 */
public class m_2 {
    public int m = 1;

    /** Sets the mode. */
    public void j(int mode) {
        m = mode;
    }
}
