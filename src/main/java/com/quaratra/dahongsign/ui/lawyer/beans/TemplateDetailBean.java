/*
 * Holds thirty-four public String fields and no behaviour; every value, page numbers, prices and
 * times included, is text and stays null until assigned.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

public class TemplateDetailBean {

    /**
     * pageNum and pageSize are strings, so paging arithmetic needs Integer.parseInt, which throws
     * on null or non-numeric text.
     */
    public String pageNum;
    public String pageSize;
    public String startTime;
    public String endTime;
    public String state;
    public String errorMsg;
    public String id;
    public String userId;
    public String lawyerId;
    public String lawyerName;
    public String lawyerHeadimg;
    public String serviceName;
    public String servicePrice;
    public String contractTypeId;
    public String contractTypeName;
    public String browseNum;
    public String isHide;
    public String isSelected;
    public String isPublish;
    public String insertTime;
    public String describeTxt;
    public String contractFile;
    public String fileName;
    public String contractImg;
    public String contractDowload;
    public String isSale;
    public String ischarge;
    public String type;
    public String isOpenMaskSwitch;
    public String isJoinUserModel;
    public String sketch;
    public String serviceTime;
    public String responseTime;
    public String serviceNum;
}
