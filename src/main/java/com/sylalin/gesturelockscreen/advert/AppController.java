package com.sylalin.gesturelockscreen.advert;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import unnamed.BaseApplication;

public final class AppController extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The app-open manager is created only while "inApp" is false, which is also the
            // default when the key is absent.
            boolean adstatus = preferences.getBoolean("inApp", false);
            if (!adstatus)
                new AppOpenManager(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
