/*
 * Rounds floats to two or four decimal places by going through BigDecimal.
 */
package com.cytavio.sdk.ias.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缩短浮点数的小数位数
 */
public class FieldShortenUtil {
    public static float floatShorten2(float value) {
        return shorten(value, 2);
    }

    public static float floatShorten4(float value) {
        return shorten(value, 4);
    }

    private static float shorten(float value, int scale) {
        // Float.toString gives the shortest decimal, so 0.12345f rounds half up to 0.1235 at scale
        // 4; the result is then the nearest float, not an exact decimal.
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
