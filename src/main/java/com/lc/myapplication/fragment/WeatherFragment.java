/*
 * Shows the current weather for one city. On each start it reads a saved city from the
 * "shenghuozhushou" preferences. If none is saved, it asks an IP lookup service for a city name
 * and falls back to 北京; otherwise it queries the weather service directly. A successful weather
 * response is kept in data and its city saved for the next start. A handler message then fills the
 * views and picks a background from the weather description. The menu button opens a city dialog
 * through CityInputClickListener.
 */
package com.lc.myapplication.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import app.callback.ResultCallback;
import app.net.ToastHelper;
import com.google.gson.reflect.TypeToken;
import network.HttpHelper;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.base.BaseFragment;
import com.lc.myapplication.bean.BaseBean;
import com.lc.myapplication.bean.WeatherBean;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherFragment extends BaseFragment {
    public ImageView ivGround;//界面背景
    public TextView tvCity;//城市名
    public TextView tvWeather;//天气状况
    public TextView tvTemperature;//当前温度
    public TextView tvTemperatureDay;//全天温度范围
    public ImageView ivRight;//城市输入按钮

    /**
     * Set only on getData's success path, just before the handler message, so the handler always
     * finds it filled.
     */
    public WeatherBean data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather;
    }

    @Override
    public void initView(View view) {
        ivGround = view.findViewById(R.id.iv_ground);
        tvCity = view.findViewById(R.id.tv_city);
        tvWeather = view.findViewById(R.id.tv_weather);
        tvTemperature = view.findViewById(R.id.tv_temperature);
        tvTemperatureDay = view.findViewById(R.id.tv_temperature_day);
        ivRight = view.findViewById(R.id.iv_right);
        // Must come after the four text views are found, since setAlpha touches their backgrounds;
        // drawable alpha runs 0 to 255, so 50 is mostly transparent.
        setAlpha(50);
    }

    @Override
    public void onStart() {
        super.onStart();
        ivRight.setImageResource(R.drawable.menu);
        ivRight.setOnClickListener(new CityInputClickListener(this));
        // A missing key and a saved empty string both give "", and either leads to the location
        // lookup.
        SharedPreferences preferences = context.getSharedPreferences("shenghuozhushou", Context.MODE_PRIVATE);
        if (preferences.getString("city", "").isEmpty())
            getLocation();
        else getData(preferences.getString("city", ""));
    }


    public final void getData(String city) {
        // Uri.encode percent-escapes the city, so names such as 上海 travel safely in the query
        // string.
        HttpHelper.get("http://apis.juhe.cn/simpleWeather/query?city=" + Uri.encode(city) + "&key=YOUR_WEATHER_API_KEY", new ResultCallback() {
            @Override
            public void onSuccess(Call call, String body) {
                Log.e("aaa", body);
                BaseBean<WeatherBean> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<WeatherBean>>() {
                }.getType());
                if (baseBean.getResult() != null) {
                    data = baseBean.getResult();
                    SharedPreferences preferences = context.getSharedPreferences("shenghuozhushou", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Saves the city name the service returned rather than the argument, so the
                    // next start queries with that name.
                    editor.putString("city", data.getCity());
                    // commit writes synchronously on the callback's thread before the views are
                    // updated.
                    editor.commit();
                    handler.sendEmptyMessage(1);
                } else {
                    // On a null result the service's reason is shown, and data keeps its earlier
                    // value.
                    ToastHelper.getInstance().show(context, baseBean.getReason());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastHelper.getInstance().show(context, "网络请求失败");
            }
        });
    }

    private void getLocation() {
        HttpHelper.get("http://pv.sohu.com/cityjson?ie=utf-8", new ResultCallback() {
            @Override
            public void onSuccess(Call call, String body) {
                Log.e("aaa", body);
                //截取返回内容中的JSON部分
                int jsonIndex = body.indexOf("{");
                // No opening brace means there is no JSON to read, so it falls back to 北京.
                if (jsonIndex == -1) {
                    getData("北京");
                    return;
                }
                // Cuts up to the first closing brace, so it assumes a flat object. For example,
                // var x = {"cname":"上海市"}; yields {"cname":"上海市"}.
                String json = body.substring(jsonIndex, body.indexOf("}") + 1);
                JSONObject obj;
                try {
                    obj = new JSONObject(json);
                    // optString gives "" when cname is absent, and that empty name is still sent
                    // to getData.
                    String city = obj.optString("cname");
                    if (city.indexOf("市") != -1) {
                        // Drops everything from the first 市 onward, so 上海市 becomes 上海.
                        city = city.substring(0, city.indexOf("市"));
                    }
                    getData(city);
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and no weather request follows in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastHelper.getInstance().show(context, "网络请求失败");
                // Even after a network failure it still asks for 北京's weather.
                getData("北京");
            }
        });
    }

    /**
     * Handles every message the same way, reading data and updating the views on the thread the
     * handler was bound to.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The checks run in order, so an info with both 晴 and 雨 gets the summer image. One
            // with none of 晴, 阴, 多云 or 雨 keeps the previous background.
            if (data.getRealtime().getInfo().indexOf("晴") >= 0)
                ivGround.setImageResource(R.drawable.summer);
            else if (data.getRealtime().getInfo().indexOf("阴") >= 0 || data.getRealtime().getInfo().indexOf("多云") >= 0) {
                ivGround.setImageResource(R.drawable.cloudy);
            } else if (data.getRealtime().getInfo().indexOf("雨") >= 0) {
                ivGround.setImageResource(R.drawable.rain);
            }
            tvCity.setText(data.getCity());
            // The first future entry supplies both the weather text and the day's range, while
            // realtime supplies the current temperature.
            tvWeather.setText(data.getFuture().get(0).getWeather());
            tvTemperature.setText("当前温度：" + data.getRealtime().getTemperature() + "℃");
            tvTemperatureDay.setText("全天气温：" + data.getFuture().get(0).getTemperature());
        }
    };


    /**
     * Each of the four text views must have a background drawable, or getBackground returns null
     * here.
     */
    private void setAlpha(int alpha) {
        tvCity.getBackground().setAlpha(alpha);
        tvWeather.getBackground().setAlpha(alpha);
        tvTemperature.getBackground().setAlpha(alpha);
        tvTemperatureDay.getBackground().setAlpha(alpha);
    }
}
