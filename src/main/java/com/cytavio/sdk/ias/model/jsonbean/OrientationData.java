/*
 * Stores orientation samples in a LinkedList alongside the orientation sensor's support flag and
 * report mode, both taken once when the bean is constructed.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Orientation;
import com.cytavio.sdk.ias.sensor.builtinsensor.OrientationSensor;

import java.util.LinkedList;
import java.util.List;

public class OrientationData extends SupportableBean implements Clearable {
    List<Orientation> orientationList;

    public OrientationData() {
        orientationList = new LinkedList<>();
    }

    @Override
    public void clear() {
        orientationList.clear();
    }

    public List<Orientation> getOrientationList() {
        return orientationList;
    }

    @Override
    public int getReportMode() {
        // Queried by the SupportableBean constructor, which runs before this class's constructor
        // body.
        return new OrientationSensor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        return new OrientationSensor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    /**
     * Replaces the list wholesale; clear() and the getter then act on the list passed in.
     */
    public void setOrientationList(List<Orientation> orientationList) {
        this.orientationList = orientationList;
    }
}
