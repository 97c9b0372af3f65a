/*
 * Groups signing options into a personal side and an enterprise side. Each side has a seal list of
 * SealModeBean and a list of top contacts of SignDotBean. All four lists are private, have plain
 * accessors and start null until set.
 */
package com.quaratra.dahongsign.ui.sign.beans;

import java.util.List;

//合同签约
public class SignModeBean {


    private List<SealModeBean> personalMode;//个人电子印票列表

    private List<SignDotBean> enterpriseTopContacts;//顶部联系人头像

    private List<SealModeBean> enterpriseMode;//企业电子印票列表

    public List<SealModeBean> getPersonalMode() {
        return personalMode;
    }

    public void setPersonalMode(List<SealModeBean> personalMode) {
        this.personalMode = personalMode;
    }

    public List<SignDotBean> getEnterpriseTopContacts() {
        return enterpriseTopContacts;
    }

    public void setEnterpriseTopContacts(List<SignDotBean> enterpriseTopContacts) {
        this.enterpriseTopContacts = enterpriseTopContacts;
    }

    public List<SealModeBean> getEnterpriseMode() {
        return enterpriseMode;
    }

    public void setEnterpriseMode(List<SealModeBean> enterpriseMode) {
        this.enterpriseMode = enterpriseMode;
    }

    public List<SignDotBean> getPersonalTopContacts() {
        return personalTopContacts;
    }

    public void setPersonalTopContacts(List<SignDotBean> personalTopContacts) {
        this.personalTopContacts = personalTopContacts;
    }

    /**
     * Declared after its accessors; field order does not change behaviour, and it starts null like
     * the other lists.
     */
    private List<SignDotBean> personalTopContacts; //顶部联系人头像


}
