/*
 * Lawyer profile data that mixes private fields behind getters and setters with public fields read
 * directly. The nested SignLawyerServiceProductsEntity holds one service product, and three lists
 * carry products, articles and advisories. Every getter returns its stored value unchanged except
 * getEmploymentYear, which turns a numeric string into a whole number. The class and its nested
 * entity are Serializable. Serializing succeeds only when every object they reference, including
 * the list elements and phoneServiceInfo, is Serializable too.
 */
package com.quaratra.dahongsign.ui.main.entity;

import com.quaratra.dahongsign.ui.lawyer.beans.AdvisoryBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerServiceBean;
import com.quaratra.dahongsign.ui.main.PhoneServiceInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 律师介绍--首页对象
 */
public class LawyerIntroBean implements Serializable {
    private String id;//编号
    private String userId;//用户id 外键
    private String lawFirm;//所在律所 字符串类型
    private String address;//执业地址 字符串类型
    /**
     * Splitting on commas gives each photo address, e.g. "a.jpg,b.jpg" yields two entries. No
     * splitting happens in this class.
     */
    private String lawyerCertificates;//律师资格证 照片存储地址，多张之间用逗号拼接
    private String frontIdCard;//身份证正面 照片存储地址
    private String backIdCard;//身份证反面 照片存储地址
    private String employmentCertificates;//法务资格证 照片存储地址，多张之间用逗号拼接
    private String lawyerIntroduce;//个人介绍 字符串类型
    private String insertTime;//入驻时间 字符串类型
    private String serviceNum;//服务人数
    private String responseTime;//平均响应时间 单位：分钟
    private String educationalBackground;//学历 字符串类型
    private String contactPhone;//联系方式 字符串类型
    /**
     * The Java default is null, not "0", so an unset value reads as null rather than the server's
     * default.
     */
    private String isRecommend;//是否推荐 1是 0否 默认0
    /**
     * Separate from isGoldMedal further down. Each holds its own value.
     */
    private String isMedal;//是否金牌 字符串类型
    /**
     * Kept as a string, so compare it with "2" and not with the number 2.
     */
    private String status;//状态，1(审核中) 2(审核通过) 3(审核拒绝) 4(已助倒下) 5(继续审核)
    /**
     * This is a primitive double, so it reads 0.0 when unset, never null.
     */
    private double favorable;
    private String lawyerHeadimg;//头像
    private String lawyerName;
    /**
     * Kept apart from the caseTypeName list. Nothing in this class keeps the two in step.
     */
    private String lawyerCaseTypeIds;//案件类型id，多个之间用逗号拼接,例 "1,2,3"
    private String employmentYear;//从业年份 字符串类型
    private String contractCustomizationPrice;//合同定制价格
    private String resume;//个人履历
    private String accid;//网易云accid
    private String accidToken;//网易云token
    //律师相关--新增
    public String lawyerHeadImg;//添加头像
    /**
     * These int counters read 0 when unset, so hasNew defaults to 0 (none).
     */
    public int articleNum;//文章发布数
    public int orderNum;//累计成单数
    public int hasNew;//1 有 0 没有
    public int fans;//粉丝数
    /**
     * remaining and lawyerProfit are doubles while yesterdayMoney is a string, so money values
     * here come in mixed types.
     */
    public double remaining;//余额
    public double lawyerProfit;//累计收益
    public String yesterdayMoney;//昨日代签收益
    /**
     * Paired with onlineEndTime. Both are plain strings, and this class does no parsing of them.
     */
    public String onlineStartTime;//在线时间
    public String onlineEndTime;//在线时间
    public String selectedListType;//选中类型（0：普通用户 1：律师）
    public String isOpenOnlineTime;//是否展示在线时间 1展示0不展示
    /**
     * Worked example: 12.5 yuan is shown as 1250 fen and submitted as 1250 after the multiply by
     * 100.
     */
    public double consultingPrice;//每5分钟在线咨询费用，金额类型 宜接口统一返回单位为元，接口返回后前端少数地方如果需要展示分，乘100进行展示，提交到后端时必 须*100，精度为2位小数点
    /**
     * A primitive int, so it reads 0 minutes when unset.
     */
    public int consultingTime;//在线咨询时间，单位 分钟
    /**
     * A string code ("1" or "2"), unlike the int counters, so it reads null when unset.
     */
    public String isOnline;//在线状态,1在线, 2 离线
    /**
     * A float, so it defaults to 0.0 and not null.
     */
    public float lawyerScore;//律师评分
    public int commentCount;//评论数
    public int contractNum;//合同数
    public int attentionCount;//关注数
    public int orderMessageCount;//订单未读消息数
    /**
     * A string, separate from the int fans field above.
     */
    public String fansCount;//粉丝数
    public String isGoldMedal;//是否金牌用户（0 否 1 是）
    public PhoneServiceInfoBean phoneServiceInfo;
    /**
     * 是否关注 2未关注/取消关注  1已关注
     */
    public String isGuanZ = "1";
    /**
     * A primitive flag that defaults to false and has no accessor.
     */
    public boolean checked;

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAccidToken() {
        return accidToken;
    }

