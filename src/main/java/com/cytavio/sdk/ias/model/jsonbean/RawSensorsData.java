/*
 * Groups one buffer per source (acceleration, altitude, angular velocity, battery, foreground
 * state, light, orientation and proximity) under the launch-count and timestamp header from
 * OuterBean. Building it creates all eight sub-beans. Seven of them each build two sensor or
 * captor objects while their SupportableBean constructor records support and report mode;
 * foreground state has none. clear() empties every buffer but keeps the sub-bean objects and the
 * header values.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import com.cytavio.sdk.ias.utils.LaunchCountIncrementUtil;

/**
 * 纯粹的传感器数据以及launchCount
 */
public class RawSensorsData extends OuterBean implements Clearable {
    /**
     * This field hides OuterBean's launchCount. The superclass constructor already fills that one,
     * this one is filled again from the same utility, and getLaunchCount and setLaunchCount below
     * read and write only this copy.
     */
    public int launchCount;
    public AccelerationData accelerationData;
    public AltitudeData altitudeData;
    public AngularVelocityData angularVelocityData;
    public BatteryData batteryData;
    public ForeGroundStateData foreGroundStateData;
    public LightData lightData;
    public OrientationData orientationData;
    public ProximityData proximityData;

    public RawSensorsData() {
        this.launchCount = LaunchCountIncrementUtil.getAppLaunchCount();
        accelerationData = new AccelerationData();
        altitudeData = new AltitudeData();
        angularVelocityData = new AngularVelocityData();
        batteryData = new BatteryData();
        foreGroundStateData = new ForeGroundStateData();
        lightData = new LightData();
        orientationData = new OrientationData();
        proximityData = new ProximityData();
    }

    @Override
    public void clear() {
        // Only the sample lists are emptied; launchCount and the inherited timestamps are left as
        // they were, and BatteryData's USB-and-full flag is not reset.
        accelerationData.clear();
        altitudeData.clear();
        angularVelocityData.clear();
        batteryData.clear();
        foreGroundStateData.clear();
        lightData.clear();
        orientationData.clear();
        proximityData.clear();
    }

    public AccelerationData getAccelerationData() {
        return accelerationData;
    }

    public AltitudeData getAltitudeData() {
        return altitudeData;
    }

    public AngularVelocityData getAngularVelocityData() {
        return angularVelocityData;
    }

    public BatteryData getBatteryData() {
        return batteryData;
    }

    public ForeGroundStateData getForeGroundStateData() {
        return foreGroundStateData;
    }

    /**
     * Overridden so callers see this class's own launchCount rather than the hidden superclass
     * field.
     */
    @Override
    public int getLaunchCount() {
        return launchCount;
    }

    public LightData getLightData() {
        return lightData;
    }

    public OrientationData getOrientationData() {
        return orientationData;
    }

    public ProximityData getProximityData() {
        return proximityData;
    }

    public void setAccelerationData(AccelerationData accelerationData) {
        this.accelerationData = accelerationData;
    }

    public void setAltitudeData(AltitudeData altitudeData) {
        this.altitudeData = altitudeData;
    }

    public void setAngularVelocityData(AngularVelocityData angularVelocityData) {
        this.angularVelocityData = angularVelocityData;
    }

    public void setBatteryData(BatteryData batteryData) {
        this.batteryData = batteryData;
    }

    public void setForeGroundStateData(ForeGroundStateData foreGroundStateData) {
        this.foreGroundStateData = foreGroundStateData;
    }

    @Override
    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public void setLightData(LightData lightData) {
        this.lightData = lightData;
    }

    public void setOrientationData(OrientationData orientationData) {
        this.orientationData = orientationData;
    }

    public void setProximityData(ProximityData proximityData) {
        this.proximityData = proximityData;
    }
}
