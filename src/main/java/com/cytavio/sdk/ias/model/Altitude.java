/*
 * Holds one altitude in metres, computed by AltitudeSensor from a pressure reading, plus the
 * timestamp given to BaseEvent.
 */
package com.cytavio.sdk.ias.model;

/**
 * 海拔（由气压计算）
 */
public class Altitude extends BaseEvent {
    float altitude;

    public Altitude(float altitude, long timestamp) {
        super(timestamp);
        this.altitude = altitude;
    }

    public float getAltitude() {
        return altitude;
    }
}
