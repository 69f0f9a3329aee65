/*
 * Adds the touch samples of one press to the full set of inherited sensor buffers, so each press
 * carries its own header and readings.
 */
package com.cytavio.sdk.ias.model.jsonbean;

/**
 * 单次按压（屏幕）期间对所有传感器采集到的传感器数据队列集合
 */
public class SensorsDataDuringSingleTouch extends RawSensorsData {
    public TouchData touchData;


    public SensorsDataDuringSingleTouch() {
        touchData = new TouchData();
    }

    @Override
    public void clear() {
        touchData.clear();
        super.clear();
    }

    public TouchData getTouchData() {
        return touchData;
    }

    public void setTouchData(TouchData touchData) {
        this.touchData = touchData;
    }
}
