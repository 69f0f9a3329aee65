/*
 * Counts this app's started activities through a lifecycle callback that init registers, and
 * treats any count above zero as foreground.
 */
package com.cytavio.sdk.ias.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 前台判断：至少有一个本应用的Activity处于started状态时为前台
 */
public class ForegroundCheckUtil {
    /**
     * Starts at zero, so init must run before any activity starts for the count to match.
     */
    private static volatile int startedActivityCount = 0;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When one activity opens another, the new one starts before the old one stops, so
                // the count stays above zero throughout the switch.
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static boolean isForeground() {
        return startedActivityCount > 0;
    }
}
