/*
 * Counts of archived and not-archived items, each 0 until set.
 */
package com.quaratra.dahongsign.entity;

public class FolderNumBean {
    public int hasArchived;
    public int noArchived;
}
