/*
 * Common base for all event models: the constructor stamps each event with a Unix-epoch time
 * converted from an uptime timestamp by TimeUtil, and with the name of the current activity.
 */
package com.cytavio.sdk.ias.model;

import com.cytavio.sdk.ias.utils.ActivityNameUtil;
import com.cytavio.sdk.ias.utils.TimeUtil;

/**
 * 事件基类
 */
public class BaseEvent {
    public long time;// 事件触发的时间（绝对时间，Unix Epoch）
    /**
     * Captured when the event is constructed, not when it is dispatched or serialised.
     */
    public String activity;

    /**
     * @param timestamp SystemClock.uptimeMillis(),用于和SystemClock型的时间戳同步，避免传感器事件时间戳的不准确
     */
    public BaseEvent(long timestamp) {
        this.time = TimeUtil.getUnixTimestampMillis(timestamp);//为了和传感器、Touch事件同步
        activity = ActivityNameUtil.getCurrentActivityName();
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
