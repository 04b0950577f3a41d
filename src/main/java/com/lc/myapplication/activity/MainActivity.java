/*
 * Hosts four tab fragments under a radio group. initView asks for runtime permissions, sizes the
 * tab icons, builds the fragment list, checks the weather tab and shows fragment 0, then maps each
 * later tab change to a list position. changeFragment hides every fragment the manager holds and
 * then adds or shows the chosen one, tagged with its position. onResume reapplies the last tab id
 * stored in indexFragment.
 */
package com.lc.myapplication.activity;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.hnxdsk.app.lybisd.R;

import com.lc.myapplication.base.BaseActivity;
import com.lc.myapplication.fragment.DateFragment;
import com.lc.myapplication.fragment.HappyFragment;
import com.lc.myapplication.fragment.NewsFragment;
import com.lc.myapplication.fragment.WeatherFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    public RadioButton rbInformation;
    public RadioButton rbDate;
    public RadioButton rbWeather;
    public RadioButton rbHappy;
    public RadioButton rbConcern;
    public RadioGroup rgTabs;
    public boolean isVideo = false;
    public RadioButton rbVideo;

    /**
     * The list order sets the positions used by changeUI: 0 weather, 1 date, 2 happy, 3 news.
     */
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * This holds a radio button id, not a list position, and it starts as the information tab.
     */
    public int indexFragment = R.id.rb_information;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(Bundle savedInstanceState) {
        requestPermission();
        rbInformation = findViewById(R.id.rb_information);
        rbDate = findViewById(R.id.rb_date);
        rbWeather = findViewById(R.id.rb_weather);
        rbHappy = findViewById(R.id.rb_happy);
        rbConcern = findViewById(R.id.rb_concern);
        rgTabs = findViewById(R.id.tabs_rg);
        rbVideo = findViewById(R.id.rb_video);

        setImgRect(R.drawable.img_richeng,rbInformation);
        setImgRect(R.drawable.img_xiaohua,rbHappy);
        setImgRect(R.drawable.img_richeng,rbDate);
        setImgRect(R.drawable.img_tianqi,rbWeather);
        setImgRect(R.drawable.img_concern,rbConcern);
        setImgRect(R.drawable.img_richeng,rbVideo);

        initFragment();

        // The tab is checked before the listener is attached, so no callback runs here and
        // fragment 0 is shown directly.
        rgTabs.check(R.id.rb_weather);
        changeFragment(0);

        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isVideo = false;
                indexFragment = checkedId;
                changeUI(checkedId);
            }
        });
    }

    private void initFragment() {
        // Clearing first keeps the list at four entries if initView runs again.
        fragments.clear();
        fragments.add(new WeatherFragment());
        fragments.add(new DateFragment());
        fragments.add(new HappyFragment());
        fragments.add(new NewsFragment());
    }

    /**
     * Any id without a branch, such as the video tab, stays at position 0. Information and weather
     * both map to 0, so they show the same weather fragment.
     */
    private void changeUI(int id ){
        int pos = 0;
        if(id == R.id.rb_information){
            pos = 0;
        } else if(id == R.id.rb_date){
            pos = 1;
        } else if(id == R.id.rb_weather){
            pos = 0;
        } else if(id == R.id.rb_happy){
            pos = 2;
        }else if(id == R.id.rb_concern){
            pos = 3;
        }
        changeFragment(pos);
    }
    public void changeFragment(int pos){
        //隐藏
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Hides every fragment the manager currently holds, including any that are not in the
        // fragments list.
        for(Fragment fragment:getSupportFragmentManager().getFragments()){
            if(fragment != null){
                trans.hide(fragment);
            }
        }
        // The hide and the show or add below run as two separate transactions, queued in that
        // order.
        trans.commit();
        //显示
        if(!fragments.get(pos).isAdded()){
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_vp, fragments.get(pos),pos+"").commit();
        }else{
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(pos+"");
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    private void setImgRect(int source,RadioButton view){
        Drawable drawableTop = getResources().getDrawable(source);
        // Each icon is fixed at 50 by 50 pixels, because setCompoundDrawables draws with these
        // bounds rather than the drawable's own size.
        drawableTop.setBounds(0, 0, 50, 50);
        view.setCompoundDrawables(null, drawableTop, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first launch indexFragment still holds the information id, so this moves the check
        // from weather to information. Because the id changes, the listener fires and calls
        // changeUI, and the direct call below runs it again; both land on position 0.
        rgTabs.check(indexFragment);
        changeUI(indexFragment);
    }

    //获取读写手机状态权限
    private void requestPermission() {
        // Runtime permission checks apply only from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否已有该权限
            if (this.checkSelfPermission(READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || this.checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || this.checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                String[] permissions = new String[]{READ_PHONE_STATE,
                        WRITE_EXTERNAL_STORAGE,
                        ACCESS_FINE_LOCATION};
                this.requestPermissions(permissions, 0);
            } else {
                if (this.checkSelfPermission(READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{READ_PHONE_STATE}, 0);
                } else if (this.checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, 0);
                }
            }
        }
    }
}
