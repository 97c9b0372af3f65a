// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: told the option the user confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
