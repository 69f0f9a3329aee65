/*
 * Holds a list of acceleration samples together with the accelerometer's support flag and report
 * mode, which the SupportableBean constructor records once when the bean is built.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Acceleration;
import com.cytavio.sdk.ias.sensor.builtinsensor.AccelerometerSensor;

import java.util.LinkedList;
import java.util.List;

public class AccelerationData extends SupportableBean implements Clearable {
    /**
     * Starts as an empty LinkedList; the getter hands out this same list, so callers add samples
     * through it and clear() empties it in place.
     */
    List<Acceleration> accelerationList;

    public AccelerationData() {
        accelerationList = new LinkedList<>();
    }

    @Override
    public void clear() {
        accelerationList.clear();
    }

    public List<Acceleration> getAccelerationList() {
        return accelerationList;
    }

    @Override
    public int getReportMode() {
        return new AccelerometerSensor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        return new AccelerometerSensor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setAccelerationList(List<Acceleration> accelerationList) {
        this.accelerationList = accelerationList;
    }
}
