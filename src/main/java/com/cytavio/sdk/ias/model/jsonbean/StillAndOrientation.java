/*
 * A timestamped event, built on BaseEvent, that records whether the device was still, its
 * orientation, whether the app was in the foreground, and single altitude and light values.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.model.BaseEvent;
import com.cytavio.sdk.ias.model.Orientation;

public class StillAndOrientation extends BaseEvent {
    boolean isStill;
    Orientation orientation;
    boolean isAppForeground;
    /**
     * Single readings rather than lists, unlike the Data beans in this package.
     */
    float altitude;
    float light;

    /**
     * The timestamp is the second argument and goes to BaseEvent; the other five arguments are
     * stored as given, with orientation kept as the passed reference.
     */
    public StillAndOrientation(boolean isStill, long timestamp, Orientation orientation,
                               boolean isAppForeground, float altitude, float light) {
        super(timestamp);
        this.isStill = isStill;
        this.orientation = orientation;
        this.isAppForeground = isAppForeground;
        this.altitude = altitude;
        this.light = light;
    }

    public float getAltitude() {
        return altitude;
    }

    public float getLight() {
        return light;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public boolean isAppForeground() {
        return isAppForeground;
    }

    public boolean isStill() {
        return isStill;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setAppForeground(boolean appForeground) {
        isAppForeground = appForeground;
    }

    public void setLight(float light) {
        this.light = light;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setStill(boolean still) {
        isStill = still;
    }
}
