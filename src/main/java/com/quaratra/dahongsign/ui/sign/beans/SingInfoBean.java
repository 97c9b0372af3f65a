package com.quaratra.dahongsign.ui.sign.beans;

import java.io.Serializable;

/**
 * Serializable because SignDotBean, which is also Serializable, keeps a list of these in
 * coordinateList. Every field, coordinates and sizes included, is a String and must be parsed
 * before any arithmetic.
 */
public class SingInfoBean implements Serializable {
    public String id;
    public String parentId;//父级id 0时 主签约方
    public String signatoryId;//联系人ID
    public String serviceProductId;//服务id
    public String contractModelId;//合同id
    public String contractSigningId;//提交后返回
    public String pageNum;//签约位置
    public String textModel;//文本标签属性值 json
    /**
     * Positions, sizes and scale ratios are strings. A null or empty value must be handled before
     * parsing.
     */
    public String leftHigh;//左坐标
    public String rightHigh;//右坐标
    public String leftWide;//
    public String rightWide;//
    public String fileHigh;//签署比例高
    public String fileWide;//文件签署比例宽
    public String high;//高
    public String wide;//宽
    public String imageScale;//印章等比例缩放 默认false
    public String signTime;//发起签署时间
    public String needSignTime;  //长期 1天 2月 3年
    public String signTimeType;//签约印章类型：1自定义 2动态签约时间 需要签署时间类型 无限期：1长期年月日 2自定义时间 默认为自定义时间 自定义值为0
    public String isShow;//是否只展示 0否 1是 空：默认否
    public String isWrite;//是否手写 0否 1是 空：默认否
    public String appointSeal;//指定印章名称
    public String appointSealId;//指定印章 ID
    public String sealWide;//印章宽度
    public String sealHigh;//印章高度
    public String sealX;//印章X坐标
    public String sealY;//印章Y坐标
    public String sealMode;//印章类型： 1. 公章 2. 法人章 3. 第三人章
    public String appointSealType;//指定印章类型 公司印章、法人章等类型信息
    public String sealType;//签署印章类型：1签章专用 2骑缝专用 3通用印章
    public String sealImg;//指定印章图片
//不用传
    public String lunchToWrite;//发起签署时间
    public String lunchToWriteUpdate;//发起合同更新的时间
    public String screenWide;//手机宽度
    public String screenHigh;//手机高度
    public String level;//签约顺序


    public String attributeValue;//印章属性值
    public String controlName;//参与签约人：标签用户名称
    public String controlHeight;//标签高度 像素
    public String controlWidth;//标签宽度 像素
    public String attributeName;//控件名称
    public String controlNumber;//签约参与人 id
    public String controlType;//控件类型
    public String attributeSort;//属性排序
    public String fontColor;//字体颜色
    public String attributeType;//属性类型
    public String fontSize;//字体大小
    public String fontStyle;//字体样式
    public String requiredFlag;//必填标识：1为必填，0为非必填
    public String selectValue;//选择框值
    public String isHide;//是否隐藏
    public String isBold;//是否加粗
    public String isItalic;//是否斜体
    public String writeContent;//书写内容
    public String writeLevel;//书写层级
    public String alignmentType;//对齐方式：1 左对齐 2居中 3右对齐
}
