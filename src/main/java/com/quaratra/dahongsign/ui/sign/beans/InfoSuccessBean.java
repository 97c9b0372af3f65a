/*
 * Holds three strings, image URLs, contract price and signing contract id, behind plain getters
 * and setters with no checks or conversion.
 */
package com.quaratra.dahongsign.ui.sign.beans;

public class InfoSuccessBean {
    private String imgUrls;
    private String contractPrice;
    private String signContractId;

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getSignContractId() {
        return signContractId;
    }

    public void setSignContractId(String signContractId) {
        this.signContractId = signContractId;
    }
}
