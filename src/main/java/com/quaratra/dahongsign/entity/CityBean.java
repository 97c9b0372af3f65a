/*
 * City row for a wheel picker: provideText gives the picker address_name, which is null if it was
 * never set.
 */
package com.quaratra.dahongsign.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class CityBean implements TextProvider {
    public String address_name;

    /**
     * The city picker shows address_name.
     */
    @Override
    public String provideText() {
        return address_name;
    }
}
