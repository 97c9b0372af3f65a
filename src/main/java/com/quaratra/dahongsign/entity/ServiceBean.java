package com.quaratra.dahongsign.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

/**
 * Lawyer service item, Serializable and usable as a wheel picker entry.
 */
public class ServiceBean implements Serializable, TextProvider {
    /**
     * endTime : null
     * browseNum : 0
     * describeTxt : null
     * insertTime : 2022-05-26 10:27:20
     * contractImg : group397/M00/00/EA/rBJjyWKQiE2AEyJ3AACVOYX_0y8567.png
     * lawyerId : 240806846773727232
     * isHide : 0
     * responseTime : 3小时
     * ischarge : null
     * isSale : null
     * serviceName : 企业设立
     * pageNum : null
     * state : 0
     * pageSize : null
     * startTime : null
     * contractDowload : layerFile/contractFile/2022-05-26/细的p头像2_111.jpeg
     * isPublish : 2
     * id : 002da6fa57654f4d858c108640ecd49a
     * serviceTime : 1小时
     * servicePrice : 0-50,000,000人民币
     */

    public Object endTime;
    public String browseNum;
    public Object describeTxt;
    public String insertTime;
    public String contractImg;
    public String lawyerId;
    /**
     * isHide and isSelected are boxed Integers, so they can be null; unbox them only after a null
     * check.
     */
    public Integer isHide;
    public String responseTime;
    public Object ischarge;
    public Object isSale;
    public String serviceName;
    public Object pageNum;
    public int state;
    public Object pageSize;
    public Object startTime;
    public String contractDowload;
    public int isPublish; // 2 已经上架
    public String id;
    public String serviceTime;
    public String servicePrice;
    public int serviceNum;
    public String fileName;
    public String contractFile;
    public String type;
    /**
     * contractTypeName : string 合同类别名称
     * contractTypeId : string 合同类别id
     * userId : s
     * sketch : string
     * errorMsg : string 不同意原因
     */
    public String contractTypeName;
    public String contractTypeId;
    /**
     * userId is an Integer here, while lawyerId is a String.
     */
    public Integer userId;
    public String sketch;
    public String errorMsg;

    /**
     * 是否被选中
     */
    public Integer isSelected;

    /**
     * The picker shows serviceName; a null name gives a null label.
     */
    @Override
    public String provideText() {
        return this.serviceName;
    }
}
