/*
 * Serializable seal entry. It holds local fields (name, path, int id and res) beside seal fields
 * such as image, type, owner subject and the CA flag.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class SealBean implements Serializable {
    public String name;
    public String path;
    public int id;
    public int res;

    public String sealImg;
    public String sealId;
    public String type;
    public String typeTxt;
    public String sealName;
    public boolean isDefault;
    public String signEnterpriseId;
    public String subjectName;
    public String hasCA;
}
