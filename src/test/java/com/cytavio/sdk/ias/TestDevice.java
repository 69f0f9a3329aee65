/*
 * Static helpers that play the phone under Robolectric: a test registers sensors with addSensor,
 * pushes readings with send, posts the battery state as a sticky broadcast and dispatches touches
 * on a view. Every call goes through the one application from RuntimeEnvironment. Because send
 * looks the sensor up by type, it only works for a type that addSensor has already registered.
 */
package com.cytavio.sdk.ias;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The phone's part in the tests: sensors, readings, the battery and touches, through Robolectric.
 */
public final class TestDevice {
    public static final int[] SIX_SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ORIENTATION,
            Sensor.TYPE_PROXIMITY, Sensor.TYPE_PRESSURE, Sensor.TYPE_LIGHT};

    private TestDevice() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowSensorManager sensorManager() {
        return shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
    }

    public static void addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // Every added sensor reports the same maximum range of 5, set before the sensor is handed
        // to the manager.
        shadowOf(sensor).setMaximumRange(5f);
        sensorManager().addSensor(sensor);
    }

    static Sensor sensor(int type) {
        // Goes through the real SensorManager, so it returns the sensor that addSensor registered
        // for the type, or null if none was.
        return ((SensorManager) app().getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(type);
    }

    public static void send(int type, float... values) {
        Sensor sensor = sensor(type);
        // The values are passed as given, so their count must suit the sensor type, e.g. three for
        // the accelerometer and one for light.
        sensorManager().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    public static void stickyBattery(int level, int scale, int status, int plugged) {
        // Because it is sticky, a receiver registered later with a battery filter still gets this
        // intent at once; scale is the denominator for level, e.g. 64 of 100.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    public static void touch(View view, int action, long time, float x, float y) {
        // Down time and meta state are 0 for every event, so calls differ only in event time,
        // action and position.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once this returns, so whoever received it must not keep
        // it.
        event.recycle();
    }

    /** The event list of one bean in an export, e.g. list(raw, "accelerationData", "accelerationList"). */
    static JSONArray list(JSONObject export, String bean, String list) throws JSONException {
        // Throws JSONException if the bean or list key is missing, which fails the calling test.
        return export.getJSONObject(bean).getJSONArray(list);
    }
}
