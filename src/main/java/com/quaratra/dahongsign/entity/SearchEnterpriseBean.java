/*
 * One enterprise name from a search.
 */
package com.quaratra.dahongsign.entity;

public class SearchEnterpriseBean {

    /**
     * enterpriseName : string 企业名称
     */

    public String enterpriseName;
}
