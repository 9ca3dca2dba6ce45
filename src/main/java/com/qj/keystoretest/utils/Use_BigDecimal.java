/*
 * Adds, subtracts and multiplies doubles through BigDecimals built from Double.toString. For
 * example, sum(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
 */
package com.qj.keystoretest.utils;

import java.math.BigDecimal;

/**
 * 金额计算,避免double误差
 */
public class Use_BigDecimal {

    public static double sum(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static double sub(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static double mul(double d1, double d2) {
        return new BigDecimal(Double.toString(d1)).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
    }
}
