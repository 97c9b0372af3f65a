/*
 * One month of bill entries: a date label and its CashDetailBean list.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class LawyerBillBean {

    /**
     * date : 2022年07月
     */

    public String date;
    public List<CashDetailBean> list;
}
