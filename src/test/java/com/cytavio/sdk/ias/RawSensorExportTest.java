/*
 * Feeds two readings to each of the six sensors along with a sticky battery state, then checks
 * that the raw export carries every reading with converted times, the activity name and the
 * per-sensor support flags. It also checks that a second export call starts empty.
 */
package com.cytavio.sdk.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The raw export: every reading of the six sensors and the polled battery, drained by each call.
 */
@RunWith(RobolectricTestRunner.class)
public class RawSensorExportTest {

    @Test
    public void rawExportCarriesEveryReadingAndTheBatteryThenStartsAfresh() throws Exception {
        for (int type : TestDevice.SIX_SENSOR_TYPES) {
            TestDevice.addSensor(type);
        }
        // Level 45 of scale 100, charging over USB, so the battery entry should show charge 0.45
        // and the USB plug type.
        TestDevice.stickyBattery(45, 100, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        NPSDK.init(TestDevice.app());
        // An activity is started so that readings carry its name.
        Robolectric.buildActivity(Activity.class).setup();
        for (int i = 1; i <= 2; i++) {
            // With i = 2 the second acceleration is 2, 4, 6, which the x and z checks below read.
            TestDevice.send(Sensor.TYPE_ACCELEROMETER, i, 2 * i, 3 * i);
            TestDevice.send(Sensor.TYPE_GYROSCOPE, 0.5f * i, 0, -i);
            TestDevice.send(Sensor.TYPE_ORIENTATION, 90 * i, 10, -10);
            // Proximity distances are 2 then 5; expecting near then far puts the test device's
            // maximum range above 2 and at most 5.
            TestDevice.send(Sensor.TYPE_PROXIMITY, 3 * i - 1);
            // Pressures are 1000 then 2000 hPa; the second is checked below through
            // SensorManager.getAltitude with a 0.01 tolerance.
            TestDevice.send(Sensor.TYPE_PRESSURE, 1000 * i);
            TestDevice.send(Sensor.TYPE_LIGHT, 100 * i);
        }
        // The battery is polled at the start and then each second.
        Thread.sleep(300);

        JSONObject raw = new JSONObject(NPSDK.getRawSensorDataJSON());
        // Robolectric gives each test fresh preferences, so this is the first launch.
        assertEquals(1, raw.getInt("launchCount"));
        assertTrue(raw.getLong("bootTimestamp") > 0 && raw.getLong("bootTimestamp") <= System.currentTimeMillis());
        assertEquals(NPSDK.getAppStartupTime(), raw.getLong("appStartTimestamp"));

        JSONArray acceleration = TestDevice.list(raw, "accelerationData", "accelerationList");
        assertEquals(2, acceleration.length());
        JSONObject second = acceleration.getJSONObject(1);
        assertEquals(2.0, second.getDouble("x"), 0);
        assertEquals(6.0, second.getDouble("z"), 0);
        assertEquals("android.app.Activity", second.getString("activity"));
        long now = System.currentTimeMillis();
        // time is epoch milliseconds converted from the uptime stamp, so it must fall within the
        // last minute and not in the future.
        assertTrue(second.getLong("time") <= now && second.getLong("time") > now - 60_000);
        assertTrue(raw.getJSONObject("accelerationData").getBoolean("supported"));
        // The report mode is the sensor's own reporting mode, continuous here.
        assertEquals(Sensor.REPORTING_MODE_CONTINUOUS, raw.getJSONObject("accelerationData").getInt("reportMode"));

        assertEquals(-2.0, TestDevice.list(raw, "angularVelocityData", "angularVelocityList").getJSONObject(1).getDouble("z"), 0);
        assertEquals(180.0, TestDevice.list(raw, "orientationData", "orientationList").getJSONObject(1).getDouble("azimuth"), 0);
        JSONArray proximity = TestDevice.list(raw, "proximityData", "proximityList");
        assertTrue(proximity.getJSONObject(0).getBoolean("near"));
        assertFalse(proximity.getJSONObject(1).getBoolean("near"));
        assertEquals(SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 2000),
                TestDevice.list(raw, "altitudeData", "altitudeList").getJSONObject(1).getDouble("altitude"), 0.01);
        assertEquals(200.0, TestDevice.list(raw, "lightData", "lightList").getJSONObject(1).getDouble("lux"), 0);

        JSONObject battery = TestDevice.list(raw, "batteryData", "batteryList").getJSONObject(0);
        assertEquals(0.45, battery.getDouble("charge"), 1e-6);
        assertTrue(battery.getBoolean("isCharging"));
        assertEquals(BatteryManager.BATTERY_PLUGGED_USB, battery.getInt("plugType"));
        // USB-plugged but not full, so the battery was not always USB-connected at full charge.
        assertFalse(raw.getJSONObject("batteryData").getBoolean("isAlwaysUsbConnectAndBatteryFull"));

        // Each call drains the lists, so the next one holds nothing that was sent before it.
        JSONObject next = new JSONObject(NPSDK.getRawSensorDataJSON());
        assertEquals(0, TestDevice.list(next, "accelerationData", "accelerationList").length());
        assertEquals(0, TestDevice.list(next, "lightData", "lightList").length());
    }
}
