/*
 * Stores one contact record in public string fields; type and isHide are string codes, not
 * booleans.
 */
package com.quaratra.dahongsign.ui.sign.beans;

public class MyContactBean {
    public String id;
    public String userId;
    public String contactsName;
    public String enterpriseId;
    public String contactsEnterpriseName;
    public String contactsPhone;
    public String type;//联系人类型 1个人 2企业
    public String insertTime;
    public String keywordsTxt;
    public String isHide;//是否隐藏 1是 0否
}
