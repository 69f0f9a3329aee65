/*
 * Connects the gyroscope to BuiltInSensor, turning each reading's three values into an
 * AngularVelocity stamped with the uptime BuiltInSensor supplies.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.AngularVelocity;

public class GyroscopeSensor extends BuiltInSensor {

    public GyroscopeSensor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher, Sensor.TYPE_GYROSCOPE);
    }

    @Override
    protected AngularVelocity toEvent(SensorEvent event, long timestamp) {
        // The values are the rotation rates about x, y and z in rad/s, passed through unchanged.
        return new AngularVelocity(event.values[0], event.values[1], event.values[2], timestamp);
    }

    @Override
    public Class getPojoClass() {
        return AngularVelocity.class;
    }
}
