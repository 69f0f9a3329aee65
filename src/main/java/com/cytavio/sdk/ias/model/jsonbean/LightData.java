/*
 * Accumulates light samples, with the light sensor's availability and report mode captured by the
 * SupportableBean constructor at creation.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Light;
import com.cytavio.sdk.ias.sensor.builtinsensor.LightSensor;

import java.util.LinkedList;
import java.util.List;

public class LightData extends SupportableBean implements Clearable {
    List<Light> lightList;

    public LightData() {
        lightList = new LinkedList<>();
    }

    @Override
    public void clear() {
        lightList.clear();
    }

    public List<Light> getLightList() {
        return lightList;
    }

    @Override
    public int getReportMode() {
        return new LightSensor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        // A new LightSensor is built on each call; the only stored copy of the answer is the one
        // the superclass took during construction.
        return new LightSensor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setLightList(List<Light> lightList) {
        this.lightList = lightList;
    }
}
