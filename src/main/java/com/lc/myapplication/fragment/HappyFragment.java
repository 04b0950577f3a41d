/*
 * Lists items fetched from a joke endpoint in a ListView. onStart builds a new list, wraps it in a
 * HappyAdapter and binds it, then calls getData. getData parses the response into
 * BaseBean<List<XiaoHBean.Data>> with Gson and adds the result to that same list. It then posts a
 * message to the adapter's refreshHandler so the ListView redraws. A failed request only shows a
 * toast.
 */
package com.lc.myapplication.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.adapter.HappyAdapter;
import app.callback.ResultCallback;
import app.net.ToastHelper;
import network.HttpHelper;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.base.BaseFragment;
import com.lc.myapplication.bean.BaseBean;
import com.lc.myapplication.bean.XiaoHBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HappyFragment extends BaseFragment {

    /**
     * Declared again here, so it hides BaseFragment.context; it is set in onStart.
     */
    public Context context;
    public HappyAdapter adapter;
    public List<XiaoHBean.Data> data;

    public ListView lv;
    /**
     * When 0, each load replaces the list's contents; any other value appends. Nothing here
     * changes it.
     */
    public int type = 0;
    public String url = "http://v.juhe.cn/joke/randJoke.php?key=YOUR_JOKE_API_KEY";

    private void getData() {
        HttpHelper.get(url, new ResultCallback() {
            @Override
            public void onSuccess(Call call, String body) {
                Log.e("aaa", body);
                BaseBean<List<XiaoHBean.Data>> baseBean = new Gson().fromJson(body, new TypeToken<BaseBean<List<XiaoHBean.Data>>>() {}.getType());
                if (baseBean.getResult() != null) {
                    // The adapter was built over this same list object, so clearing and adding
                    // here changes what it shows once refreshed.
                    if (type == 0) data.clear();
                    data.addAll(baseBean.getResult());
                    adapter.refreshHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastHelper.getInstance().show(context, "网络请求失败");
            }
        });
    }

    @Override
    public void initView(View rootView) {
        lv = rootView.findViewById(R.id.lv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_happy;
    }

    @Override
    public void onStart() {
        super.onStart();
        context = getContext();
        // Each start creates a fresh list and adapter, so items from an earlier start are dropped
        // and a new request is made.
        data = new ArrayList<XiaoHBean.Data>();
        adapter = new HappyAdapter(context,data);
        lv.setAdapter(adapter);

        getData();
    }
}
