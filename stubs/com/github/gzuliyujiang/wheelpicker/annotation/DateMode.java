// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: the date picker's modes.
package com.github.gzuliyujiang.wheelpicker.annotation;

public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
}
