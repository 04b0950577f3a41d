/*
 * Shows the first-run privacy notice over an activity; each button finishes that activity, and
 * only 同意 writes the first-run flag and starts LoginActivity.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.callback.PolicyListener;

import com.lc.myapplication.activity.LoginActivity;

/**
 * Privacy notice of the first run. 同意 records isFirst = 1, so later starts go straight to
 * MainActivity, and opens the login; 不同意 closes the splash.
 */
public class PolicyDialog extends AlertDialog {

    public PolicyDialog(final Activity activity, PolicyListener listener) {
        super(activity);
        setTitle("隐私政策");
        setMessage("欢迎使用生活助手！登录需要您的手机号；天气、黄历、笑话和资讯通过网络查询，查询天气时会根据网络地址确定所在城市。您的手机号只用于登录。请阅读并同意后继续使用。");
        // Back and touches outside are ignored, so the dialog closes only through one of its two
        // buttons.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the flag is stored before the activity finishes.
                activity.getSharedPreferences("shenghuozhushou", Activity.MODE_PRIVATE).edit().putInt("isFirst", 1).commit();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // Finishing takes the splash off the back stack, so Back from the login does not
                // return to it.
                activity.finish();
            }
        });
        setButton(BUTTON_NEGATIVE, "不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }
}
