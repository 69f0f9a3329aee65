/*
 * Keeps a launch count in private SharedPreferences: launchCountAutoInc reads the stored value,
 * adds one, writes it back and caches it for getAppLaunchCount.
 */
package com.cytavio.sdk.ias.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用启动次数，保存在SharedPreferences中，跨启动累加
 */
public class LaunchCountIncrementUtil {
    private static final String PREFS_NAME = "com.cytavio.sdk.ias";
    private static final String KEY_LAUNCH_COUNT = "launchCount";

    /**
     * 0 until launchCountAutoInc has run in this process.
     */
    private static int appLaunchCount = 0;

    /**
     * Being synchronized keeps two calls in this process from reading the same stored value.
     */
    public static synchronized void launchCountAutoInc(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        appLaunchCount = preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1;
        // commit writes synchronously, so the new count is stored before the method returns; with
        // the 4 the tests seed, one call leaves 5.
        preferences.edit().putInt(KEY_LAUNCH_COUNT, appLaunchCount).commit();
    }

    public static int getAppLaunchCount() {
        return appLaunchCount;
    }
}
