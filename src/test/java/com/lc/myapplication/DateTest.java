/*
 * Drives the date page of a fresh MainActivity: pick sets a day on its DatePicker, and the tests
 * wait for the almanac texts that arrive over HTTP, then check the year-month dialog, the
 * back-to-today button, the history screen of the picked day and the toast for a day without
 * events.
 */
package com.lc.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.dialog.YearMonthDialog;

import com.lc.myapplication.activity.HistoryActivity;
import com.lc.myapplication.activity.MainActivity;
import com.lc.myapplication.fragment.DateFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.hnxdsk.app.lybisd.R;

/** Jobs 5 and 6: the almanac of the picked day and today in history. */
public class DateTest extends AppTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Page 1 is the date page, second of the four tabs.
     */
    private final DateFragment date = (DateFragment) main.fragments.get(1);

    private void pick(int year, int month, int day) {
        main.rbDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DatePicker months start at 0, so pick(2024, 10, 1) sets month 9.
        date.date.updateDate(year, month - 1, day);
    }

    private void showsLunarDate(String lunar) throws InterruptedException {
        // Waits, since the lunar date is set only when the HTTP answer reaches the main looper.
        until(() -> ("    农历日期：" + lunar).contentEquals(date.tvLunarCalendar.getText()));
    }

    @Test
    public void almanacFollowsThePickerTheYearMonthDialogAndBackToNow() throws Exception {
        pick(2024, 10, 1);
        showsLunarDate("甲辰(龙)年八月廿九");
        assertEquals("    冲煞：冲龙(壬辰)煞北", date.tvProvokeBad.getText().toString());
        assertEquals("    五行：平地木 除执位", date.tvFiveElements.getText().toString());

        date.btnCheckDate.performClick();
        YearMonthDialog dialog = (YearMonthDialog) ShadowDialog.getLatestDialog();
        // The dialog opens on the picked month, 1-based: October shows as 10.
        assertEquals(10, dialog.monthPicker.getValue());
        dialog.yearPicker.setValue(2025);
        dialog.monthPicker.setValue(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        showsLunarDate("乙巳(蛇)年正月初四");
        // February 2025, picked in the dialog, comes back as DatePicker month 1 and day 1.
        assertEquals(1, date.date.getMonth());
        assertEquals(1, date.date.getDayOfMonth());

        date.btnBackNow.performClick();
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), date.date.getDayOfMonth());
        // Only a change away from the dialog's day is awaited, because today's lunar date varies
        // from run to run.
        until(() -> !date.tvLunarCalendar.getText().toString().contains("乙巳(蛇)年正月初四"));
    }

    @Test
    public void historyGroupsThePickedDaysEventsByDateAndBackCloses() throws Exception {
        pick(2024, 10, 1);
        date.btnHistory.performClick();
        HistoryActivity history = next(HistoryActivity.class);
        // The title shows the 1-based month of the picked day.
        assertEquals("历史上的10月1日", history.tvTitle.getText().toString());
        until(() -> history.lv.getCount() == 2);
        // Row 1 is the second date group; its two event titles come joined by a newline.
        TextView titles = history.lv.getAdapter().getView(1, null, history.lv).findViewById(R.id.tv_title);
        assertEquals("中华人民共和国中央人民政府成立\n开国大典在北京天安门广场举行", titles.getText().toString());

        history.ivBack.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void aDayWithoutEventsToastsTheReason() throws Exception {
        // HistoryActivity is started directly with month and day extras, without going through the
        // date page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("month", 3).putExtra("day", 3);
        Robolectric.buildActivity(HistoryActivity.class, intent).setup();
        until(() -> "该日期暂无历史事件".equals(ShadowToast.getTextOfLatestToast()));
    }
}
