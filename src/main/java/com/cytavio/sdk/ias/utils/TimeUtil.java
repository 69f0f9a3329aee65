/*
 * Converts between Android's system clocks and epoch milliseconds by reading each clock at the
 * moment of the call.
 */
package com.cytavio.sdk.ias.utils;

import android.os.SystemClock;

/**
 * SystemClock时间与Unix Epoch时间的换算
 */
public class TimeUtil {
    /**
     * @param uptimeMillis SystemClock.uptimeMillis() 型的时间戳
     * @return 同一时刻的Unix Epoch毫秒数
     */
    public static long getUnixTimestampMillis(long uptimeMillis) {
        // Shifts the current epoch time back by the uptime that has passed since the reading;
        // epoch now 1,000,000, uptime now 5,000 and a reading at 4,200 give 999,200.
        return System.currentTimeMillis() - (SystemClock.uptimeMillis() - uptimeMillis);
    }

    /**
     * @return 设备开机时刻的Unix Epoch毫秒数
     */
    public static long getBootTimestamp() {
        // elapsedRealtime includes deep sleep, unlike uptimeMillis, so this gives the boot time; a
        // change to the wall clock moves the result.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
