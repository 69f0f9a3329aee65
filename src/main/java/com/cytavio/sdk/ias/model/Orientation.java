/*
 * Holds one orientation reading as azimuth, pitch and roll, in the order OrientationSensor reads
 * them from the event.
 */
package com.cytavio.sdk.ias.model;

/**
 * 方向
 */
public class Orientation extends BaseEvent {
    float azimuth;
    float pitch;
    float roll;

    public Orientation(float azimuth, float pitch, float roll, long timestamp) {
        super(timestamp);
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }
}
