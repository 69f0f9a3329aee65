/*
 * Reports battery state as Battery events about once a second. startListener schedules a poll on a
 * single-thread executor, and each poll reads the last sticky battery-changed broadcast.
 * resolveIntent turns that broadcast into a charge fraction, a charging flag, the plug source and
 * an uptime stamp, then hands the result to the dispatcher. stopListener shuts the executor down,
 * and a later start builds a fresh one.
 */
package com.cytavio.sdk.ias.sensor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.os.BatteryManager;
import android.os.SystemClock;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Battery;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BatteryCaptor extends AbstractSensor {

    /**
     * A single worker thread, so battery polls never overlap. Once stopListener shuts it down it
     * accepts no new tasks, so startListener then makes a new one.
     */
    private ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor();
    class BatteryStatusQueryThread implements Runnable {

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        @Override
        public void run() {
            try {
                // Registering with a null receiver registers nothing; it only returns the current
                // sticky ACTION_BATTERY_CHANGED intent, or null if there is none.
                Intent batteryStatus = applicationContext.registerReceiver(null, ifilter);
                resolveIntent(batteryStatus);
            } catch (Exception e) {
                // Catching here keeps one failed poll from ending the fixed-rate schedule, because
                // a scheduled task that throws is not run again.
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver batteryChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            resolveIntent(intent);
        }
    };

    /**
     * 构造器，传入应用栈中的上下文和事件分发器
     *
     * @param context         上下文
     * @param eventDispatcher 事件分发器
     */
    public BatteryCaptor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher);
    }

    private static boolean isActivePullSupported() {
        return true;
    }

    private void resolveIntent(Intent batteryStatus) {
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            int curr = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // Level divided by scale gives a fraction, not a percentage: level 45 of scale 100
            // yields 0.45.
            float batteryPercent = (float) curr / scale;
            //判断是否在充电
            boolean isCharge = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            if (eventDispatcher != null) {
                // The timestamp is uptime in milliseconds, the same time base that MotionEvent
                // event times use.
                eventDispatcher.dispatchEvent(new Battery(batteryPercent, isCharge, plugged, SystemClock.uptimeMillis()));
            }
        }
    }


    @Override
    public Class getPojoClass() {
        return Battery.class;
    }

    @Override
    public int getReportMode() {
        return Sensor.REPORTING_MODE_CONTINUOUS;
    }

    @Override
    public boolean isAvailable() {
        return isActivePullSupported();
    }


    @Override
    public void startListener() {
        if (exec != null) {
            if (exec.isShutdown()) {
                exec = Executors.newSingleThreadScheduledExecutor();
            }
            // The first poll runs at once, then one runs every 1000 ms; each call without a stop
            // in between adds another schedule to the same thread.
            exec.scheduleAtFixedRate(new BatteryStatusQueryThread(), 0, 1000, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void stopListener() {
        // Shutdown lets a poll that is already running finish but prevents any further runs.
        exec.shutdown();
    }
}
