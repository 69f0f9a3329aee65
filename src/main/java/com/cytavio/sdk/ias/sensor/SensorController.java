/*
 * Holds one process-wide set of sensors and starts or stops them together. Callers fill the set
 * with addSensors or replace it with setSensors before calling startAllSensors. startAllSensors
 * refuses an empty set and skips sensors whose isAvailable is false. stopAllSensors calls stop on
 * every sensor in the set, whether it was started or not.
 */
package com.cytavio.sdk.ias.sensor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 传感器控制器。用于控制传感器获取数据的开始和停止
 */
public class SensorController {
    /**
     * 构造器
     */
    private SensorController() {

    }

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SensorController controller = null;

    /**
     * Being a HashSet, it keeps a sensor instance only once even if it is added twice, and it
     * starts sensors in no defined order.
     */
    private Set<AbstractSensor> sensorSets = new HashSet<>();

    /**
     * 获取对应的单例
     *
     * @return 传感器控制器的单例
     */
    public static SensorController getInstance() {
        if (controller == null) {
            synchronized (SensorController.class) {
                if (controller == null) {
                    controller = new SensorController();
                }
            }
        }
        return controller;
    }

    /**
     * 添加传感器数据
     *
     * @param sensors 要添加的传感器数据
     */
    public void addSensors(AbstractSensor... sensors) {
        Collections.addAll(sensorSets, sensors);
    }

    /**
     * 设置要采用的传感器，并禁用其它的所有传感器
     *
     * @param sensors 将要被采用的传感器数据
     */
    public void setSensors(AbstractSensor... sensors) {
        sensorSets.clear();
        Collections.addAll(sensorSets, sensors);
    }

    /**
     * 启动所有的传感器
     */
    public void startAllSensors() {
        if (sensorSets.isEmpty()) {
            throw new RuntimeException("Please add sensor first!");
        }
        for (AbstractSensor s : sensorSets) {
            // 仅仅去启动支持的传感器
            if (s.isAvailable()) {
                s.startListener();
            } else {
                System.out.println("Sensor " + s.getClass().getName() + ": Not supported");
            }
        }
    }

    /**
     * 中止所有传感器
     */
    public void stopAllSensors() {
        for (AbstractSensor s : sensorSets) {
            s.stopListener();
        }
    }
}
