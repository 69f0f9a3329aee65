/*
 * Wraps a list of per-touch sensor snapshots together with the screen height and width and the
 * OuterBean header of launch count and timestamps.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import java.util.LinkedList;
import java.util.List;

public class SensorDataDuringTouchList extends OuterBean implements Clearable {
    /**
     * Both screen dimensions stay 0 until their setters are called, because the constructor does
     * not fill them.
     */
    int screenHeight;
    int screenWidth;
    List<SensorsDataDuringSingleTouch> sensorsDataDuringSingleTouchList;

    public SensorDataDuringTouchList() {
        sensorsDataDuringSingleTouchList = new LinkedList<>();
    }

    @Override
    public void clear() {
        // Empties only the touch list; the screen size and header values survive.
        sensorsDataDuringSingleTouchList.clear();
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public List<SensorsDataDuringSingleTouch> getSensorsDataDuringSingleTouchList() {
        return sensorsDataDuringSingleTouchList;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSensorsDataDuringSingleTouchList(List<SensorsDataDuringSingleTouch> sensorsDataDuringSingleTouchList) {
        this.sensorsDataDuringSingleTouchList = sensorsDataDuringSingleTouchList;
    }
}
