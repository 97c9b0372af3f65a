/*
 * Callback for a picked region that passes the selector itself together with the region, its level
 * and its row.
 */
package com.quaratra.dahongsign.view.address;

/**
 * A region was picked in the address selector: tab is the level (0 province, 1 city, 2 district)
 * and pos the row.
 */
public interface OnItemClickListener {

    void itemClick(AddressSelector addressSelector, CityInterface city, int tab, int pos);
}
