/*
 * Both fields are strings, so isView is compared as text.
 */
package com.quaratra.dahongsign.entity;

/**
 * isView "1" shows the change-lawyer entry, with changeLawyerNote as its tip.
 */
public class ChangeLawyerBean {
    public String isView;
    public String changeLawyerNote;
}
