/*
 * Holds a pair of double bounds, both 0.0 until assigned.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class FeeRangeBean {
    /**
     * 取值范围
     */
    public double maxNumber;
    /**
     * Nothing here enforces that minNumber stays at or below maxNumber.
     */
    public double minNumber;
}
