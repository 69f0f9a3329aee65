/*
 * Runs NPSDK.init twice on a Robolectric device that lacks only the light sensor and checks that
 * the second call changes nothing: five listeners, one counted launch, and light reported
 * unsupported. It then starts an activity and checks that the foreground check turns true and that
 * a reading is tagged with the activity's name.
 */
package com.cytavio.sdk.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;

import com.cytavio.sdk.ias.utils.ForegroundCheckUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The start: NPSDK.init as an app's onCreate calls it, on a device without a light sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class NPSDKInitTest {

    @Test
    public void initStartsWhatTheDeviceHasCountsTheLaunchAndRunsOnce() throws Exception {
        // Light is the one type left out, which is why five listeners and an unsupported light
        // entry are expected below.
        for (int type : TestDevice.SIX_SENSOR_TYPES) {
            if (type != Sensor.TYPE_LIGHT) {
                TestDevice.addSensor(type);
            }
        }
        // Four earlier launches, as the app's preferences keep them.
        TestDevice.app().getSharedPreferences("com.cytavio.sdk.ias", Context.MODE_PRIVATE).edit().putInt("launchCount", 4).commit();
        // Taken before init as a lower bound for the recorded startup time.
        long before = System.currentTimeMillis();
        // init prints unsupported sensors to System.out, so the stream is swapped for a buffer and
        // restored in finally even if init throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            NPSDK.init(TestDevice.app());
            NPSDK.init(TestDevice.app());
        } finally {
            System.setOut(out);
        }

        assertTrue(NPSDK.getAppStartupTime() >= before);
        assertTrue(printed.toString().contains("Sensor com.cytavio.sdk.ias.sensor.builtinsensor.LightSensor: Not supported"));
        // Five sensors listened to once, though init was called twice.
        assertEquals(5, TestDevice.sensorManager().getListeners().size());
        assertFalse(ForegroundCheckUtil.isForeground());

        // setup takes the activity through create, start and resume, which the lifecycle callbacks
        // record as foreground and as the current activity name.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ForegroundCheckUtil.isForeground());
        TestDevice.send(Sensor.TYPE_ACCELEROMETER, 1f, 2f, 3f);

        JSONObject raw = new JSONObject(NPSDK.getRawSensorDataJSON());
        // The seeded 4 plus one launch; counting the second call would have given 6.
        assertEquals(5, raw.getInt("launchCount"));
        assertEquals("android.app.Activity", TestDevice.list(raw, "accelerationData", "accelerationList").getJSONObject(0).getString("activity"));
        assertTrue(raw.getJSONObject("accelerationData").getBoolean("supported"));
        assertFalse(raw.getJSONObject("lightData").getBoolean("supported"));
        // -1 is the report mode exported for a sensor the device lacks.
        assertEquals(-1, raw.getJSONObject("lightData").getInt("reportMode"));
    }
}
