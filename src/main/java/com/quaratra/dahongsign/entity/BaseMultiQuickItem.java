/*
 * Pairs a layout type with an untyped payload for a multi-type adapter. The type is fixed at
 * construction, while the payload stays public and must be cast by whoever reads it.
 */
package com.quaratra.dahongsign.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of a multi-type list: itemType picks the layout and mObject holds the row's data.
 */
public class BaseMultiQuickItem implements MultiItemEntity {
    private int itemType;
    public Object mObject;

    public BaseMultiQuickItem(int itemType, Object mObject) {
        this.itemType = itemType;
        this.mObject = mObject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
