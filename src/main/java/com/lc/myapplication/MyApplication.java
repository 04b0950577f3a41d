/*
 * Keeps the application context in a static field so other classes can reach it through
 * getContext, and sets up multidex support when the process starts. getRunningApp walks the
 * installed packages and logs the name of each one that is not a system app, not an updated system
 * app and not in the stopped state.
 */
package com.lc.myapplication;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.List;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned in onCreate, so getContext returns null for any caller that runs before that.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MultiDex.install(this);
    }

    /**
     * 记录已安装的非系统应用包名
     */
    public void getRunningApp() {
        PackageManager pm = getPackageManager();

        //获取所有的包
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);

        for(int i = 0; i < packageInfos.size(); i++){
            PackageInfo packInfo = packageInfos.get(i);
            // Only the text before the first colon is kept; a name without a colon passes through
            // whole.
            String[] packPath = packInfo.packageName.split(":");
            String pkgname = packPath[0];//获取包名
            ApplicationInfo appinfo = packInfo.applicationInfo;

            //去除系统应用
            if((appinfo.flags & ApplicationInfo.FLAG_SYSTEM)==0 &&
                    (appinfo.flags &ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)==0 &&
                    (appinfo.flags &ApplicationInfo.FLAG_STOPPED )==0) {
                Log.e("asds", pkgname);
            }
        }
    }
}
