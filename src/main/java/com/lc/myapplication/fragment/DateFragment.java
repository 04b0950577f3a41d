/*
 * Shows a DatePicker and, for the chosen day, almanac text fetched from a web service. onStart
 * reads the picker's date and calls initDate, which sets the picker, installs the change listener
 * and requests that date. Every request goes through getData. getData parses the response into
 * BaseBean<LunarCalenderBean> with Gson, then fills and shows the eight text views when a result
 * exists, or hides them when it does not. The buttons either return to today, open HistoryActivity
 * with the picked month and day, or open a year/month dialog.
 */
package com.lc.myapplication.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.callback.ResultCallback;
import app.net.ToastHelper;
import network.HttpHelper;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.activity.HistoryActivity;
import com.lc.myapplication.base.BaseFragment;
import com.lc.myapplication.bean.BaseBean;
import com.lc.myapplication.bean.LunarCalenderBean;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;

public class DateFragment extends BaseFragment {
    public DatePicker date;
    public TextView tvLunarCalendar;
    public TextView tvFiveElements;
    public TextView tvProvokeBad;
    public TextView tvBaiJi;
    public TextView tvJiShen;
    public TextView tvYi;
    public TextView tvXiongShen;
    public TextView tvJi;
    public TextView btnCheckDate;
    public TextView btnHistory;
    public TextView btnBackNow;

    /**
     * The date read from the picker in onStart, with the month converted to 1-based.
     */
    public int nowYear;
    public int nowMonth;
    public int nowDay;


    private void getData(String dateTime) {
        // The date string is appended to the query unencoded; callers build it as year-month-day
        // with no zero padding, so month 3, day 5 gives "-3-5".
        String url = "http://v.juhe.cn/laohuangli/d?date=" + dateTime + "&key=YOUR_LAOHUANGLI_API_KEY";
        HttpHelper.get(url, new ResultCallback() {
            @Override
            public void onSuccess(Call call, String body) {
                Log.e("aaa", body);
                BaseBean<LunarCalenderBean> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<LunarCalenderBean>>() {}.getType());
                // A missing result hides all eight almanac views, so text from an earlier day is
                // not left on screen.
                if (baseBean.getResult() != null) {
                    updateUI(View.VISIBLE);
                    updateUI(baseBean.getResult());
                } else {
                    updateUI(View.GONE);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failure only shows a toast; the views keep whatever they displayed before.
                ToastHelper.getInstance().show(getContext(), "网络请求失败");
            }
        });
    }


    /**
     * Expects a 1-based month; DatePicker.init takes a 0-based month, hence month - 1 (e.g. 3
     * becomes 2).
     */
    public final void initDate(int year, int month, int dayOfMonth) {
        date.init(year, month - 1, dayOfMonth, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                // The listener receives the picker's 0-based month, so it adds 1 before building
                // the request (picker month 0 is sent as 1).
                String dateTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                getData(dateTime);
            }
        });
        // The month here is already 1-based and is used as given. init does not fire onDateChanged
        // for this date, so the first request is made explicitly.
        String dateTime = year + "-" + month + "-" + dayOfMonth;
        getData(dateTime);
    }

    /**
     * Sets the same visibility on all eight almanac views together.
     */
    private void updateUI(int visibility) {
        tvLunarCalendar.setVisibility(visibility);
        tvProvokeBad.setVisibility(visibility);
        tvFiveElements.setVisibility(visibility);
        tvBaiJi.setVisibility(visibility);
        tvJiShen.setVisibility(visibility);
        tvYi.setVisibility(visibility);
        tvXiongShen.setVisibility(visibility);
        tvJi.setVisibility(visibility);
    }

    /**
     * Each line is four spaces, a label, then the bean's value; string concatenation turns a null
     * field into the text "null".
     */
    private void updateUI(LunarCalenderBean bean) {
        tvLunarCalendar.setText("    农历日期：" + bean.getYinli());
        tvProvokeBad.setText("    冲煞：" + bean.getChongsha());
        tvFiveElements.setText("    五行：" + bean.getWuxing());
        tvBaiJi.setText("    彭祖百忌：" + bean.getBaiji());
        tvJiShen.setText("    吉神宜趋：" + bean.getJishen());
        tvYi.setText("    宜：" + bean.getYi());
        tvXiongShen.setText("    凶神宜忌：" + bean.getXiongshen());
        tvJi.setText("    忌：" + bean.getJi());
    }


    @Override
    public void initView(View rootView) {
        date = rootView.findViewById(R.id.date);
        tvLunarCalendar = rootView.findViewById(R.id.tv_lunar_calendar);
        tvFiveElements = rootView.findViewById(R.id.tv_five_elements);
        tvProvokeBad = rootView.findViewById(R.id.tv_provoke_bad);
        tvBaiJi = rootView.findViewById(R.id.tv_baiji);
        tvJiShen = rootView.findViewById(R.id.tv_jishen);
        tvYi = rootView.findViewById(R.id.tv_yi);
        tvXiongShen = rootView.findViewById(R.id.tv_xiongshen);
        tvJi = rootView.findViewById(R.id.tv_ji);
        btnCheckDate = rootView.findViewById(R.id.btn_checkdate);
        btnHistory = rootView.findViewById(R.id.btn_history);
        btnBackNow = rootView.findViewById(R.id.btn_backnow);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_date;
    }

    /**
     * Runs on every start, so the listeners below are reassigned each time, replacing the previous
     * ones.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Depends on the picker's internal layout: its first child is cast to ViewGroup and that
        // group's first child is hidden. A different layout structure would throw
        // ClassCastException or hide the wrong part.
        ViewGroup rootView = (ViewGroup) date.getChildAt(0);
        rootView.getChildAt(0).setVisibility(View.GONE);

        // On the first start the picker holds today's date; on later starts it keeps its
        // selection, so these read the selected date rather than today.
        nowYear = date.getYear();
        nowMonth = date.getMonth() + 1;
        nowDay = date.getDayOfMonth();
        initDate(nowYear, nowMonth, nowDay);

        btnBackNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to today's date and queries it again.
                Calendar now = Calendar.getInstance();
                initDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HistoryActivity.class);
                // The month is 1-based.
                intent.putExtra("month", date.getMonth() + 1);
                intent.putExtra("day", date.getDayOfMonth());
                startActivity(intent);
            }
        });

        // The listener keeps this fragment so it can read the picker's current year and month when
        // clicked.
        btnCheckDate.setOnClickListener(new CheckDateClickListener(this));
    }

}
