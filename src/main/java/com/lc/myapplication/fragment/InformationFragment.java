/*
 * Shows news categories as a horizontal row of titles and swaps one child fragment per category
 * into the container R.id.fl. onStart fills parallel lists of titles, keys and
 * InformationTypeFragment instances, builds the title adapter with a TypeClickListener pointing
 * back here, and selects position 0. changeFragment hides every child fragment, then adds the
 * chosen one with its position as tag or shows the already-added one found by that tag. Taps in
 * the adapter set its highlighted index and call changeFragment with the same position.
 */
package com.lc.myapplication.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.Marker;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.adapter.InformationTypeAdapter;
import com.lc.myapplication.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {

    public TextView tvTitle;

    public RecyclerView rv;

    public List<String> typeData;//分类标题集合
    public List<String> typeKey;//分类key集合
    public InformationTypeAdapter typeAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Each category is added in three steps with the same key, so the order of the blocks sets
     * each tab's position; "推荐" with key "top" is position 0. There are ten categories, positions
     * 0 to 9.
     */
    private void initData() {
        typeData = new ArrayList<>();
        typeKey = new ArrayList<>();
        typeData.add("推荐");
        typeKey.add("top");
        fragments.add(new InformationTypeFragment("top"));

        typeData.add("社会");
        typeKey.add("shehui");
        fragments.add(new InformationTypeFragment("shehui"));

        typeData.add("国内");
        typeKey.add("guonei");
        fragments.add(new InformationTypeFragment("guonei"));

        typeData.add("国际");
        typeKey.add("guoji");
        fragments.add(new InformationTypeFragment("guoji"));

        typeData.add("娱乐");
        typeKey.add("yule");
        fragments.add(new InformationTypeFragment("yule"));

        typeData.add("体育");
        typeKey.add("tiyu");
        fragments.add(new InformationTypeFragment("tiyu"));

        typeData.add("军事");
        typeKey.add("junshi");
        fragments.add(new InformationTypeFragment("junshi"));

        typeData.add("科技");
        typeKey.add("keji");
        fragments.add(new InformationTypeFragment("keji"));

        typeData.add("财经");
        typeKey.add("caijing");
        fragments.add(new InformationTypeFragment("caijing"));

        typeData.add("时尚");
        typeKey.add("shishang");
        fragments.add(new InformationTypeFragment("shishang"));
    }

    /**
     * Horizontal and not reversed, so position 0 is the leftmost title.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(manager);
    }

    @Override
    public void initView(View rootView) {
        tvTitle = rootView.findViewById(R.id.tv_title);

        rv = rootView.findViewById(R.id.rv);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void onStart() {
        super.onStart();

        tvTitle.setText("资讯");


        initData();

        typeAdapter = new InformationTypeAdapter(getContext(), typeData, new TypeClickListener(this));
        rv.setAdapter(typeAdapter);

        initRecyclerView();

        // Shows the first category, which matches the adapter's default highlighted index of 0.
        changeFragment(0);
    }

    /**
     * The position indexes both the fragments list and the tag; position 3 is added with tag "3"
     * and later found by "3". A position outside the list throws IndexOutOfBoundsException.
     */
    public void changeFragment(int position) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment childFragment : getChildFragmentManager().getFragments()) {
            if (childFragment != null) {
                ft.hide(childFragment);
            }
        }
        // The hide transaction is committed before the add or show transaction; commits run in the
        // order they are queued, so the chosen page is hidden first and then shown.
        ft.commit();
        // The first visit to a position adds its fragment; later visits show the existing
        // instance, keeping its state.
        if (!fragments.get(position).isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl, this.fragments.get(position), position + "").commit();
        } else {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(position + "");
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();
        }
    }

    // Click target for the type list; the adapter reaches this fragment through it.
    public static class TypeClickListener implements Marker {
        /**
         * The adapter reaches this fragment's typeAdapter and changeFragment through this
         * reference.
         */
        public final InformationFragment fragment;

        public TypeClickListener(InformationFragment fragment) {
            this.fragment = fragment;
        }
    }

}
