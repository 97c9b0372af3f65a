/*
 * Paged list of SignBuyBean records, with total, page size, current page and page count.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class SignPurchaseResult {

    /**
     * total : 0
     * size : 0
     * current : 0
     * orders : []
     * records : []
     * pages : 0
     */

    public int total;
    public int size;
    public int current;
    public int pages;
    public boolean searchCount;
    /**
     * A wildcard list, so its elements can only be read as Object.
     */
    public List<?> orders;
    public List<SignBuyBean> records;

}