    public void setAccidToken(String accidToken) {
        this.accidToken = accidToken;
    }

    /**
     * Reads lawyerId, which is declared further down. Its setter is private, so only code inside
     * this class can assign it.
     */
    public String getLawyerId() {
        return lawyerId;
    }

    private void setLawyerId(String lawyerId) {
        this.lawyerId = lawyerId;
    }

    public String getContractCustomizationPrice() {
        return contractCustomizationPrice;
    }

    public void setContractCustomizationPrice(String contractCustomizationPrice) {
        this.contractCustomizationPrice = contractCustomizationPrice;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    private String lawyerId;
    /**
     * Holds LawyerServiceBean items, a different type from the single
     * SignLawyerServiceProductsEntity kept in signLawyerServiceProducts.
     */
    private List<LawyerServiceBean> signLawyerServiceProductList;
    private List<LawyerArticleBean> signLawyerArticleList;
    private List<AdvisoryBean> advisoryList;

    public List<LawyerServiceBean> getSignLawyerServiceProductList() {
        return signLawyerServiceProductList;
    }

    public void setSignLawyerServiceProductList(List<LawyerServiceBean> signLawyerServiceProductList) {
        this.signLawyerServiceProductList = signLawyerServiceProductList;
    }

    public List<LawyerArticleBean> getSignLawyerArticleList() {
        return signLawyerArticleList;
    }

    public void setSignLawyerArticleList(List<LawyerArticleBean> signLawyerArticleList) {
        this.signLawyerArticleList = signLawyerArticleList;
    }

    public List<AdvisoryBean> getAdvisoryList() {
        return advisoryList;
    }

    public void setAdvisoryList(List<AdvisoryBean> advisoryList) {
        this.advisoryList = advisoryList;
    }

    /**
     * Accessors for isGZ, declared below. No code here links it to the public isGuanZ.
     */
    public String getIsGZ() {
        return isGZ;
    }

    public void setIsGZ(String isGZ) {
        this.isGZ = isGZ;
    }

    public double getFavorable() {
        return favorable;
    }

    public void setFavorable(double favorable) {
        this.favorable = favorable;
    }

    private String isGZ;
    /**
     * Despite its name, this is a list of CaseTypeBean. Each entry resolves its own name through
     * CaseTypeBean.getCaseTypeName.
     */
    private List<CaseTypeBean> caseTypeName;

    public List<CaseTypeBean> getCaseTypeName() {
        return caseTypeName;
    }

    public void setCaseTypeName(List<CaseTypeBean> caseTypeName) {
        this.caseTypeName = caseTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLawyerHeadimg() {
        return lawyerHeadimg;
    }

    public void setLawyerHeadimg(String lawyerHeadimg) {
        this.lawyerHeadimg = lawyerHeadimg;
    }

    /**
     * Parses employmentYear as a double and truncates toward zero through the int cast, e.g. "5.8"
     * gives "5" and " 3 " gives "3". Null or non-numeric text makes parseDouble throw. The catch
     * prints the trace and returns the raw field, so null stays null and "abc" stays "abc". "NaN"
     * parses and casts to "0". Values past the int range clamp, e.g. "1e12" gives "2147483647".
     */
    public String getEmploymentYear() {
        double i = 0;
        try {
            i = Double.parseDouble(employmentYear);
        } catch (Exception e) {
            e.printStackTrace();
            return employmentYear;
        }
        return (int) i + "";
    }

    /**
     * Stores the raw string. The whole-number conversion happens only on read.
     */
    public void setEmploymentYear(String employmentYear) {
        this.employmentYear = employmentYear;
    }

    public String getLawFirm() {
        return lawFirm;
    }

    public void setLawFirm(String lawFirm) {
        this.lawFirm = lawFirm;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLawyerCertificates() {
        return lawyerCertificates;
    }

    public void setLawyerCertificates(String lawyerCertificates) {
        this.lawyerCertificates = lawyerCertificates;
    }

    public String getFrontIdCard() {
        return frontIdCard;
    }

    public void setFrontIdCard(String frontIdCard) {
        this.frontIdCard = frontIdCard;
    }

    public String getBackIdCard() {
        return backIdCard;
    }

    public void setBackIdCard(String backIdCard) {
        this.backIdCard = backIdCard;
    }

    public String getEmploymentCertificates() {
        return employmentCertificates;
    }

    public void setEmploymentCertificates(String employmentCertificates) {
        this.employmentCertificates = employmentCertificates;
    }

    public String getLawyerIntroduce() {
        return lawyerIntroduce;
    }

    public void setLawyerIntroduce(String lawyerIntroduce) {
        this.lawyerIntroduce = lawyerIntroduce;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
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

    public String getEducationalBackground() {
        return educationalBackground;
    }

    public void setEducationalBackground(String educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsMedal() {
        return isMedal;
    }

    public void setIsMedal(String isMedal) {
        this.isMedal = isMedal;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private SignLawyerServiceProductsEntity signLawyerServiceProducts;

    public SignLawyerServiceProductsEntity getSignLawyerServiceProducts() {
        return signLawyerServiceProducts;
    }

    public void setSignLawyerServiceProducts(SignLawyerServiceProductsEntity signLawyerServiceProducts) {
        this.signLawyerServiceProducts = signLawyerServiceProducts;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public String getLawyerCaseTypeIds() {
        return lawyerCaseTypeIds;
    }

    public void setLawyerCaseTypeIds(String lawyerCaseTypeIds) {
        this.lawyerCaseTypeIds = lawyerCaseTypeIds;
    }

    /**
     * One service product, with every value kept as a string, prices and counts included, so
     * callers parse servicePrice or browseNum themselves. Being static, it holds no link to an
     * enclosing LawyerIntroBean and can be serialized on its own.
     */
    public static class SignLawyerServiceProductsEntity implements Serializable {
        private String id;
        /**
         * Independent of the outer class's lawyerId. Nothing here copies one to the other.
         */
        private String lawyerId;
        private String serviceName;
        private String servicePrice;
        private String serviceNum;
        private String responseTime;
        private String isHide;
        private String insertTime;
        private String serviceTime;
        private String contractTypeId;//合同方案id
        /**
         * A string code, so compare it with "1" or "2" as text.
         */
        private String type;//类型 1: 单独合同方案   2: 服务包合同方案
        private String contractFile;
        private String describeTxt;
        private String contractDowload;
        private String browseNum;

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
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
    }
}
