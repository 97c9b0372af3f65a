/*
 * Profit record for one lawyer order, with the amount kept as a string. It implements the adapter
 * library's MultiItemEntity, so multi-type list adapters can ask each row for its view type.
 */
package com.quaratra.dahongsign.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LawyerProfitBean implements MultiItemEntity {

    /**
     * id : c1487d46ab4611ed908e00163e0c43a4
     * insertTime : 2022-07-22 15:09:28
     * orderId : 7ea7d07b9ef011ec8d7d00163e0c43a3
     * profitMoney : 4.88
     * serviceName : 92****ng
     * signLawyerId : baa7d184525d11eca27000163e0c43a3
     * state : 2
     */

    public String id;
    public String insertTime;
    public String orderId;
    public String profitMoney;
    public String serviceName;
    public String signLawyerId;
    public String state;


    @Override
    public int getItemType() {
        // Every instance reports type 0, so a multi-type adapter gives all profit rows one layout.
        return 0;
    }
}
