/*
 * Holds a qrcode string, a toWriteUserName and two tip texts.
 */
package com.quaratra.dahongsign.entity;

public class WriteContractResultBean {

    public String qrcode;
    public String toWriteUserName;
    public String tipsOne;
    public String tipsTwo;
}
