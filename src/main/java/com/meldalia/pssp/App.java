/*
 * Keeps the running Application in a static field so any class can reach a Context, the screen
 * width and the version code, and builds the IWXAPI the first time it is asked for. Every static
 * getter reads instance, so each one depends on onCreate having run first.
 */
package com.meldalia.pssp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.meldalia.pssp.constant.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    /**
     * Set in onCreate and null before that, so getScreenWidth and getVersionCode would throw a
     * NullPointerException if called earlier.
     */
    private static App instance;
    private static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getIWXAPI registers the API once for this application
        iwxapi = null;
    }

    public static Context getConText() {
        return instance;
    }

    /**
     * The WeChat API, created with Constants.APP_ID and registered once.
     */
    public static IWXAPI getIWXAPI() {
        // Built and registered on the first call, then kept, so later calls return the same
        // object.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(instance, Constants.APP_ID, true);
            iwxapi.registerApp(Constants.APP_ID);
        }
        return iwxapi;
    }

    public static int getScreenWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getVersionCode() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package info can't be read.
            return 0;
        }
    }
}
