/*
 * Reads the default display's full size in pixels through DisplayManager.
 */
package com.cytavio.sdk.ias.utils;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenSizeUtil {
    /**
     * @return 屏幕的{宽, 高}，单位为像素
     */
    public static int[] getScreenWidthHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
