/*
 * Wraps the list of enterprises. Each ListBean keeps every field as text, so state and isAdmin are
 * compared as strings and signNum is not a number here.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

/**
 * A page of the user's enterprises.
 */
public class EnterpriseBean {
    public List<ListBean> list;

    /**
     * state "1" not certified, "2" certified; isAdmin "1" when the user is its admin.
     */
    public static class ListBean {
        public String enterpriseId;
        public String enterpriseName;
        public String creditCode;
        public String legalPerson;
        public String state;
        public String isAdmin;
        public String headImg;
        public String vipType;
        public String adminName;
        public String signNum;
    }
}
