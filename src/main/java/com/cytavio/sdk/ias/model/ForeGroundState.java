/*
 * Foreground or background state; SensorEventDispatcher creates one only when the state differs
 * from the last recorded entry.
 */
package com.cytavio.sdk.ias.model;

/**
 * 前台状态
 */
public class ForeGroundState extends BaseEvent {
    boolean isForeground;

    public ForeGroundState(boolean isForeground, long timestamp) {
        super(timestamp);
        this.isForeground = isForeground;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }
}
