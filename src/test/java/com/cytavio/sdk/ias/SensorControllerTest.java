/*
 * Checks that SensorController.stopAllSensors halts everything NPSDK.init started, including
 * listeners, battery polls and touch capture, that startAllSensors resumes them, that setSensors
 * replaces the set, and that starting an empty set throws.
 */
package com.cytavio.sdk.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Sensor;
import android.os.BatteryManager;
import android.view.MotionEvent;
import android.view.View;

import com.cytavio.sdk.ias.sensor.SensorController;
import com.cytavio.sdk.ias.sensor.builtinsensor.LightSensor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sensor control: stopping every captor that NPSDK.init started, and replacing the set.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorControllerTest {

    @Test
    public void stoppedCaptorsFeedNoExportAndAnEmptySetCannotStart() throws Exception {
        for (int type : TestDevice.SIX_SENSOR_TYPES) {
            TestDevice.addSensor(type);
        }
        // Discharging at 80 percent; only the number of battery entries matters here.
        TestDevice.stickyBattery(80, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        NPSDK.init(TestDevice.app());
        // The decor view is kept so touches can be sent to it after everything stops.
        View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
        // Let the first battery poll land before everything stops.
        Thread.sleep(300);
        SensorController.getInstance().stopAllSensors();
        // Drains what arrived before the stop, so the checks below see only what came after it.
        NPSDK.getRawSensorDataJSON();

        assertEquals(0, TestDevice.sensorManager().getListeners().size());
        TestDevice.send(Sensor.TYPE_ACCELEROMETER, 1, 2, 3);
        // A down and an up at the same point, 10 ms apart, make one single touch, yet the touch
        // export must stay empty.
        TestDevice.touch(decor, MotionEvent.ACTION_DOWN, 100, 10, 20);
        TestDevice.touch(decor, MotionEvent.ACTION_UP, 110, 10, 20);
        // Past the next battery poll, had the polls gone on.
        Thread.sleep(1300);

        JSONObject raw = new JSONObject(NPSDK.getRawSensorDataJSON());
        assertEquals(0, TestDevice.list(raw, "accelerationData", "accelerationList").length());
        assertEquals(0, TestDevice.list(raw, "batteryData", "batteryList").length());
        assertEquals(0, new JSONObject(NPSDK.getSensorsDataDuringTouchJSON()).getJSONArray("sensorsDataDuringSingleTouchList").length());
        // No accelerometer reading arrived after the stop, so the per-second summary stays empty
        // too.
        assertEquals(0, new JSONObject(NPSDK.getStillAndOrientationJSON()).getJSONArray("stillAndOrientationList").length());

        // Started again, the battery polls resume.
        SensorController.getInstance().startAllSensors();
        Thread.sleep(300);
        // The first poll after a start runs at once, so 300 ms is enough for at least one battery
        // entry.
        assertTrue(TestDevice.list(new JSONObject(NPSDK.getRawSensorDataJSON()), "batteryData", "batteryList").length() > 0);
        SensorController.getInstance().stopAllSensors();

        // setSensors replaces the set: only the light sensor starts again.
        SensorController.getInstance().setSensors(new LightSensor(TestDevice.app(), null));
        SensorController.getInstance().startAllSensors();
        assertEquals(1, TestDevice.sensorManager().getListeners().size());

        // With no arguments, the set becomes empty.
        SensorController.getInstance().setSensors();
        RuntimeException e = assertThrows(RuntimeException.class, () -> SensorController.getInstance().startAllSensors());
        assertEquals("Please add sensor first!", e.getMessage());
    }
}
