/*
 * Setters only: the app writes x and y, and they are read when the point is serialized.
 */
package com.quaratra.dahongsign.entity;

/**
 * The captcha slider position, sent as {"x":..,"y":..}.
 */
public class Point {
    private double x;
    private double y;

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
