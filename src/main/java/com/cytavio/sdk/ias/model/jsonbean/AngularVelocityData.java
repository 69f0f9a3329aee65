/*
 * Buffers gyroscope angular-velocity samples in a LinkedList and, via SupportableBean, stores the
 * gyroscope's availability and report mode when the object is created.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.AngularVelocity;
import com.cytavio.sdk.ias.sensor.builtinsensor.GyroscopeSensor;

import java.util.LinkedList;
import java.util.List;

public class AngularVelocityData extends SupportableBean implements Clearable {
    List<AngularVelocity> angularVelocityList;

    public AngularVelocityData() {
        angularVelocityList = new LinkedList<>();
    }

    @Override
    public void clear() {
        angularVelocityList.clear();
    }

    /**
     * Returns the live list rather than a copy, so samples the caller adds land directly in this
     * bean and are removed by clear().
     */
    public List<AngularVelocity> getAngularVelocityList() {
        return angularVelocityList;
    }

    @Override
    public int getReportMode() {
        return new GyroscopeSensor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        return new GyroscopeSensor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setAngularVelocityList(List<AngularVelocity> angularVelocityList) {
        this.angularVelocityList = angularVelocityList;
    }
}
