/*
 * Chooses the first screen on launch. If the stored isFirst value is above zero it opens
 * MainActivity and closes itself; otherwise it shows the policy dialog.
 */
package com.lc.myapplication.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.PolicyDialog;
import app.callback.PolicyListener;

import cn.hnxdsk.app.lybisd.R;

public class SplashActivity extends AppCompatActivity {

    public Activity activity;
     public FrameLayout fl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        fl = findViewById(R.id.fl);

        activity = SplashActivity.this;

        // The value defaults to -1, so zero, negatives and a fresh install with no stored value
        // all count as a first launch.
        int isFirst = getSharedPreferences("shenghuozhushou",MODE_PRIVATE).getInt("isFirst",-1);
        if(isFirst>0){//不是第一次安装打开
            startActivity(new Intent(activity,MainActivity.class));
            finish();
        }else{//第一次安装打开进行一些操作
            new PolicyDialog(SplashActivity.this, new PolicyListener() {


            }).show();
        }
    }

}
