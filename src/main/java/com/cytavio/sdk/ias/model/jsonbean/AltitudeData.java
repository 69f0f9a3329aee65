/*
 * Collects altitude samples and records, through the SupportableBean constructor, whether the
 * altitude sensor is available and what its report mode is.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Altitude;
import com.cytavio.sdk.ias.sensor.builtinsensor.AltitudeSensor;

import java.util.LinkedList;
import java.util.List;

public class AltitudeData extends SupportableBean implements Clearable{
    List<Altitude> altitudeList;

    public AltitudeData() {
        altitudeList = new LinkedList<>();
    }

    @Override
    public void clear() {
        altitudeList.clear();
    }

    public List<Altitude> getAltitudeList() {
        return altitudeList;
    }

    @Override
    public int getReportMode() {
        // Each call creates a fresh AltitudeSensor from the SDK's application context, so the
        // value read during construction is the one stored in the inherited field.
        return new AltitudeSensor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        return new AltitudeSensor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setAltitudeList(List<Altitude> altitudeList) {
        this.altitudeList = altitudeList;
    }
}
