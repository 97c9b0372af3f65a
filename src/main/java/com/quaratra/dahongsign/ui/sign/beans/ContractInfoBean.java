/*
 * Plain holder for a contract's settings. It keeps price, type, sale flag, sign count, user id and
 * service product id, all as strings, plus a list of ParentEntity groups. Each field has a getter
 * and a setter with no checks or conversion.
 */
package com.quaratra.dahongsign.ui.sign.beans;

import java.util.List;

/**
 * 合同所有参数
 */

public class ContractInfoBean {

    private String servicePrice;
    private String type;
    /**
     * The groups whose child entities hold the individual contract parameters.
     */
    private List<ParentEntity> parentList;
    private String isSale;
    private String signNum;
    private String userId;
    private String serviceProductId;

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this bean.
     */
    public List<ParentEntity> getParentList() {
        return parentList;
    }

    public void setParentList(List<ParentEntity> parentList) {
        this.parentList = parentList;
    }

    public String getIsSale() {
        return isSale;
    }

    public void setIsSale(String isSale) {
        this.isSale = isSale;
    }


    public String getSignNum() {
        return signNum;
    }

    public void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }
}
