/*
 * Holds one gyroscope reading on three axes; it has no getters, so its fields reach the export
 * through reflection.
 */
package com.cytavio.sdk.ias.model;

/**
 * 角速度（陀螺仪）
 */
public class AngularVelocity extends BaseEvent {
    float x;
    float y;
    float z;

    public AngularVelocity(float x, float y, float z, long timestamp) {
        super(timestamp);
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
