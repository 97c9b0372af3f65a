/*
 * Only getters exist, so total and records are set by reflection or not at all; records may be
 * null.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

/**
 * One page of a paged list.
 */
public class ListBean<T> {
    private int total;
    private List<T> records;

    public int getTotal() {
        return total;
    }

    public List<T> getRecords() {
        return records;
    }
}
