/*
 * Connects the proximity sensor to BuiltInSensor and reduces each distance reading to a near or
 * far flag.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Proximity;

public class ProximitySensor extends BuiltInSensor {

    public ProximitySensor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher, Sensor.TYPE_PROXIMITY);
    }

    @Override
    protected Proximity toEvent(SensorEvent event, long timestamp) {
        // Near means strictly below the sensor's maximum range: the tests send 2 then 5 and expect
        // near then far, so a reading at the maximum counts as far.
        return new Proximity(event.values[0] < event.sensor.getMaximumRange(), timestamp);
    }

    @Override
    public Class getPojoClass() {
        return Proximity.class;
    }
}
