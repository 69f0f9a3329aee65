/*
 * Connects the orientation sensor type to BuiltInSensor, turning each reading into an Orientation
 * event.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Orientation;

public class OrientationSensor extends BuiltInSensor {

    public OrientationSensor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher, Sensor.TYPE_ORIENTATION);
    }

    @Override
    protected Orientation toEvent(SensorEvent event, long timestamp) {
        // Indexes 0 to 2 are azimuth, pitch and roll in degrees; the tests send azimuth 180 and
        // read 180 back.
        return new Orientation(event.values[0], event.values[1], event.values[2], timestamp);
    }

    @Override
    public Class getPojoClass() {
        return Orientation.class;
    }
}
