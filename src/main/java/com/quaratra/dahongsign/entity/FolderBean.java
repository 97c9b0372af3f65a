/*
 * Recursive: subList holds child folders of the same type and may be null. canSelect and showSub
 * are view state and false by default.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An archive folder with its sub folders. id "-1" stands for the unfiled entry.
 */
public class FolderBean implements Serializable {
    public String id;
    public String typeName;
    public String insertTime;
    public String signContractNum;
    public List<FolderBean> subList;
    public boolean canSelect;
    public boolean showSub;
}
