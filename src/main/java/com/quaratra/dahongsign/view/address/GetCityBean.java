/*
 * Holds a region's id and name and exposes them through CityInterface, so the address selector can
 * list it.
 */
package com.quaratra.dahongsign.view.address;

/**
 * A province, city or district of the address picker.
 */
public class GetCityBean implements CityInterface {
    private String cityId;
    private String cityName;

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public String getCityId() {
        return cityId;
    }
}
