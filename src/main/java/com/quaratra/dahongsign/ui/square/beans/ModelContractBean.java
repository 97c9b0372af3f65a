/*
 * Holds a subset of ContractBean's fields (contarctName, contractDowload, userName,
 * serviceProductId, isMedal, lawyerHeadImg) as plain Strings with getters and setters and no
 * checks.
 */
package com.quaratra.dahongsign.ui.square.beans;

public class ModelContractBean {
    private String contarctName;
    private String contractDowload;
    private String userName;
    private String serviceProductId;
    private String isMedal;
    private String lawyerHeadImg;

    public String getContarctName() {
        return contarctName;
    }

    public void setContarctName(String contarctName) {
        this.contarctName = contarctName;
    }

    public String getIsMedal() {
        return isMedal;
    }

    public void setIsMedal(String isMedal) {
        this.isMedal = isMedal;
    }

    public String getContractDowload() {
        return contractDowload;
    }

    public void setContractDowload(String contractDowload) {
        this.contractDowload = contractDowload;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServiceProductId() {
        return serviceProductId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    /**
     * Unlike ContractBean, only the capital-I head-image field exists here and its getter applies
     * no fallback, so an empty value is returned as is.
     */
    public String getLawyerHeadImg() {
        return lawyerHeadImg;
    }

    public void setLawyerHeadImg(String lawyerHeadImg) {
        this.lawyerHeadImg = lawyerHeadImg;
    }
}
