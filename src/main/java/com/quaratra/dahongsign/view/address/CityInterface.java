/*
 * Gives each listed region a name to display and an id.
 */
package com.quaratra.dahongsign.view.address;

/**
 * A region that the address selector lists.
 */
public interface CityInterface {

    String getCityName();

    String getCityId();
}
