/*
 * Does double arithmetic through BigDecimal.valueOf, which uses each double's shortest decimal
 * form, and rounds results half-up to two places.
 */
package com.quaratra.dahongsign.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyMathUtils {

    public static double sub(double a, double b) {
        BigDecimal bigDecimalA = BigDecimal.valueOf(a);
        BigDecimal bigDecimalB = BigDecimal.valueOf(b);
        // For example, sub(0.3, 0.1) gives 0.2, not 0.19999999999999998, and formatDouble(2.345)
        // gives 2.35.
        double result = bigDecimalA.subtract(bigDecimalB).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return result;
    }

    public static double formatDouble(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

}
