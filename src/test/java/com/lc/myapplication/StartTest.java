/*
 * Checks the start path: the privacy dialog of the first run, phone checks and login, the next
 * start going to MainActivity, and MyApplication's context and package log. The preferences file
 * shenghuozhushou carries state between steps within a test: isFirst, userId and phonenumber.
 */
package com.lc.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lc.myapplication.activity.LoginActivity;
import com.lc.myapplication.activity.MainActivity;
import com.lc.myapplication.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2 and 9: the first run's privacy dialog, log in or register, and the application. */
public class StartTest extends AppTest {

    /**
     * Builds the splash, which must show the dialog at once, clicks the given button and idles so
     * the click's work runs through.
     */
    private static SplashActivity firstRun(int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * Only sets the number and clicks; the caller reads the result.
     */
    private static void login(LoginActivity login, String phone) {
        login.etPhonenumber.setText(phone);
        login.tvLogin.performClick();
    }

    @Test
    public void agreeingOpensLoginWhichRegistersThenLaterStartsOpenMain() throws Exception {
        assertTrue(firstRun(DialogInterface.BUTTON_POSITIVE).isFinishing());
        LoginActivity login = next(LoginActivity.class);

        login(login, "1380013800");
        // Ten digits fail at once: the toast is read without waiting, so no request is awaited.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        login(login, "13800138000");
        next(MainActivity.class);
        SharedPreferences prefs = login.getSharedPreferences("shenghuozhushou", 0);
        int userId = prefs.getInt("userId", -1);
        // A valid number registers and stores the server's positive userId and the number.
        assertTrue(userId > 0);
        assertEquals("13800138000", prefs.getString("phonenumber", null));

        prefs.edit().remove("userId").commit();
        login(login, "13800138000");
        next(MainActivity.class);
        // Logging in again with userId removed gets back the same id, so the number maps to one
        // account.
        assertEquals(userId, prefs.getInt("userId", -1));

        // isFirst was stored by the dialog, so this start goes to MainActivity without the dialog.
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(MainActivity.class);
    }

    @Test
    public void refusingClosesTheApp() {
        assertTrue(firstRun(DialogInterface.BUTTON_NEGATIVE).isFinishing());
        // Refusing starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aNumberTheServerRefusesToastsItsMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(login, "1380013800x");
        // The message shown here is the one from the server's answer, hence the wait.
        until(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applicationGivesItsContextAndLogsInstalledUserPackages() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), MyApplication.getContext());
        // A package with flags 0 counts as a user app and is logged under tag asds; one with
        // FLAG_SYSTEM is left out.
        shadowOf(app.getPackageManager()).installPackage(installed("com.example.user", 0));
        shadowOf(app.getPackageManager()).installPackage(installed("com.example.system", ApplicationInfo.FLAG_SYSTEM));
        app.getRunningApp();
        String logged = ShadowLog.getLogsForTag("asds").toString();
        assertTrue(logged.contains("com.example.user"));
        assertFalse(logged.contains("com.example.system"));
    }

    /**
     * Builds a PackageInfo whose ApplicationInfo carries the name and flags that the log check
     * depends on.
     */
    private static PackageInfo installed(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }
}
