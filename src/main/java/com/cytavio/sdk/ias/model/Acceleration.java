/*
 * Holds one accelerometer reading on three axes plus the timestamp given to BaseEvent; the export
 * writes x, y and z under these field names.
 */
package com.cytavio.sdk.ias.model;

/**
 * 加速度
 */
public class Acceleration extends BaseEvent {
    float x;
    float y;
    float z;

    public Acceleration(float x, float y, float z, long timestamp) {
        super(timestamp);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
