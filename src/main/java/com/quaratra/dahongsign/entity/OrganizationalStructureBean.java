/*
 * Organization chart data: a pending-task count, a department tree and the staff list.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class OrganizationalStructureBean {

    /**
     * enterpriseUserHandleCount : 8 企业待办数量
     */

    public int enterpriseUserHandleCount;
    public List<DeptTreeBean> deptTree;
    public List<StaffBean> enterpriseUserList;

    /**
     * The class is not static, so code outside the outer class needs an outer instance to create
     * one.
     */
    public class DeptTreeBean {
        /**
         * deptUserNum : 1
         * id : 061db3c60d1a11ea977d00163e0c43a3
         * label : 综合事务管理部
         */

        public int deptUserNum;
        public String id;
        public String label;
        /**
         * Child nodes are of type ChildrenBean, not DeptTreeBean.
         */
        public List<ChildrenBean> children;


    }
}
