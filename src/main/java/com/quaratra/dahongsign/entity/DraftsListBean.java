/*
 * One draft row: contract id, name and last update time, as text.
 */
package com.quaratra.dahongsign.entity;

public class DraftsListBean {
    public String signContractId;
    public String contractName;
    public String updateTime;
}
