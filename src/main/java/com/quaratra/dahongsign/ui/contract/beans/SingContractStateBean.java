/*
 * Holds one contract row from the list replies. The fields are public and also exposed through
 * getters. Serializable lets a row be placed in an Intent or Bundle. ContractNewListFragment reads
 * signContractId for its share request and sign-process link.
 */
package com.quaratra.dahongsign.ui.contract.beans;

import java.io.Serializable;
import java.util.List;

/**
 * One contract row of the contract lists (signatory, enterprise and archive lists).
 */
public class SingContractStateBean implements Serializable {
    public String signContractId;//合同id
    public String contractName;//合同名称
    public String signTime;//发起时间
    public String launchContractName;//发起方
    /**
     * Names of the parties that have not signed yet. It may be null when the reply omits it.
     */
    public List<String> noSignContractName;//待签方
    /**
     * Names of the parties that have already signed. It may also be null when the reply omits it.
     */
    public List<String> hasSignContractName;//已签方
    public String signEndTime;//签署截止时间
    public String signState;//0 签署中 1 签署完成 3 解约中 其他 已结束
    public String signStateTxt;
    public String signContractQrcode;
    public String isLaunch;//1 我发起的
    public String toSign;//1 待我签署
    public String toWrite;//1 待我填写
    public String toRelieve;//1 待我处理解约

    /**
     * The id used by ContractNewListFragment for contractShare and for the signId query parameter.
     */
    public String getSignContractId() {
        return signContractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getLaunchContractName() {
        return launchContractName;
    }

    public List<String> getNoSignContractName() {
        return noSignContractName;
    }

    public List<String> getHasSignContractName() {
        return hasSignContractName;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public String getSignState() {
        return signState;
    }

    public String getSignStateTxt() {
        return signStateTxt;
    }

    public String getSignContractQrcode() {
        return signContractQrcode;
    }
}
