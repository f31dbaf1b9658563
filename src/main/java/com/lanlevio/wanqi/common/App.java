package com.lanlevio.wanqi.common;

import android.app.Application;
import android.content.Context;

/**
 * The application, named in the manifest. Helpers reach the application context through it.
 */
public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
