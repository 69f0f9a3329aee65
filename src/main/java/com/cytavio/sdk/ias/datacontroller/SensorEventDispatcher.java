/*
 * Gathers the events that the captors push in and keeps them in three buffers: raw lists per event
 * type, one record per completed touch, and periodic stillness/orientation summaries.
 * dispatchEvent routes each event by its runtime type. Every event goes into the raw buffer, and
 * while a touch is in progress, between DOWN and UP or CANCEL, it is also copied into the current
 * touch record. Every 50 acceleration samples, runPerSecond adds a summary with the latest
 * orientation, altitude, light and foreground values. Each getter replaces its buffer with a fresh
 * one and serialises the old one.
 */
package com.cytavio.sdk.ias.datacontroller;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Acceleration;
import com.cytavio.sdk.ias.model.Altitude;
import com.cytavio.sdk.ias.model.AngularVelocity;
import com.cytavio.sdk.ias.model.BaseEvent;
import com.cytavio.sdk.ias.model.Battery;
import com.cytavio.sdk.ias.model.ForeGroundState;
import com.cytavio.sdk.ias.model.Light;
import com.cytavio.sdk.ias.model.Orientation;
import com.cytavio.sdk.ias.model.Proximity;
import com.cytavio.sdk.ias.model.Touch;
import com.cytavio.sdk.ias.model.jsonbean.RawSensorsData;
import com.cytavio.sdk.ias.model.jsonbean.SensorDataDuringTouchList;
import com.cytavio.sdk.ias.model.jsonbean.SensorsDataDuringSingleTouch;
import com.cytavio.sdk.ias.model.jsonbean.StillAndOrientation;
import com.cytavio.sdk.ias.model.jsonbean.StillAndOrientationList;
import com.cytavio.sdk.ias.utils.ForegroundCheckUtil;
import com.cytavio.sdk.ias.utils.JsonCreatorWithoutLib;
import com.cytavio.sdk.ias.utils.MathUtil;
import com.cytavio.sdk.ias.utils.ScreenSizeUtil;

import java.util.LinkedList;
import java.util.List;

public class SensorEventDispatcher {
    /**
     * The summary is triggered by a sample count, not by a clock, so its real period depends on
     * the accelerometer rate.
     */
    private static final int OneSecondFrequency = 50;
    /**
     * A batch counts as still when the coefficient of variation of its acceleration magnitudes is
     * below this value.
     */
    private static final double CVThreshold = 0.005; //静止判断依据

    private RawSensorsData rawSensorsData = new RawSensorsData();
    private SensorDataDuringTouchList sensorDataDuringTouchList = new SensorDataDuringTouchList();
    private StillAndOrientationList stillAndOrientationList = new StillAndOrientationList();

    // for temp use 用于收集单次Touch期间的数据，一个Touch eventList为一个SensorsDataDuringSingleTouch
    private SensorsDataDuringSingleTouch tempDataDuringTouch = new SensorsDataDuringSingleTouch();
    /**
     * Acceleration samples since the last summary; emptied after each runPerSecond.
     */
    private List<Acceleration> tempAccelerationList = new LinkedList<>();
    /**
     * Stays null until the first Orientation event, so early summaries carry a null orientation.
     */
    private Orientation tempOrientation = null;
    /**
     * Like tempLight, this stays 0 until its first event arrives and then holds the latest
     * reading.
     */
    private float tempAltitude = 0;
    private float tempLight = 0;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; it decides whether non-touch events
     * are copied into the touch record.
     */
    private boolean isTouching = false;

    /**
     * Each sample is reduced to its magnitude, for example (3, 4, 0) gives 5, so only changes in
     * length count and changes in direction do not. Then MathUtil's coefficient of variation is
     * compared with CVThreshold.
     */
    private boolean isStill(List<Acceleration> list) {
        double[] data = new double[list.size()];
        for (int i = 0; i < list.size(); i++) {
            data[i] = Math.sqrt(Math.pow(list.get(i).getX(), 2) + Math.pow(list.get(i).getY(), 2) + Math.pow(list.get(i).getZ(), 2));
        }
        return MathUtil.getCoefficientOfVariation(data) < CVThreshold;
    }

    private void runPerSecond() {
        boolean isStill = isStill(tempAccelerationList);
        // The summary is stamped with uptimeMillis, the same clock that BaseEvent timestamps are
        // converted from.
        stillAndOrientationList.getStillAndOrientationList().add(new StillAndOrientation(isStill, SystemClock.uptimeMillis(), tempOrientation,
                ForegroundCheckUtil.isForeground(), tempAltitude, tempLight));

        //因为每1秒只需要记录1次，因此把前台后台的状态检查放在了这里
        boolean currentForegroundState = ForegroundCheckUtil.isForeground();
        // Only transitions are stored: with foreground readings fg, fg, bg, bg, fg, three entries
        // are added. After getRawSensorDataJSON empties the buffer, the list is empty again, so
        // each drained batch starts with the current state.
        if (rawSensorsData.getForeGroundStateData().getForegroundStateList().isEmpty() ||
                rawSensorsData.getForeGroundStateData().getForegroundStateList().get
                        (rawSensorsData.getForeGroundStateData().getForegroundStateList().size() - 1).isForeground() != currentForegroundState) {
            //和最后一个前台状态不同，或者为第一个，那么加入list
            rawSensorsData.getForeGroundStateData().getForegroundStateList().add(new ForeGroundState(currentForegroundState, SystemClock.uptimeMillis()));
        }
    }

