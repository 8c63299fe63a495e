/*
 * Starts the vivo union SDK once, when the application process is created and before any activity
 * runs.
 */
package com.eltevo.KnifeHit;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {
    private static MyApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();

        String appId = "YOUR_VIVO_APP_ID";

        /*
         * 初始化 vivo SDK
         */
        VivoUnionSDK.initSdk(this, appId, false);
    }
}
