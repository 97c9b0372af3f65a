/*
 * Generic wrapper of a count and one list of items.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class CountResultBean<T> {
    public int count;
    public List<T> list;
}
