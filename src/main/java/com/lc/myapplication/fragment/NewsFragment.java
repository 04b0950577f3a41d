package com.lc.myapplication.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.base.BaseFragment;

/**
 * Holds a FrameLayout fl, the container of the InformationFragment it adds when its view is made.
 */
public class NewsFragment extends BaseFragment {
    public FrameLayout fl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView(View view) {
        fl = view.findViewById(R.id.fl);
        initData(new InformationFragment());
    }


    /**
     * Adds with tag "1" and never replaces, so calling it twice stacks two fragments in fl.
     */
    private void initData(Fragment fragment) {
        getChildFragmentManager().beginTransaction().add(R.id.fl, fragment, "1").commit();
    }
}
