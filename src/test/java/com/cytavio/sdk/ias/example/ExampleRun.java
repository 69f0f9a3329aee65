package com.cytavio.sdk.ias.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;

import com.cytavio.sdk.ias.NPSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The example: a host app on a phone that Robolectric plays. Run it with
 * mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));

    private void send(Sensor sensor, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    private static void touch(View view, int action, long time, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void run() throws InterruptedException {
        // The phone: six sensors and a battery at 64 %, charging over USB.
        Sensor[] all = new Sensor[6];
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ORIENTATION,
                Sensor.TYPE_PROXIMITY, Sensor.TYPE_PRESSURE, Sensor.TYPE_LIGHT};
        for (int i = 0; i < types.length; i++) {
            all[i] = ShadowSensor.newInstance(types[i]);
            shadowOf(all[i]).setMaximumRange(5f);
            sensors.addSensor(all[i]);
        }
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));

        // The host app: init in onCreate, then an activity in front.
        NPSDK.init(app);
        View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();

        send(all[2], 45f, -10f, 2f);
        send(all[4], 1000f);
        send(all[5], 250f);
        touch(decor, MotionEvent.ACTION_DOWN, 100, 120.5f, 300.25f);
        for (int i = 0; i < 60; i++) {
            send(all[0], 0.1f, 0.2f * (i % 2), 9.81f);
            send(all[1], 0.01f * i, 0f, -0.02f);
            if (i == 5) {
                touch(decor, MotionEvent.ACTION_MOVE, 150, 130.75f, 310.5f);
                touch(decor, MotionEvent.ACTION_UP, 200, 131f, 311f);
            }
        }
        send(all[3], 0f);
        // One battery poll: it runs at the start and then each second.
        Thread.sleep(300);

        System.out.println("Raw sensor data:\n" + NPSDK.getRawSensorDataJSON());
        System.out.println("Sensor data during touches:\n" + NPSDK.getSensorsDataDuringTouchJSON());
        System.out.println("Still and orientation:\n" + NPSDK.getStillAndOrientationJSON());
    }
}
