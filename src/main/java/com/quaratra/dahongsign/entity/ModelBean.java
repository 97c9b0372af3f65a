package com.quaratra.dahongsign.entity;

/**
 * Contract template summary. selfModel, authFlag and isOpen are flag strings with sample value 0,
 * so compare them as text.
 */
public class ModelBean {
    /**
     * id : 002936045d5311ed985900ffc9551829
     * userId : dd66c4973e5c11ecae0500163e0c43a4
     * modelNum : EI2211011553333
     * contractName : 电子签约合同 合同2
     * selfModel : 0
     * authFlag : 0
     * isOpen : 0
     * insertTime : 2022-11-01 15:53:33
     * updateTime : 2022-11-01 15:53:33
     * updateName :
     * userName :
     */

    public String id;
    public String userId;
    public String modelNum;
    public String contractName;
    public String selfModel;
    public String authFlag;
    public String isOpen;
    public String insertTime;
    public String updateTime;
    public String updateName;
    public String userName;
}
