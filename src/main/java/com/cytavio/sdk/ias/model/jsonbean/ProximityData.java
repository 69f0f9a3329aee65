/*
 * Collects proximity readings, with the proximity sensor's availability and report mode read once
 * by the SupportableBean constructor.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Proximity;
import com.cytavio.sdk.ias.sensor.builtinsensor.ProximitySensor;

import java.util.LinkedList;
import java.util.List;

public class ProximityData extends SupportableBean implements Clearable{
    List<Proximity> proximityList;

    public ProximityData() {
        proximityList = new LinkedList<>();
    }

    @Override
    public void clear() {
        proximityList.clear();
    }

    public List<Proximity> getProximityList() {
        // Returns the backing list itself; callers add readings to it, and clear() empties it
        // without replacing it.
        return proximityList;
    }

    @Override
    public int getReportMode() {
        // A fresh ProximitySensor is built per call; its value is stored only during construction.
        return new ProximitySensor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        return new ProximitySensor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setProximityList(List<Proximity> proximityList) {
        this.proximityList = proximityList;
    }
}
