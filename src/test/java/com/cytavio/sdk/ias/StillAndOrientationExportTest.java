/*
 * Sends 199 accelerometer readings in batches around orientation, pressure and light readings and
 * an activity stop, then checks the three per-second entries. The first has no other readings yet,
 * the second carries the latest of them and foreground true, and the third is moving and in the
 * background. The foreground changes also reach the raw export once each.
 */
package com.cytavio.sdk.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The per-second summary: one entry for each 50 accelerometer readings.
 */
@RunWith(RobolectricTestRunner.class)
public class StillAndOrientationExportTest {

    private static void accelerations(int count, boolean varied) {
        for (int i = 0; i < count; i++) {
            // x and y are 0, so each reading's size is z: steady batches alternate 9.8 and 9.81,
            // spreading 0.005 about 9.805, and varied ones alternate 2 and 18, spreading 8 about
            // 10.
            float z = varied ? (i % 2 == 0 ? 2f : 18f) : 9.8f + (i % 2) * 0.01f;
            TestDevice.send(Sensor.TYPE_ACCELEROMETER, 0, 0, z);
        }
    }

    @Test
    public void fiftyReadingsMakeOneEntryWithTheLatestOtherReadings() throws Exception {
        for (int type : TestDevice.SIX_SENSOR_TYPES) {
            TestDevice.addSensor(type);
        }
        NPSDK.init(TestDevice.app());
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();

        // Before any orientation, altitude or light reading.
        accelerations(50, false);
        TestDevice.send(Sensor.TYPE_ORIENTATION, 30, 40, 50);
        TestDevice.send(Sensor.TYPE_PRESSURE, 900);
        TestDevice.send(Sensor.TYPE_LIGHT, 321);
        accelerations(50, false);
        // Stopping the only activity drops the started count to zero, so later entries are in the
        // background.
        activity.pause().stop();
        accelerations(50, true);
        // These 49 readings fall one short of a fourth entry, so 199 readings give three entries.
        accelerations(49, true);

        JSONArray entries = new JSONObject(NPSDK.getStillAndOrientationJSON()).getJSONArray("stillAndOrientationList");
        assertEquals(3, entries.length());
        JSONObject early = entries.getJSONObject(0);
        assertTrue(early.getBoolean("isStill"));
        assertTrue(early.isNull("orientation"));
        // Altitude and light stay 0 until a reading of their own arrives, while orientation stays
        // null.
        assertEquals(0.0, early.getDouble("altitude"), 0);
        assertEquals(0.0, early.getDouble("light"), 0);

        JSONObject still = entries.getJSONObject(1);
        assertTrue(still.getBoolean("isStill"));
        assertTrue(still.getBoolean("isAppForeground"));
        assertEquals(40.0, still.getJSONObject("orientation").getDouble("pitch"), 0);
        assertEquals(SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 900), still.getDouble("altitude"), 0.01);
        assertEquals(321.0, still.getDouble("light"), 0);

        JSONObject moving = entries.getJSONObject(2);
        assertFalse(moving.getBoolean("isStill"));
        assertFalse(moving.getBoolean("isAppForeground"));

        // The foreground state goes to the raw export once, and again when it changes.
        JSONArray states = TestDevice.list(new JSONObject(NPSDK.getRawSensorDataJSON()), "foreGroundStateData", "foregroundStateList");
        assertEquals(2, states.length());
        assertTrue(states.getJSONObject(0).getBoolean("isForeground"));
        assertFalse(states.getJSONObject(1).getBoolean("isForeground"));

        // Reading the summary also drains it.
        assertEquals(0, new JSONObject(NPSDK.getStillAndOrientationJSON()).getJSONArray("stillAndOrientationList").length());
    }
}
