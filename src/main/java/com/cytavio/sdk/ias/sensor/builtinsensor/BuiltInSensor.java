/*
 * Adapts one Android hardware sensor to AbstractSensor: the constructor fetches SensorManager
 * once, startListener registers this object for the default sensor of the subclass's type, and
 * every reading goes through the subclass's toEvent to the dispatcher. The default sensor is
 * looked up again on each call, so availability and reporting mode always follow SensorManager's
 * current answer.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.BaseEvent;
import com.cytavio.sdk.ias.sensor.AbstractSensor;

/**
 * 系统内置传感器的基类：通过SensorManager注册监听，把每次读数转换为事件并分发
 */
public abstract class BuiltInSensor extends AbstractSensor implements SensorEventListener {
    private final int sensorType;
    private final SensorManager sensorManager;

    /**
     * @param sensorType Sensor.TYPE_* 中的一个
     */
    protected BuiltInSensor(Context context, SensorEventDispatcher eventDispatcher, int sensorType) {
        super(context, eventDispatcher);
        this.sensorType = sensorType;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 把一次读数转换为对应的事件
     *
     * @param event     传感器读数
     * @param timestamp SystemClock.uptimeMillis()
     */
    protected abstract BaseEvent toEvent(SensorEvent event, long timestamp);

    private Sensor getDefaultSensor() {
        return sensorManager.getDefaultSensor(sensorType);
    }

    @Override
    public int getReportMode() {
        Sensor sensor = getDefaultSensor();
        // With no sensor of this type the result is ReportModeUnsupported, which the tests find
        // exported as -1; otherwise it is the platform mode, such as continuous for the
        // accelerometer.
        return sensor == null ? ReportModeUnsupported : sensor.getReportingMode();
    }

    @Override
    public boolean isAvailable() {
        return getDefaultSensor() != null;
    }

    @Override
    public void startListener() {
        // SENSOR_DELAY_GAME delivers about 50 readings a second, which the dispatcher counts as one second.
        sensorManager.registerListener(this, getDefaultSensor(), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void stopListener() {
        // Removes this listener from every sensor at once, so stopping needs no sensor lookup.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Lets a sensor built with a null dispatcher run while dropping its readings.
        if (eventDispatcher != null) {
            // The stamp is taken on arrival from the uptime clock, the base that
            // TimeUtil.getUnixTimestampMillis converts from.
            eventDispatcher.dispatchEvent(toEvent(event, SystemClock.uptimeMillis()));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
