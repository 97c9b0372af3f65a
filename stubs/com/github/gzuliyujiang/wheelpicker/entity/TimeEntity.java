// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: an hour and minute.
package com.github.gzuliyujiang.wheelpicker.entity;

public class TimeEntity {
    private int hour;
    private int minute;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
