/*
 * Shows two NumberPickers side by side, for year and month, preset from the caller; 确定 reads both
 * and calls initDate on the fragment reached through the listener with day 1, while 取消 only
 * closes.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import app.callback.DateListener;

import com.lc.myapplication.fragment.DatePickDialogListener;

/**
 * Picks a year and a 1-based month; 确定 moves DatePickDialogListener's fragment to day 1 of them.
 */
public class YearMonthDialog extends AlertDialog {
    public NumberPicker yearPicker;
    public NumberPicker monthPicker;

    /**
     * month is 1-based, as the month picker spans 1 to 12: DateTest sees 10 here while its
     * DatePicker holds October.
     */
    public YearMonthDialog(Context context, int year, int month, final DateListener listener) {
        super(context);
        // the same years as the fragment's DatePicker
        yearPicker = picker(context, 1900, 2100, year);
        monthPicker = picker(context, 1, 12, month);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);
        setTitle("选择年月");
        setView(layout);
        // The listener must be a DatePickDialogListener at run time; the cast happens only when 确定
        // is pressed.
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((DatePickDialogListener) listener).clickListener.fragment.initDate(yearPicker.getValue(), monthPicker.getValue(), 1);
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    /**
     * The bounds are set before the value so that setValue is kept within them rather than within
     * the picker's default range.
     */
    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
