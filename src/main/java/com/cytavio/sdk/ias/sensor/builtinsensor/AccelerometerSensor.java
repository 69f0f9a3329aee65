/*
 * Connects the accelerometer to BuiltInSensor's listening and dispatch: BuiltInSensor registers
 * for the type passed here and hands each reading to toEvent, which copies values 0 to 2 into an
 * Acceleration.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Acceleration;

public class AccelerometerSensor extends BuiltInSensor {

    public AccelerometerSensor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher, Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected Acceleration toEvent(SensorEvent event, long timestamp) {
        return new Acceleration(event.values[0], event.values[1], event.values[2], timestamp);
    }

    /**
     * Names the same class that toEvent builds, so the two change together.
     */
    @Override
    public Class getPojoClass() {
        return Acceleration.class;
    }
}
