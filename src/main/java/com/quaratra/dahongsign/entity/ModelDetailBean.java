package com.quaratra.dahongsign.entity;

import com.quaratra.dahongsign.ui.sign.beans.SingInfoBean;

import java.util.List;

/**
 * Full template: its settings plus the signatories in contractModelSignatorys.
 */
public class ModelDetailBean {
    /**
     * id : 002936045d5311ed985900ffc9551829
     * userId : dd66c4973e5c11ecae0500163e0c43a4
     * modelNum : EI2211011553333
     * updaterId : fce872a95d1511ed985900ffc9551829
     * contractName : 电子签约合同2
     * contractImg : group399/M00/00/EB/rBJjC2NfOwmADZSgAABk-yM8qQA296.png
     * signEndDay : 30
     * needSignTime : 0
     * isOpen : 0
     * insertTime : 2022-11-01 15:53:33
     * updateTime : 2022-11-02 15:52:17
     * isWatermark : 1 是否显示水印
     * isHide : 0
     * launchType : string   模板发起类型   0： 默认  1：发起本人签署  2: 自动填充模版，发起方为空的第一签署人
     * openSignLevel : 1  是否设置签署顺序 1:开启 2：关闭
     * contractFile : string  处理后的文件
     * contractFileName : string  处理后的文件文件名称
     * qrcode : string  二维码
     * endTimeType : 1   签署期限期限类型 1：天 2：月份   3：年份
     * enclosure : string   附件
     * enclosureName : string   附件文件名称
     */

    public String id;
    public String userId;
    public String modelNum;
    public String updaterId;
    public String contractName;
    public String contractImg;
    public String signEndDay;
    public String needSignTime;
    public String isOpen;
    public String insertTime;
    public String updateTime;
    public String isWatermark;
    public String isHide;
    public String launchType;
    /**
     * openSignLevel uses 1 for on and 2 for off, not 0 and 1.
     */
    public String openSignLevel;
    public String contractFile;
    public String contractFileName;
    public String qrcode;
    /**
     * signEndDay is read together with endTimeType: a value of 30 means 30 days when the type is
     * 1, 30 months when it is 2, and 30 years when it is 3.
     */
    public String endTimeType;
    public String enclosure;
    public String enclosureName;
    /**
     * id : 00349e725d5311ed985900ffc9551829
     * contractModelId : 002936045d5311ed985900ffc9551829
     * signMode : 0
     * signModeName : 法人章
     * signatoryName : 法人
     * signNumber : 1
     * sginCategory : 2
     * signType : 1
     * signLevel : 2
     * joinType : 1
     * joinNeed : 1
     * headImg :
     * isHide : 0
     * insertTime : 2022-11-01 15:53:33
     * isReal : string  是否实名 0 未实名 1 实名
     */

    public List<ContractModelSignatorysBean> contractModelSignatorys;

    /**
     * One signatory slot. signType and signLevel are ints while the other codes are Strings, so
     * compare each in its own type.
     */
    public static class ContractModelSignatorysBean {
        public String id;
        public String contractModelId;
        public String signMode;
        public String signModeName;
        public String signatoryName;
        public String signNumber;
        public String sginCategory;
        public int signType;
        public int signLevel;
        public String joinType;
        public String joinNeed;
        public String signEnterpriseName;
        public String headImg;
        public String signUserName;
        public String signUserPhone;
        public String isHide;
        public String insertTime;
        public String isReal;

        /**
         * coordinateList holds SingInfoBean entries; null when not set.
         */
        public List<SingInfoBean> coordinateList;
    }


}
