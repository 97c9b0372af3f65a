/*
 * Carries one string that tells whether to show a popup.
 */
package com.quaratra.dahongsign.entity;

public class NewRequestPop {
    /**
     * 0：代表不展示升级弹窗
     * 1：分享有礼弹窗
     */
    public String pop_up;
}
