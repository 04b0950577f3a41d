/*
 * Starts MainActivity and checks the weather page: the located city first, then a typed city that
 * is saved and used by the next start, and an unknown city that only toasts. Texts and the
 * background drawable come from HTTP answers, so each check waits with until.
 */
package com.lc.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import app.dialog.EditTextDialog;

import com.lc.myapplication.activity.MainActivity;
import com.lc.myapplication.fragment.WeatherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.hnxdsk.app.lybisd.R;

/** Job 4: the weather of the located, the saved and the typed city. */
public class WeatherTest extends AppTest {

    private static WeatherFragment start() {
        // Fragment 0 is the weather page.
        return (WeatherFragment) Robolectric.buildActivity(MainActivity.class).setup().get().fragments.get(0);
    }

    private static void type(WeatherFragment weather, String city) {
        weather.ivRight.performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(city);
        // Pressing 确定 sends the trimmed text to the fragment's getData.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void locatedCityThenTypedCityWhichLaterStartsUse() throws Exception {
        WeatherFragment weather = start();
        until(() -> "上海".contentEquals(weather.tvCity.getText()));
        assertEquals("多云", weather.tvWeather.getText().toString());
        assertEquals("当前温度：9℃", weather.tvTemperature.getText().toString());
        assertEquals("全天气温：5/11℃", weather.tvTemperatureDay.getText().toString());
        assertEquals(R.drawable.cloudy, shadowOf(weather.ivGround.getDrawable()).getCreatedFromResId());
        // The located city is saved under city in shenghuozhushou.
        assertEquals("上海", weather.context.getSharedPreferences("shenghuozhushou", 0).getString("city", ""));

        type(weather, "广州");
        until(() -> "广州".contentEquals(weather.tvCity.getText()));
        // The background follows the weather: cloudy for 上海, rain for 广州.
        assertEquals(R.drawable.rain, shadowOf(weather.ivGround.getDrawable()).getCreatedFromResId());

        WeatherFragment later = start();
        // A new MainActivity starts from the saved city, not the located one.
        until(() -> "广州".contentEquals(later.tvCity.getText()));
    }

    @Test
    public void anUnknownCityToastsTheReasonAndKeepsTheScreen() throws Exception {
        WeatherFragment weather = start();
        until(() -> "上海".contentEquals(weather.tvCity.getText()));
        type(weather, "火星");
        until(() -> "暂不支持该城市".equals(ShadowToast.getTextOfLatestToast()));
        // The failed query leaves city and background as they were.
        assertEquals("上海", weather.tvCity.getText().toString());
        assertEquals(R.drawable.cloudy, shadowOf(weather.ivGround.getDrawable()).getCreatedFromResId());
    }
}
