/*
 * Starts sensor collection once per process and exposes the gathered data as JSON strings. init
 * records a wall-clock start time, stores the application context, initialises the activity-name,
 * launch-count and foreground helpers, then builds one SensorEventDispatcher that all eight
 * captors share and starts them through SensorController. The three JSON getters delegate to that
 * dispatcher, and each one drains the buffer it returns. init must run first, because until then
 * eventDispatcher is null.
 */
package com.cytavio.sdk.ias;

import android.app.Application;
import android.content.Context;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.sensor.BatteryCaptor;
import com.cytavio.sdk.ias.sensor.SensorController;
import com.cytavio.sdk.ias.sensor.TouchCaptor;
import com.cytavio.sdk.ias.sensor.builtinsensor.AccelerometerSensor;
import com.cytavio.sdk.ias.sensor.builtinsensor.AltitudeSensor;
import com.cytavio.sdk.ias.sensor.builtinsensor.GyroscopeSensor;
import com.cytavio.sdk.ias.sensor.builtinsensor.LightSensor;
import com.cytavio.sdk.ias.sensor.builtinsensor.OrientationSensor;
import com.cytavio.sdk.ias.sensor.builtinsensor.ProximitySensor;
import com.cytavio.sdk.ias.utils.ActivityNameUtil;
import com.cytavio.sdk.ias.utils.ForegroundCheckUtil;
import com.cytavio.sdk.ias.utils.LaunchCountIncrementUtil;

/**
 * 工具类SDK各类入口
 */
public class NPSDK {
    /**
     * Kept for the life of the process; SensorEventDispatcher reads it back through
     * getApplicationContext when it measures the screen at drain time.
     */
    private static Context applicationContext;
    private static SensorEventDispatcher eventDispatcher;

    /**
     * Set only at the end of init, so if an earlier step throws, the flag stays false and a later
     * init call retries the whole sequence.
     */
    private static boolean isInited = false;
    /**
     * Milliseconds since the Unix epoch at the first successful init; 0 until then.
     */
    private static long appStartupTime = 0L;

    public static long getAppStartupTime() {
        return appStartupTime;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Each of these getters swaps the dispatcher's buffer for an empty one, so a second call
     * returns only data gathered after the first.
     */
    public static String getRawSensorDataJSON() {
        return eventDispatcher.getRawSensorDataJSON();
    }

    public static String getSensorsDataDuringTouchJSON() {
        return eventDispatcher.getSensorsDataDuringTouchJSON();
    }

    public static String getStillAndOrientationJSON() {
        return eventDispatcher.getStillAndOrientationJSON();
    }

    /**
     * @param context 网盾sdk的初始化
     */
    public static synchronized void init(Application context) {
        // Together with synchronized, this makes repeated or concurrent init calls no-ops once
        // setup has finished.
        if (isInited) {
            return;
        }
        setAppStartupTime();
        NPSDK.applicationContext = context;
        ActivityNameUtil.init(context);
        LaunchCountIncrementUtil.launchCountAutoInc(context); //每次启动自增加1
        ForegroundCheckUtil.init(context);

        // A single dispatcher is handed to every captor, so all event types land in the same
        // buffers and share one touch state.
        eventDispatcher = new SensorEventDispatcher();
        SensorController.getInstance().addSensors(new TouchCaptor(context, eventDispatcher), new BatteryCaptor(context, eventDispatcher),
                new AccelerometerSensor(context, eventDispatcher), new GyroscopeSensor(context, eventDispatcher),
                new OrientationSensor(context, eventDispatcher), new ProximitySensor(context, eventDispatcher),
                new AltitudeSensor(context, eventDispatcher), new LightSensor(context, eventDispatcher));
        // Sensors start only after all eight are registered, so none can deliver events before the
        // controller knows them all.
        SensorController.getInstance().startAllSensors();
        isInited = true;
    }

    private static void setAppStartupTime() {
        appStartupTime = System.currentTimeMillis();
    }
}
