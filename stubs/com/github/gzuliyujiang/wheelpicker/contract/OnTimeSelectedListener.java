// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: told each time the wheels move to a new time.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
