/*
 * Serializable so it can be handed between screens in an Intent.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

/**
 * The department a screen works on; the enterprise root has an empty deptId and level 0.
 */
public class DepartmentSerBean implements Serializable {
    public String enterpriseId;
    public String enterpriseName;
    public String deptId;
    public String deptName;
    public int level;

    /**
     * Leaves deptName null and level 0, the values the enterprise root is described with.
     */
    public DepartmentSerBean(String enterpriseId, String enterpriseName, String deptId) {
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.deptId = deptId;
    }

    /**
     * Full form for a sub-department, with its name and level set.
     */
    public DepartmentSerBean(String enterpriseId, String enterpriseName, String deptId, String deptName, int level) {
        this.enterpriseId = enterpriseId;
        this.enterpriseName = enterpriseName;
        this.deptId = deptId;
        this.deptName = deptName;
        this.level = level;
    }
}
