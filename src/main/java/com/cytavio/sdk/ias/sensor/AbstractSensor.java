/*
 * Defines what every data source must provide: a context and a dispatcher given at construction,
 * start and stop methods, and availability and report-mode queries; SensorController starts a
 * source only when its isAvailable returns true.
 */
package com.cytavio.sdk.ias.sensor;

import android.content.Context;

import com.cytavio.sdk.ias.datacontroller.SensorEventDispatcher;

/**
 * 传感器抽象类
 */
public abstract class AbstractSensor {

    /**
     * Sentinel a subclass can return from getReportMode when it has no report mode.
     */
    protected static final int ReportModeUnsupported = -1;
    /**
     * 应用程序上下文
     */
    protected Context applicationContext;
    /**
     * 事件分发器
     */
    protected SensorEventDispatcher eventDispatcher;

    protected AbstractSensor(Context context, SensorEventDispatcher eventDispatcher) {
        this.applicationContext = context;
        this.eventDispatcher = eventDispatcher;
    }

    /**
     * 启动监听
     */
    public abstract void startListener();

    /**
     * 结束监听
     */
    public abstract void stopListener();

    /**
     * 获取对应的POJO类型
     *
     * @return 对应的POJO类
     */
    public abstract Class getPojoClass();

    /**
     * 获取报告模式
     *
     * @return 报告模式的编号
     */
    public abstract int getReportMode();

    /**
     * 当前设备是否支持此传感器
     *
     * @return 是否支持
     */
    public abstract boolean isAvailable();
}
