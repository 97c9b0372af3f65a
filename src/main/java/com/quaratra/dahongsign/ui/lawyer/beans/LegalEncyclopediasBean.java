/*
 * Holds a record of twelve private String fields, each reached through a matching getter and
 * setter that read or write the field directly, with no checks, copying or conversion. Every field
 * starts null and stays null until its setter runs, so any getter may return null.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class LegalEncyclopediasBean {

    private String id;
    private String lawyerId;
    private String encyclopediasTitle;
    private String encyclopediasImg;
    private String encyclopediasLable;
    private String encyclopediasContent;
    /**
     * Kept as text rather than a number, so counting or sorting by it needs parsing first, which
     * fails on null or non-numeric values.
     */
    private String browseNum;
    /**
     * Like isSelected, this is a String rather than a boolean, so any test of it is a text
     * comparison.
     */
    private String isHide;
    /**
     * Held as raw text; no date parsing or format check happens in this class.
     */
    private String insertTime;
    private String isSelected;
    private String lawyerName;
    private String lawyerHeadImg;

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

    public String getEncyclopediasTitle() {
        return encyclopediasTitle;
    }

    public void setEncyclopediasTitle(String encyclopediasTitle) {
        this.encyclopediasTitle = encyclopediasTitle;
    }

    public String getEncyclopediasImg() {
        return encyclopediasImg;
    }

    public void setEncyclopediasImg(String encyclopediasImg) {
        this.encyclopediasImg = encyclopediasImg;
    }

    public String getEncyclopediasLable() {
        return encyclopediasLable;
    }

    public void setEncyclopediasLable(String encyclopediasLable) {
        this.encyclopediasLable = encyclopediasLable;
    }

    public String getEncyclopediasContent() {
        return encyclopediasContent;
    }

    public void setEncyclopediasContent(String encyclopediasContent) {
        this.encyclopediasContent = encyclopediasContent;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    /**
     * Accepts any string, null or non-numeric text included, and stores it exactly as given.
     */
    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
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

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public String getLawyerHeadImg() {
        return lawyerHeadImg;
    }

    public void setLawyerHeadImg(String lawyerHeadImg) {
        this.lawyerHeadImg = lawyerHeadImg;
    }
}
