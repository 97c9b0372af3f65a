/*
 * Mutable float x and y pair, with a getter and a setter for each.
 */
package com.quaratra.dahongsign.entity;

public class PositionBean {
    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
