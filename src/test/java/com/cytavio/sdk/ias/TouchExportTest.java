/*
 * Runs a full touch export: two sensors are registered before NPSDK.init, readings and touches are
 * fed through TestDevice on an activity's decor view, and the JSON from
 * getSensorsDataDuringTouchJSON is checked. The order of the send and touch calls decides which
 * readings fall inside a touch, so the assertions depend on that exact sequence. A second export,
 * taken after the last touch ends, checks that only newly finished touches appear.
 */
package com.cytavio.sdk.ias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.hardware.Sensor;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The touch export: each finished touch with its points and the readings made while it lasted.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchExportTest {

    @Test
    public void eachFinishedTouchHoldsItsPointsAndJustTheReadingsDuringIt() throws Exception {
        // Sensors are added before init, so they are already on the sensor manager when init runs.
        TestDevice.addSensor(Sensor.TYPE_ACCELEROMETER);
        TestDevice.addSensor(Sensor.TYPE_LIGHT);
        NPSDK.init(TestDevice.app());
        // setup drives the activity through create, start and resume, so its decor view is
        // attached and can dispatch touches.
        View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();

        // Sent before the first down, so this reading must not appear in any touch.
        TestDevice.send(Sensor.TYPE_ACCELEROMETER, 1, 1, 1);
        TestDevice.touch(decor, MotionEvent.ACTION_DOWN, 100, 10, 20);
        // Both this reading and the light reading come between down and up, so they belong to the
        // first touch.
        TestDevice.send(Sensor.TYPE_ACCELEROMETER, 2, 2, 2);
        TestDevice.send(Sensor.TYPE_LIGHT, 50);
        // A move that batches an older point: it is reported before the move's own point.
        MotionEvent move = MotionEvent.obtain(100, 110, MotionEvent.ACTION_MOVE, 11.114f, 21.456f, 0.5f, 0.123456f, 0, 1, 1, 0, 0);
        // The obtained event has down time 100, event time 110, pressure 0.5 and size 0.123456;
        // this adds a sample at time 120 at (12.5, 22.5) with pressure 0.75 and size 0.25.
        move.addBatch(120, 12.5f, 22.5f, 0.75f, 0.25f, 0);
        decor.dispatchTouchEvent(move);
        TestDevice.touch(decor, MotionEvent.ACTION_UP, 130, 12.5f, 22.5f);
        // Sent after the first up and before the second down, so it belongs to neither touch.
        TestDevice.send(Sensor.TYPE_ACCELEROMETER, 3, 3, 3);
        TestDevice.touch(decor, MotionEvent.ACTION_DOWN, 200, 50, 60);
        TestDevice.touch(decor, MotionEvent.ACTION_UP, 210, 50, 60);
        // A third touch that has not ended is not exported yet.
        TestDevice.touch(decor, MotionEvent.ACTION_DOWN, 300, 70, 80);

        JSONObject export = new JSONObject(NPSDK.getSensorsDataDuringTouchJSON());
        DisplayMetrics metrics = TestDevice.app().getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, export.getInt("screenWidth"));
        assertEquals(metrics.heightPixels, export.getInt("screenHeight"));
        // init is called once in this test, so the launch count is expected to be 1.
        assertEquals(1, export.getInt("launchCount"));
        JSONArray touches = export.getJSONArray("sensorsDataDuringSingleTouchList");
        // Only the two touches that reached ACTION_UP are counted.
        assertEquals(2, touches.length());

        JSONObject first = touches.getJSONObject(0);
        JSONArray points = TestDevice.list(first, "touchData", "touchList");
        // Down, the two samples of the batched move, then up, make four points.
        assertEquals(4, points.length());
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            assertEquals(actions[i], points.getJSONObject(i).getInt("action"));
        }
        JSONObject batched = points.getJSONObject(1);
        // x1 and y1 are expected rounded to two decimals, 11.114 to 11.11 and 21.456 to 21.46, and
        // size to four, 0.123456 to 0.1235; pressure 0.5 is kept exactly.
        assertEquals(11.11, batched.getDouble("x1"), 1e-6);
        assertEquals(21.46, batched.getDouble("y1"), 1e-6);
        assertEquals(0.1235, batched.getDouble("size"), 1e-6);
        assertEquals(0.5, batched.getDouble("pressure"), 0);
        // The historical sample at time 110 comes before the batch's current sample at time 120.
        assertTrue(batched.getLong("time") < points.getJSONObject(2).getLong("time"));
        assertEquals(12.5, points.getJSONObject(2).getDouble("x1"), 0);

        JSONArray during = TestDevice.list(first, "accelerationData", "accelerationList");
        // Only the (2, 2, 2) reading counts: (1, 1, 1) came before the down and (3, 3, 3) after
        // the up.
        assertEquals(1, during.length());
        assertEquals(2.0, during.getJSONObject(0).getDouble("x"), 0);
        assertEquals(50.0, TestDevice.list(first, "lightData", "lightList").getJSONObject(0).getDouble("lux"), 0);
        // The (3, 3, 3) reading came before the second down, so the second touch has no
        // acceleration and only its down and up points.
        assertEquals(0, TestDevice.list(touches.getJSONObject(1), "accelerationData", "accelerationList").length());
        assertEquals(2, TestDevice.list(touches.getJSONObject(1), "touchData", "touchList").length());

        // Ending the third touch at time 310 makes it exportable.
        TestDevice.touch(decor, MotionEvent.ACTION_UP, 310, 70, 80);
        JSONArray next = new JSONObject(NPSDK.getSensorsDataDuringTouchJSON()).getJSONArray("sensorsDataDuringSingleTouchList");
        // The next export holds only that touch, so the two touches already exported are not
        // returned again.
        assertEquals(1, next.length());
        assertEquals(70.0, TestDevice.list(next.getJSONObject(0), "touchData", "touchList").getJSONObject(0).getDouble("x1"), 0);
    }
}
