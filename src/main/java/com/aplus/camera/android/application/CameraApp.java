package com.aplus.camera.android.application;

import android.app.Application;

import app.manager.ActivityManager;
import core.app.AppGlobals;

/**
 * The manifest's Application: joins the activity tracker and the global context on start.
 */
public class CameraApp extends Application {

    public static CameraApp application;

    public static CameraApp getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppGlobals.context = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
    }
}
