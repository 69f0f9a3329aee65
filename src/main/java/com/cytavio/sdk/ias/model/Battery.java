/*
 * Battery reading with charge level, charging flag and plug type. The dispatcher stores it in the
 * raw buffer and, during a touch, also in that touch's record. The setters let the values change
 * after construction, but time and activity are fixed in the BaseEvent constructor.
 */
package com.cytavio.sdk.ias.model;

/**
 * 电池
 */
public class Battery extends BaseEvent {
    float charge;// 当前电池电量（百分比，浮点数范围为0.0~1.0）
    boolean isCharging;//是否充电
    int plugType; //0——无连接，1——交流充电连，2——USB连接，4——无线连接

    /**
     * @param charge     当前电池电量（百分比，浮点数范围为0.0~1.0）
     * @param isCharging 是否充电
     * @param plugType   0——无连接，1——交流充电连，2——USB连接，4——无线连接
     */
    public Battery(float charge, boolean isCharging, int plugType, long timestamp) {
        // Calling super first stamps time and activity at construction, before the battery fields
        // are set.
        super(timestamp);
        this.charge = charge;
        this.isCharging = isCharging;
        this.plugType = plugType;
    }

    public float getCharge() {
        return charge;
    }

    public int getPlugType() {
        return plugType;
    }

    public boolean isCharging() {
        return isCharging;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public void setCharging(boolean charging) {
        isCharging = charging;
    }

    public void setPlugType(int plugType) {
        this.plugType = plugType;
    }
}
