/*
 * Same shape as BaseMultiQuickItem but with a typed ContractBean payload, so no cast is needed.
 * Nothing here requires a payload, so the banner row may carry null.
 */
package com.quaratra.dahongsign.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;

/**
 * Row of the template list: itemType 0 is the banner row, 1 a contract template.
 */
public class ContractMultiQuickItem implements MultiItemEntity {
    private int itemType;
    public ContractBean mObject;

    public ContractMultiQuickItem(int itemType, ContractBean mObject) {
        this.itemType = itemType;
        this.mObject = mObject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
