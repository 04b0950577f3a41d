/*
 * Shows events that happened on a chosen month and day in past years. onCreate reads the month and
 * day from the launching intent and binds the views. onStart sets the title, wires the back
 * button, builds a fresh list and adapter, and starts the request. The response callback groups
 * consecutive results that share a date into one HistoryBean per date, then refreshes the list.
 */
package com.lc.myapplication.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import network.HttpHelper;
import app.adapter.HistoryAdapter;
import app.callback.ResultCallback;
import app.net.ToastHelper;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.bean.BaseBean;
import com.lc.myapplication.bean.HistoryBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HistoryActivity extends AppCompatActivity {
    //初始化控件
    public TextView tvTitle;
    public ImageView ivBack;
    public ListView lv;
    //查询的月份
    public int month;
    //查询的日期
    public int day;
    public List<HistoryBean> data;
    public HistoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // A missing extra falls back to 1, so with no extras the screen asks for January 1.
        month = getIntent().getIntExtra("month",1);
        day = getIntent().getIntExtra("day",1);

        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);
        lv = findViewById(R.id.lv);
    }

    @Override
    public void onStart() {
        super.onStart();
        tvTitle.setText("历史上的" + month + "月" + day + "日");

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list and adapter are rebuilt on every onStart, so coming back to this screen reloads
        // the rows instead of appending a second copy.
        data = new ArrayList<HistoryBean>();
        adapter = new HistoryAdapter(HistoryActivity.this,data);
        lv.setAdapter(adapter);
        //进行网络请求
        getHistory(month+"/"+day);
    }

    /**
     * 网络请求
     * @param date 日期，格式为 月/日
     */
    private void getHistory(String date){
        ResultCallback callBack = new ResultCallback() {
            @Override
            public void onSuccess(Call call, final String response) {
                Log.e("aaa",response);
                BaseBean<List<HistoryBean>> baseBean = new Gson().fromJson(response, new TypeToken<BaseBean<List<HistoryBean>>>() {}.getType());
                if(baseBean.getResult()!=null){
                    for(int i=0;i<baseBean.getResult().size();i++){
                        // Only the last group is compared, so results merge only when the same
                        // date arrives back to back; for dates A, A, B, A the list ends with three
                        // groups: A holding two items, then B, then A again.
                        if(data.size()>0 && baseBean.getResult().get(i).getDate().equals(data.get(data.size()-1).getDate())){
                            data.get(data.size()-1).getList().add(baseBean.getResult().get(i));
                        }else{
                            List<HistoryBean> list = new ArrayList<HistoryBean>();
                            list.add(baseBean.getResult().get(i));
                            // A new group takes the date of its first item and starts its own list
                            // with that item.
                            data.add(new HistoryBean(baseBean.getResult().get(i).getDate(),list));
                        }
                    }
                    // The adapter is refreshed once, after all results are grouped, rather than
                    // once per item.
                    adapter.notifyDataSetChanged();
                }else {
                    // A null result counts as an error, and the reason text from the response is
                    // shown instead of the list.
                    ToastHelper.getInstance().show(getBaseContext(), baseBean.getReason());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastHelper.getInstance().show(getBaseContext(), "网络请求失败");
            }
        };
        // The date is sent in the query string as month/day, for example 3/15 for March 15.
        HttpHelper.get("http://v.juhe.cn/todayOnhistory/queryEvent.php?date=" + date + "&key=" + "YOUR_API_KEY",callBack);
    }
}
