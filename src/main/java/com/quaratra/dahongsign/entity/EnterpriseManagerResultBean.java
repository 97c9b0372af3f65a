/*
 * The outer class has no fields. Only the nested RecordsBean carries data, and it is Serializable
 * so a record can be passed between screens.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class EnterpriseManagerResultBean {

    /**
     * One enterprise; id is the enterprise id and userId its admin.
     */
    public static class RecordsBean implements Serializable {
        public String id;
        public String enterpriseName;
        public String creditCode;
        public String legalPerson;
        public String legalIdNumber;
        public String adminUserName;
        public String emplyeeNum;
        public String userId;
    }
}
