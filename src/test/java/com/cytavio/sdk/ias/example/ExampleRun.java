/*
 * Runs the SDK end to end as a host app would: the phone's sensors and battery are set up first,
 * NPSDK.init is called, readings and one touch are fed in, and the three JSON exports are printed.
 * It asserts nothing; its output is for reading.
 */
package com.cytavio.sdk.ias.example;

import android.app.Activity;
import android.hardware.Sensor;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.TestDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: a host app on a phone that Robolectric plays, through the tests' TestDevice. Run it
 * with mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws InterruptedException {
        // The phone: six sensors and a battery at 64 %, charging over USB.
        for (int type : TestDevice.SIX_SENSOR_TYPES) {
            TestDevice.addSensor(type);
        }
        // Sent before init, so the battery state is already sticky when the SDK starts.
        TestDevice.stickyBattery(64, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);

        // The host app: init in onCreate, then an activity in front.
        NPSDK.init(TestDevice.app());
        View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();

        // These three readings come before the down, so they fall outside the touch.
        TestDevice.send(Sensor.TYPE_ORIENTATION, 45f, -10f, 2f);
        TestDevice.send(Sensor.TYPE_PRESSURE, 1000f);
        TestDevice.send(Sensor.TYPE_LIGHT, 250f);
        TestDevice.touch(decor, MotionEvent.ACTION_DOWN, 100, 120.5f, 300.25f);
        // The touch ends at i == 5, after that round's readings, so readings 0 to 5 of each
        // sensor, six apiece, fall inside it and the rest come after.
        for (int i = 0; i < 60; i++) {
            // Y alternates between 0 and 0.2 with i, while z holds 9.81.
            TestDevice.send(Sensor.TYPE_ACCELEROMETER, 0.1f, 0.2f * (i % 2), 9.81f);
            // Gyroscope x ramps by 0.01 per step, from 0 up to 0.59.
            TestDevice.send(Sensor.TYPE_GYROSCOPE, 0.01f * i, 0f, -0.02f);
            if (i == 5) {
                TestDevice.touch(decor, MotionEvent.ACTION_MOVE, 150, 130.75f, 310.5f);
                TestDevice.touch(decor, MotionEvent.ACTION_UP, 200, 131f, 311f);
            }
        }
        // Sent after the touch has ended, so this reading is outside it.
        TestDevice.send(Sensor.TYPE_PROXIMITY, 0f);
        // One battery poll: it runs at the start and then each second.
        Thread.sleep(300);

        System.out.println("Raw sensor data:\n" + NPSDK.getRawSensorDataJSON());
        System.out.println("Sensor data during touches:\n" + NPSDK.getSensorsDataDuringTouchJSON());
        System.out.println("Still and orientation:\n" + NPSDK.getStillAndOrientationJSON());
    }
}
