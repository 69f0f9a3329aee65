/*
 * Computes the coefficient of variation using the population variance, which divides by n rather
 * than n - 1; for example {2, 4} has mean 3, variance 1 and result 1/3.
 */
package com.cytavio.sdk.ias.utils;

public class MathUtil {
    /**
     * @return 变异系数：标准差除以平均值
     */
    public static double getCoefficientOfVariation(double[] data) {
        double mean = 0;
        for (double d : data) {
            mean += d;
        }
        mean /= data.length;
        double variance = 0;
        for (double d : data) {
            variance += (d - mean) * (d - mean);
        }
        variance /= data.length;
        // An empty array gives NaN, and a zero mean gives infinity or NaN.
        return Math.sqrt(variance) / mean;
    }
}
