package com.quaratra.dahongsign.ui.sign.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//合同签约
public class SignDotBean implements Serializable {

    /**
     * showHead is the only constructor argument. canEdit and needGet start true, and type starts
     * at 0, the add-contact value.
     */
    public SignDotBean(boolean showHead) {
        this.showHead = showHead;
    }

    public boolean showHead; //联系人头像
    public boolean canEdit = true; //可编辑
    public int type; //如果是0 是添加联系人， 1-查询到联系人 2- 新添加联系人
    public String id;
    public String signatoryName;//签约人名称
    public String signMode;//签约方式  1 二维码  2 指定印章  3本人签署
    public String signModeName;//签约方式名称 签约方式 1 二维码  2 指定印章  3本人签署
    public int signLevel;//签约顺序 有数字 隐藏 不显示 无数字显示编辑
    public int openSignLevel;//是否开启顺序签约 未开启隐藏 开启显示
    public String sginCategory;//签约类别 1逐页 2按骑缝 3空白页签署

    /**
     * Starts as an empty list, not null, so signing positions can be added directly.
     */
    public List<SingInfoBean> coordinateList = new ArrayList<>(); //签署信息 下面是联系人,有可能添加多个签署印章

    public boolean needGet = true;

    public String isReal;//是否需要实名 0否 1是

    public String userName;//是否实名认证  参与标签名
    public String userPhone;//是否实名认证  参与标签手机
    public String enterpriseName;//是否实名认证  参与标签企业
    public String headImg;//头像
    public String joinNeed;//参与需求
}
