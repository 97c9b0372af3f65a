/*
 * Holds one service-product or contract record as plain String fields plus a list of
 * BannerListBean entries, read and written only through getters and setters with no checks.
 * FormworkSquareBean carries a list of these as its serviceProductList. Every value, including
 * prices, counts and flags such as isHide, isHot and isMedal, is kept as text, so callers parse or
 * compare it themselves. Two head-image fields exist, lawyerHeadimg and lawyerHeadImg, and the
 * lowercase-i getter merges them.
 */
package com.quaratra.dahongsign.ui.square.beans;

import android.text.TextUtils;

import com.quaratra.dahongsign.ui.main.entity.BannerListBean;

import java.util.List;

public class ContractBean {
    /**
     * Every field starts as null and stays null until a setter or a deserializer fills it; no
     * getter here substitutes a default except getLawyerHeadimg.
     */
    private String contractFile;
    private String browseNum;
    private String describeTxt;
    private String id;
    private String productName;
    private String lawyerId;
    private String serviceName;
    private String type;
    /**
     * Price is held as text, so any arithmetic needs parsing by the caller and can fail on an
     * empty or non-numeric value.
     */
    private String servicePrice;
    private String serviceNum;
    private String lawyerName;
    /**
     * Differs from lawyerHeadImg below only in the case of one letter; both are stored separately
     * and getLawyerHeadimg prefers the other one.
     */
    private String lawyerHeadimg;
    private String responseTime;
    private String sketch;
    private String isHide;
    private String isMedal;
    private String contractDowload;
    private String insertTime;
    private String contractTypeId;
    private String lawyerHeadImg;
    private String userName;
    private String serviceProductId;
    private String contarctName;
    private String lawFirm;
    private String isHot;

    /**
     * Null when never set; the getter returns the stored list itself, so changes made through it
     * alter this bean.
     */
    private List<BannerListBean> bannerList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public String getLawFirm() {
        return lawFirm;
    }

    public void setLawFirm(String lawFirm) {
        this.lawFirm = lawFirm;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLawyerId() {
        return lawyerId;
    }

    public void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getContractTypeId() {
        return contractTypeId;
    }

    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContractFile() {
        return contractFile;
    }

    public void setContractFile(String contractFile) {
        this.contractFile = contractFile;
    }

    public String getDescribeTxt() {
        return describeTxt;
    }

    public void setDescribeTxt(String describeTxt) {
        this.describeTxt = describeTxt;
    }

    public String getContractDowload() {
        return contractDowload;
    }

    public void setContractDowload(String contractDowload) {
        this.contractDowload = contractDowload;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    /**
     * Returns lawyerHeadImg when it is non-null and non-empty, otherwise falls back to
     * lawyerHeadimg, which may itself be null. For example, lawyerHeadImg "" with lawyerHeadimg
     * "a.png" yields "a.png", while lawyerHeadImg "b.png" wins over any value here.
     */
    public String getLawyerHeadimg() {
        if (!TextUtils.isEmpty(lawyerHeadImg)){
            return lawyerHeadImg;
        }
        return lawyerHeadimg;
    }

    /**
     * Sets only the lowercase-i field, so a value written here is hidden by the getter whenever
     * lawyerHeadImg is non-empty.
     */
    public void setLawyerHeadimg(String lawyerHeadimg) {
        this.lawyerHeadimg = lawyerHeadimg;
    }

    public String getIsMedal() {
        return isMedal;
    }

    public void setIsMedal(String isMedal) {
        this.isMedal = isMedal;
    }

    public String getContarctName() {
        return contarctName;
    }

    public void setContarctName(String contarctName) {
        this.contarctName = contarctName;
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
     * Returns the capital-I field as stored, without the fallback that getLawyerHeadimg applies.
     */
    public String getLawyerHeadImg() {
        return lawyerHeadImg;
    }

    public void setLawyerHeadImg(String lawyerHeadImg) {
        this.lawyerHeadImg = lawyerHeadImg;
    }
}
