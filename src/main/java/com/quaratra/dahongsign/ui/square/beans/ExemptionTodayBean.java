/*
 * Holds one entry of FormworkSquareBean's exemptionTodayList as seven String fields behind plain
 * getters and setters with no validation. It reuses the field names lawyerId, serviceProductId,
 * insertTime and contractDowload that ContractBean also has.
 */
package com.quaratra.dahongsign.ui.square.beans;

public class ExemptionTodayBean {
    private String id;
    private String serviceProductName;
    private String serviceProductId;
    private String lawyerId;
    /**
     * Kept apart from insertTime; both are raw strings and nothing here parses or compares them.
     */
    private String time;
    private String insertTime;
    private String contractDowload;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceProductName() {
        return serviceProductName;
    }

    public void setServiceProductName(String serviceProductName) {
        this.serviceProductName = serviceProductName;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public String getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getContractDowload() {
        return contractDowload;
    }

    public void setContractDowload(String contractDowload) {
        this.contractDowload = contractDowload;
    }
}
