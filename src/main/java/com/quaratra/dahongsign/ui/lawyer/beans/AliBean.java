/*
 * Pairs two public String fields, uid and nickName, with no behaviour.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class AliBean {
    public String uid;
    public String nickName;
}
