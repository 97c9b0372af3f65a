/*
 * Either field may be null; dataScopeLevel is text and compared as a string.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

/**
 * dataScopeLevel "6" makes every folder selectable, otherwise only roleFolderIds.
 */
public class FolderPermissionBean {
    public String dataScopeLevel;
    public List<String> roleFolderIds;
}
