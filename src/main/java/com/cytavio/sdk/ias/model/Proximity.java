/*
 * Proximity reading reduced to a near/far flag, plus the time and activity from BaseEvent.
 */
package com.cytavio.sdk.ias.model;

/**
 * 接近传感器
 */
public class Proximity extends BaseEvent {
    boolean near;

    public Proximity(boolean isNear, long timestamp) {
        super(timestamp);
        this.near = isNear;
    }

    public boolean isNear() {
        return near;
    }

    public void setNear(boolean near) {
        this.near = near;
    }
}
