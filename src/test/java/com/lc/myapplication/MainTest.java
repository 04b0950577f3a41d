/*
 * Covers the four tabs, the joke list and the news pages of MainActivity. Tests reach views
 * through the public fields of the activity and its fragments, wait with until for HTTP answers,
 * and use the controller to stop and restart the activity or recreate it, then check that the
 * pages reload or restore their data.
 */
package com.lc.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import android.widget.TextView;

import com.lc.myapplication.activity.MainActivity;
import com.lc.myapplication.activity.WebViewActivity;
import com.lc.myapplication.bean.XiaoHBean;
import com.lc.myapplication.fragment.HappyFragment;
import com.lc.myapplication.fragment.InformationFragment;
import com.lc.myapplication.fragment.InformationTypeFragment;
import com.lc.myapplication.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.hnxdsk.app.lybisd.R;

/** Jobs 3, 7 and 8: the tabs, the jokes and the news. */
public class MainTest extends AppTest {
    /**
     * The controller is kept to drive lifecycle steps later in the tests.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    @Test
    public void eachTabShowsItsPageAndHidesTheOthers() {
        TextView[] tabs = {main.rbWeather, main.rbDate, main.rbHappy, main.rbConcern};
        for (int page = 0; page < tabs.length; page++) {
            tabs[page].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (int other = 0; other < tabs.length; other++) {
                // Exactly the clicked tab's fragment is visible: clicking tab 2 shows fragment 2
                // and hides 0, 1 and 3.
                assertEquals(page == other, main.fragments.get(other).isVisible());
            }
        }
    }

    @Test
    public void jokesAreListedAndAReturnFetchesAFreshList() throws Exception {
        main.rbHappy.performClick();
        HappyFragment happy = (HappyFragment) main.fragments.get(2);
        until(() -> happy.lv.getCount() == 5);
        // The list object is kept so that a refresh shows up as a different object, not only as
        // new rows.
        List<XiaoHBean.Data> first = happy.data;
        assertTrue(((TextView) happy.lv.getAdapter().getView(0, null, happy.lv)).getText().length() > 0);

        // Stopping and restarting the activity makes the joke page fetch again.
        controller.pause().stop().restart().start().resume();
        until(() -> happy.data != first && happy.lv.getCount() == 5);
    }

    @Test
    public void newsShowsTheChosenCategoryOpensAnItemAndComesBackWhole() throws Exception {
        main.rbConcern.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The news page holds its InformationFragment in its child manager under tag "1".
        InformationFragment news = (InformationFragment) ((NewsFragment) main.fragments.get(3)).getChildFragmentManager().findFragmentByTag("1");
        until(() -> news.rv.getChildCount() > 2 && category(news, 0).lv.getCount() > 0);
        // Ten categories; the first is selected at start and drawn in text_select.
        assertEquals(10, news.typeAdapter.getItemCount());
        assertEquals(main.getColor(R.color.text_select), ((TextView) news.rv.getChildAt(0)).getCurrentTextColor());

        news.rv.getChildAt(2).performClick();
        InformationTypeFragment guonei = category(news, 2);
        until(() -> guonei.lv.getCount() > 0);
        assertEquals(main.getColor(R.color.text_select), ((TextView) news.rv.getChildAt(2)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.text_unselect), ((TextView) news.rv.getChildAt(0)).getCurrentTextColor());
        assertTrue(guonei.isVisible() && !category(news, 0).isVisible());

        // Opens the second row (position 1) of the category; the next started activity is the web
        // page.
        guonei.lv.performItemClick(null, 1, 1);
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals(guonei.data.get(1).getUrl(), shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(guonei.data.get(1).getUrl().contains("/guonei/"));

        int rows = guonei.lv.getCount();
        controller.pause().stop().restart().start().resume();
        // An array, since the lambda below cannot assign to a local variable.
        boolean[] refreshed = {false};
        // Registered after the restart, so only a change made by the reload sets the flag.
        guonei.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        until(() -> refreshed[0]);
        // The reload replaces the rows rather than adding to them.
        assertEquals(rows, guonei.lv.getCount());

        controller.recreate();
        // the restored fragments come before those that the new activity adds: weather, then news
        Fragment restoredNews = controller.get().getSupportFragmentManager().getFragments().get(1);
        InformationFragment restored = (InformationFragment) restoredNews.getChildFragmentManager().getFragments().get(0);
        // Tag "2" is the third category, the one chosen before recreate; its page comes back with
        // the same rows and urls.
        InformationTypeFragment page = (InformationTypeFragment) restored.getChildFragmentManager().findFragmentByTag("2");
        until(() -> page.lv.getCount() == rows && page.data.get(1).getUrl().contains("/guonei/"));
    }

    /**
     * Returns the category page at position, as the news fragment holds it.
     */
    private static InformationTypeFragment category(InformationFragment news, int position) {
        return (InformationTypeFragment) news.fragments.get(position);
    }
}
