/*
 * One tree node, with its id and label as text and deptUserNum as a count.
 */
package com.quaratra.dahongsign.entity;

/**
 * A sub-department of the organization tree.
 */
public class ChildrenBean {
    public String id;
    public String label;
    public int deptUserNum;
}
