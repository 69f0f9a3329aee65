/*
 * Tracks the class name of the most recently resumed activity through a lifecycle callback that
 * init registers with the application; getCurrentActivityName can read it from any thread because
 * the field is volatile.
 */
package com.cytavio.sdk.ias.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录最近一次resume的Activity的类名
 */
public class ActivityNameUtil {
    /**
     * Null until the first activity resumes.
     */
    private static volatile String currentActivityName = null;

    /**
     * Call before activities resume, since ones resumed earlier are not seen; each further call
     * registers another callback.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // This is the full class name, such as android.app.Activity for a plain activity,
                // which the tests expect on each reading.
                currentActivityName = activity.getClass().getName();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static String getCurrentActivityName() {
        return currentActivityName;
    }
}
