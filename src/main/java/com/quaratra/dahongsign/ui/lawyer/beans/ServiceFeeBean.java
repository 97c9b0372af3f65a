/*
 * Holds four public String fields, servicePrice among them as text, with no behaviour or
 * validation.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class ServiceFeeBean {
    public String id;
    public String insertTime;
    public String isHide;
    public String servicePrice;
}
