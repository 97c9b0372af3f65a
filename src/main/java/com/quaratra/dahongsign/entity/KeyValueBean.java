/*
 * Key and value pair for a wheel picker: provideText returns the value, and the key goes along
 * without being shown.
 */
package com.quaratra.dahongsign.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class KeyValueBean implements TextProvider {
    public String key;
    public String value;

    public KeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The picker shows value.
     */
    @Override
    public String provideText() {
        return value;
    }
}
