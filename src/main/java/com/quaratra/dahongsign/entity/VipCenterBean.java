/*
 * Data for the VIP center: the user's info, a list of equity entries and the price list of VIP
 * plans. In the sample, each equity is a name and message pair, and each sysPriceList item has the
 * same fields as PriceBean.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class VipCenterBean {

    /**
     * userInfo : {"aboutUs":"string","accid":"string","id":"string","isHide":0,"isLawyer":0,"lawyerStatus":"string","signNum":"string","userHeadimg":"string","userName":"string","userQrCode":"string"}
     * equities : [{"name":"每日限免业务专区","msg":"  免费使用100份文书"},{"name":"每月电子签约专区","msg":"签约免费服务2次、超出部分按￥10.00/份费用扣除"},{"name":"每月法务服务专区","msg":"法务免费服务2次、超出按次扣费"},{"name":"每年法务体检专区","msg":"只需365元即可获得5份文书免费服务"},{"name":"会员尊享功能专区","msg":"更多增值功能免费使用,如更好的云盘管理、智能审核、智能改错等。"}]
     * sysPriceList : [{"originalPrice":"0","isHide":"0","payPrice":"0","insertTime":"2022-06-13 10:27:37","id":"b6e51a15074045bc95b7695f6523c8b0","vipName":"黄金会员（10000次签署）","sort":"2","expirationDate":"0","moneyName":"时间期限（小于1年）","moneyType":"1"}]
     */

    public List<EquityBean> equities;
    /**
     * Each entry is a PriceBean, with price, sort and VIP name strings.
     */
    public List<PriceBean> sysPriceList;
    /**
     * Reuses the same UserInfoBean type that login returns.
     */
    public UserInfoBean userInfo;


}
