/*
 * Holds one light level in lux with the timestamp given to BaseEvent.
 */
package com.cytavio.sdk.ias.model;

/**
 * 光照强度
 */
public class Light extends BaseEvent {
    float lux;

    public Light(float lux, long timestamp) {
        super(timestamp);
        this.lux = lux;
    }

    public float getLux() {
        return lux;
    }
}
