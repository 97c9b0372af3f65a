/*
 * Every field is a string, so the state and productType flags are compared as text. Serializable
 * lets a row travel in an Intent or Bundle.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

/**
 * One bill entry of a lawyer. state "1" is a deduction, productType "1" a withdrawal.
 */
public class CashDetailBean implements Serializable {
    public String date;
    public String orderStateTxt;
    public String dateTimeString;
    public String money;
    public String state;
    public String productType;
    public String cashFallreason;
    public String cashState;
    public String vipOrder;
}
