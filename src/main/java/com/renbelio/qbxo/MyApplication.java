package com.renbelio.qbxo;

import android.app.Application;

/**
 * The app's Application; getInstance() gives it to code that has no context of its own.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
