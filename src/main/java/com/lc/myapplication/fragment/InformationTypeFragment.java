/*
 * Shows a list of news items for one type. The type is stored in the fragment's arguments and read
 * back in initView, and each onStart fetches the list over HTTP with it. The response is parsed
 * with Gson into BaseBean<InformationBean>, and its rows are copied into the shared data list. A
 * message to the handler then passes on to the adapter's refreshHandler. Tapping a row opens
 * WebViewActivity with that row's url.
 */
package com.lc.myapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import app.adapter.InformationAdapter;
import app.net.ToastHelper;
import app.callback.ResultCallback;
import com.google.gson.reflect.TypeToken;
import network.HttpHelper;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.activity.WebViewActivity;
import com.lc.myapplication.base.BaseFragment;
import com.lc.myapplication.bean.BaseBean;
import com.lc.myapplication.bean.InformationBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InformationTypeFragment extends BaseFragment {
    public String type;//新闻类型

    public ListView lv;//列表

    /**
     * The adapter gets this same list object and getData fills it in place, so it is cleared and
     * refilled rather than replaced.
     */
    public List<InformationBean.Data> data = new ArrayList<>();//列表数据

    public InformationAdapter adapter;//列表适配器

    public InformationTypeFragment() {
        super();
    }

    /**
     * Puts the type into the arguments as well as the field, because initView reads it back from
     * the arguments.
     */
    public InformationTypeFragment(String type) {
        super();
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_information_type;
    }

    @Override
    public void initView(View view) {
        lv = view.findViewById(R.id.lv);
        // A page that the system restores is made without a type; its arguments still hold it.
        type = getArguments().getString("type");

    }

    /**
     * Runs on every start, so the adapter and listener are rebuilt and another request is made
     * each time; each result replaces the rows in data.
     */
    @Override
    public void onStart() {
        super.onStart();
        adapter = new InformationAdapter(getContext(), data);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The row's url goes under the extra key "url"; position indexes data directly, as
                // the adapter was built on this list.
                intent.putExtra("url", data.get(position).getUrl());
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        // The request is asynchronous: the result arrives in this ResultCallback, not as a return
        // value.
        HttpHelper.get("http://v.juhe.cn/toutiao/index?type=" + type + "&key=YOUR_NEWS_API_KEY", new ResultCallback() {
            @Override
            public void onSuccess(Call call, String body) {
                Log.e("aaa", body);
                BaseBean<InformationBean> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<InformationBean>>() {
                }.getType());
                // A null result leaves the current rows untouched and shows no message.
                if (baseBean.getResult() != null) {
                    // Replaces the rows on the main thread; the list is only redrawn after the
                    // handler message.
                    data.clear();
                    data.addAll(baseBean.getResult().getData());
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failure only shows a toast; rows from any earlier successful request stay in the
                // list.
                ToastHelper.getInstance().show(getContext(), "网络请求失败");
            }
        });
    }

    /**
     * A Handler made without a Looper binds to the thread that builds the fragment. It forwards
     * every message to the adapter's refreshHandler without checking msg.what.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //通知适配器刷新列表
            adapter.refreshHandler.sendEmptyMessage(1);
        }
    };
}