    private void setScreenWidthHeight(SensorDataDuringTouchList sensorDataDuringTouchList) {
        // The screen size is read when the data is drained, not when the touch happened; index 0
        // is the width and index 1 is the height.
        int[] widthHeight = ScreenSizeUtil.getScreenWidthHeight(NPSDK.getApplicationContext());
        sensorDataDuringTouchList.setScreenWidth(widthHeight[0]);
        sensorDataDuringTouchList.setScreenHeight(widthHeight[1]);
    }

    public void dispatchEvent(BaseEvent event) {
        // Null events are ignored, and events of any type not matched below are dropped without
        // being stored.
        if (event == null) {
            return;
        }
        if (event instanceof Acceleration) {
            rawSensorsData.getAccelerationData().getAccelerationList().add((Acceleration) event);
            // Events arriving between ACTION_DOWN and ACTION_UP or ACTION_CANCEL are also copied
            // into the current touch record.
            if (isTouching) {
                tempDataDuringTouch.getAccelerationData().getAccelerationList().add((Acceleration) event);
            }
            tempAccelerationList.add((Acceleration) event);
            // Because of the >= check and the clear that follows, each summary is built from
            // exactly 50 samples.
            if (tempAccelerationList.size() >= OneSecondFrequency) {
                //1秒的加速度记录放进来了，开始收集CV等数据了
                runPerSecond();
                // Cleared only after runPerSecond has read the list, because isStill needs the
                // full batch.
                tempAccelerationList.clear();
            }
        } else if (event instanceof AngularVelocity) {
            rawSensorsData.getAngularVelocityData().getAngularVelocityList().add((AngularVelocity) event);
            if (isTouching) {
                tempDataDuringTouch.getAngularVelocityData().getAngularVelocityList().add((AngularVelocity) event);
            }
        } else if (event instanceof Proximity) {
            rawSensorsData.getProximityData().getProximityList().add((Proximity) event);
            if (isTouching) {
                tempDataDuringTouch.getProximityData().getProximityList().add((Proximity) event);
            }
        } else if (event instanceof Orientation) {
            rawSensorsData.getOrientationData().getOrientationList().add((Orientation) event);
            if (isTouching) {
                tempDataDuringTouch.getOrientationData().getOrientationList().add((Orientation) event);
            }
            // Kept as the latest value for the next summary; altitude and light are handled the
            // same way below.
            tempOrientation = (Orientation) event;
        } else if (event instanceof Altitude) {
            rawSensorsData.getAltitudeData().getAltitudeList().add((Altitude) event);
            if (isTouching) {
                tempDataDuringTouch.getAltitudeData().getAltitudeList().add((Altitude) event);
            }
            tempAltitude = ((Altitude) event).getAltitude();
        } else if (event instanceof Light) {
            rawSensorsData.getLightData().getLightList().add((Light) event);
            if (isTouching) {
                tempDataDuringTouch.getLightData().getLightList().add((Light) event);
            }
            tempLight = ((Light) event).getLux();
        } else if (event instanceof Battery) {
            rawSensorsData.getBatteryData().getBatteryList().add((Battery) event);
            if (isTouching) {
                tempDataDuringTouch.getBatteryData().getBatteryList().add((Battery) event);
            }
        } else if (event instanceof Touch) {
            // Added before the switch so the ACTION_DOWN, ACTION_UP and ACTION_CANCEL events
            // themselves land in the touch record. Other actions are recorded without changing
            // isTouching.
            tempDataDuringTouch.getTouchData().getTouchList().add((Touch) event);
            // ACTION_MOVE and any other action match no case, so isTouching keeps its value. A
            // touch event that arrives outside a touch still stays in the pending record and ends
            // up in the next closed one.
            switch (((Touch) event).getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isTouching = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    isTouching = false;
                    // The finished record is handed over and replaced, so later events cannot
                    // change a record that has already been closed.
                    sensorDataDuringTouchList.getSensorsDataDuringSingleTouchList().add(tempDataDuringTouch);
                    tempDataDuringTouch = new SensorsDataDuringSingleTouch();
                    break;
            }
        }
    }

    public String getRawSensorDataJSON() {
        // The buffer is swapped before serialising, so events dispatched afterwards go into the
        // new object and the returned JSON is a closed snapshot.
        RawSensorsData tempRawSensorData = rawSensorsData;
        rawSensorsData = new RawSensorsData();
        return new JsonCreatorWithoutLib().toJSONString(tempRawSensorData, true);
    }

    public String getSensorsDataDuringTouchJSON() {
        SensorDataDuringTouchList tempTouchList = sensorDataDuringTouchList;
        sensorDataDuringTouchList = new SensorDataDuringTouchList();
        // The screen size is attached to the drained list only, just before it is serialised.
        setScreenWidthHeight(tempTouchList);
        return new JsonCreatorWithoutLib().toJSONString(tempTouchList, true);
    }

    public String getStillAndOrientationJSON() {
        StillAndOrientationList tempStillAndOrientationList = stillAndOrientationList;
        stillAndOrientationList = new StillAndOrientationList();
        return new JsonCreatorWithoutLib().toJSONString(tempStillAndOrientationList, true);
    }
}
