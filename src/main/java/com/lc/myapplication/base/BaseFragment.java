/*
 * Base fragment: onCreateView inflates the layout from getLayoutId, caches getContext() in
 * context, then passes the root view to initView before returning it. Subclasses find their views
 * in initView, where context is already set.
 */
package com.lc.myapplication.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the container, so the view is not attached here; the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), null);
        context = getContext();
        initView(view);
        return view;
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutId();
}
