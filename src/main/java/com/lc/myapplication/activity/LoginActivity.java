/*
 * Logs a user in by phone number. On start it asks for the phone-state permission and, once it is
 * granted, fills the field with the device's line number. Tapping login checks the input and calls
 * login, which looks the user up. Code 0 saves the user id and number and opens MainActivity. Code
 * 100 calls create to register the number, and a successful create calls login again. Both
 * requests report back through ResultCallback.
 */
package com.lc.myapplication.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import network.HttpHelper;
import app.callback.ResultCallback;
import app.net.ResultDispatcher;
import app.net.ResponseRelay;
import app.net.ToastHelper;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.base.BaseActivity;
import com.lc.myapplication.bean.BaseDataBean;
import com.lc.myapplication.bean.LoginBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    public EditText etPhonenumber;
    public TextView tvLogin;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        etPhonenumber = findViewById(R.id.et_phonenumber);
        tvLogin = findViewById(R.id.tv_login);
        // Below API 23 no runtime request is made, and the field is left for the user to fill in.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //检查权限（NEED_PERMISSION）是否被授权  PackageManager.PERMISSION_GRANTED表示同意授权
            if (ContextCompat.checkSelfPermission(LoginActivity.this,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                // When the system reports that a rationale should be shown, no request is made and
                // the field stays empty.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    // Request code 1 is the value that onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(LoginActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            1);
                }
            }else{
                etPhonenumber.setText(getPhoneNumber());
            }
        }
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length of the trimmed text is checked, so it must be exactly 11
                // characters long.
                if(!etPhonenumber.getText().toString().trim().equals("")&&etPhonenumber.getText().toString().trim().length()==11){
                    login(etPhonenumber.getText().toString().trim());
                }else{
                    ToastHelper.getInstance().show(activity,"请输入正确的手机号");
                }
            }
        });
    }

    //获取手机号码
    private String getPhoneNumber(){
        TelephonyManager phoneMgr=(TelephonyManager)getSystemService(TELEPHONY_SERVICE);
        String phoneNumber=phoneMgr.getLine1Number();
        // An empty or null line number is replaced by a fixed 11-digit value, which passes the
        // length check in the click handler.
        if(TextUtils.isEmpty(phoneNumber)){
            phoneNumber = "10000000000";
        }
        return phoneNumber;
    }

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // With one permission requested, any granted entry means phone-state access was
                // given, so the field is filled.
                for(int i=0;i<permissions.length;i++){
                    if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
                        etPhonenumber.setText(getPhoneNumber());
                    }
                }
                // Any other request code falls through and does nothing.
                return;
            }
        }
    }


    /**
     * 手机号不存在 创建手机号
     * @param phoneNumber
     */
    public void create(String phoneNumber){
        //创建账号
        Map<String,String> map = new HashMap<>();
        // The map holds the single key mobile and is sent as the JSON body of the create request.
        map.put("mobile",phoneNumber);

        //OKhttp回调
        ResultCallback callBack = new ResultCallback() {
            @Override
            public void onSuccess(Call call, final String response) {
                Log.e("httpresponse", response);
                // Parsed with the same wrapper type as the login response, but only the code and
                // message are read here.
                BaseDataBean<LoginBean> baseBean = new Gson().fromJson(response, new TypeToken<BaseDataBean<LoginBean>>() {}.getType());
                if(baseBean.getCode()==0){//注册成功
                    // A successful registration leads straight into login for the same number, and
                    // that login fetches the user id.
                    login(phoneNumber);
                }else{
                    ToastHelper.getInstance().show(activity, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures only show a toast; the user has to tap login again to retry.
                ToastHelper.getInstance().show(activity, "网络请求失败");
            }
        };
        //使用OkHttpClient来进行网络请求
        //创建分发器
        ResultDispatcher resultDispatcher = new ResultDispatcher(callBack);
        //创建OKhttpClient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .build();

        //请求体
        JSONObject jsonObject = new JSONObject(map);
        // The map is serialized to a JSON string and sent as application/json. This request uses
        // its own client with a two-second connect timeout, and the response reaches the callback
        // through ResponseRelay and the dispatcher rather than through HttpHelper.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        //请求，把分发器包含的OKhttp回调传进去了
        okHttpClient.newCall(
                new Request.Builder()
                        .url(getString(R.string.server_url) + "/user/create")  //设置路径
                        .post(requestBody)   //POST请求
                        .addHeader("token","YOUR_API_TOKEN")  //添加头
                        .build())
                .enqueue(new ResponseRelay(resultDispatcher));
    }

    /**
     * 登录
     * @param phoneNumber
     */
    public void login(final String phoneNumber){

        ResultCallback callBack = new ResultCallback() {
            @Override
            public void onSuccess(Call call, final String response) {
                Log.e("httpresponse", response);
                BaseDataBean<LoginBean> baseBean = new Gson().fromJson(response, new TypeToken<BaseDataBean<LoginBean>>() {}.getType());
                // Code 0 means the number exists; code 100 means it is not registered yet; any
                // other code shows the server message.
                if(baseBean.getCode()==0){//查询成功，登录成功
                    //保存相关参数
                    SharedPreferences.Editor editor = activity.getSharedPreferences("shenghuozhushou", MODE_PRIVATE).edit();
                    // The user id and the phone number go into the same private preferences file
                    // in two separate edits, and commit writes each one synchronously before
                    // MainActivity starts.
                    editor.putInt("userId", baseBean.getData().getUserId());
                    editor.commit();
                    SharedPreferences.Editor phoneEditor = activity.getSharedPreferences("shenghuozhushou", MODE_PRIVATE).edit();
                    phoneEditor.putString("phonenumber", baseBean.getData().getMobile());
                    phoneEditor.commit();
                    //页面跳转
                    startActivity(new Intent(activity,MainActivity.class));
                }else  if(baseBean.getCode()==100){//手机号还没注册
                   // An unregistered number is created first, and create then calls login with the
                   // same number.
                   create(phoneNumber);
                }else{
                    ToastHelper.getInstance().show(activity, baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastHelper.getInstance().show(activity, "网络请求失败");
            }
        };
        // The number is appended to the path, so the lookup is a GET request with no body.
        HttpHelper.get(getString(R.string.server_url) + "/user/info/" + phoneNumber,callBack);
    }
}
