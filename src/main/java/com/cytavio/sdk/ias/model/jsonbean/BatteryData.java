/*
 * Gathers battery readings and keeps a flag that stays true only while every reading seen so far
 * shows USB power at a charge of exactly 1.0.
 */
package com.cytavio.sdk.ias.model.jsonbean;

import android.os.BatteryManager;

import com.cytavio.sdk.ias.NPSDK;
import com.cytavio.sdk.ias.model.Battery;
import com.cytavio.sdk.ias.sensor.BatteryCaptor;

import java.util.LinkedList;
import java.util.List;

public class BatteryData extends SupportableBean implements Clearable {
    /**
     * Starts true and only ever moves to false; neither clear() nor a later scan sets it back.
     * Example: a reading of (USB, 1.0) keeps it true, then a reading plugged into AC at 1.0 turns
     * it false.
     */
    boolean isAlwaysUsbConnectAndBatteryFull;
    List<Battery> batteryList;

    public BatteryData() {
        isAlwaysUsbConnectAndBatteryFull = true;
        // Each entry added is checked, so the flag falls to false with the first entry that is not
        // USB-plugged at full charge.
        batteryList = new LinkedList<Battery>() {
            @Override
            public boolean add(Battery battery) {
                super.add(battery);
                checkUsbAndBattery();
                return true;
            }
        };
        // The list is still empty here, so this scan leaves the flag true.
        checkUsbAndBattery();
    }

    private void checkUsbAndBattery() {
        for (Battery battery : batteryList) {
            if (battery.getPlugType() != BatteryManager.BATTERY_PLUGGED_USB ||
                    battery.getCharge() != 1.0F) {
                isAlwaysUsbConnectAndBatteryFull = false;
                break;
            }
        }
    }

    @Override
    public void clear() {
        batteryList.clear();
    }

    public List<Battery> getBatteryList() {
        return batteryList;
    }

    @Override
    public int getReportMode() {
        return new BatteryCaptor(NPSDK.getApplicationContext(), null).getReportMode();
    }

    @Override
    public boolean isSupported() {
        return new BatteryCaptor(NPSDK.getApplicationContext(), null).isAvailable();
    }

    public void setBatteryList(List<Battery> batteryList) {
        this.batteryList = batteryList;
        // A list passed in is scanned once here; entries added to it later go through that list's
        // own add and are not checked.
        checkUsbAndBattery();
    }
}
