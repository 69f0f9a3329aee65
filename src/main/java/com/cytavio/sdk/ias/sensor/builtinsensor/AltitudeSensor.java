/*
 * Turns barometer readings into Altitude events through BuiltInSensor's listener.
 */
package com.cytavio.sdk.ias.sensor.builtinsensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;
import com.cytavio.sdk.ias.model.Altitude;

public class AltitudeSensor extends BuiltInSensor {

    public AltitudeSensor(Context context, SensorEventDispatcher eventDispatcher) {
        super(context, eventDispatcher, Sensor.TYPE_PRESSURE);
    }

    @Override
    protected Altitude toEvent(SensorEvent event, long timestamp) {
        // values[0] is pressure in hPa, and getAltitude compares it with standard sea-level
        // pressure, so a reading of 1013.25 gives 0 m and lower readings give higher altitudes.
        return new Altitude(SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, event.values[0]), timestamp);
    }

    @Override
    public Class getPojoClass() {
        return Altitude.class;
    }
}
