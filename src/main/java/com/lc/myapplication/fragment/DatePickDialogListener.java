/*
 * Implements DateListener and keeps only a reference to the CheckDateClickListener that created
 * it, giving a path back to the DateFragment.
 */
package com.lc.myapplication.fragment;

import app.callback.DateListener;

public class DatePickDialogListener implements DateListener {
    public final CheckDateClickListener clickListener;

    public DatePickDialogListener(CheckDateClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
