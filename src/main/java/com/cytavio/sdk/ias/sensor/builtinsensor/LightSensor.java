/*
 * Connects the ambient light sensor to BuiltInSensor, turning each reading into a Light event.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Light;

public class LightSensor extends BuiltInSensor {

    public LightSensor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher, Sensor.TYPE_LIGHT);
    }

    @Override
    protected Light toEvent(SensorEvent event, long timestamp) {
        // A light event carries one value, the illuminance in lux, at index 0.
        return new Light(event.values[0], timestamp);
    }

    @Override
    public Class getPojoClass() {
        return Light.class;
    }
}
