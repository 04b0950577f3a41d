/*
 * On click, opens a YearMonthDialog seeded with the DatePicker's year and its month converted to
 * 1-based (getMonth() + 1). It passes a DatePickDialogListener that links back to this listener
 * and so to the fragment.
 */
package com.lc.myapplication.fragment;

import android.view.View;

import app.dialog.YearMonthDialog;

public class CheckDateClickListener implements View.OnClickListener {
    public final DateFragment fragment;

    public CheckDateClickListener(DateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new YearMonthDialog(fragment.getContext(),
                fragment.date.getYear(), fragment.date.getMonth() + 1,
                new DatePickDialogListener(this)).show();
    }
}
