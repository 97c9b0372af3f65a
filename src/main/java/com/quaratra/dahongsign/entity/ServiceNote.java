package com.quaratra.dahongsign.entity;

/**
 * Three note text lines, key1 to key3.
 */
public class ServiceNote {

    /**
     * key1 : string （1、首位为数字</></>）
     * key2 : string （2、首位为命令操作符1</></>）
     * key3 : string （3、一般首位为中英文</></>）
     */

    public String key1;
    public String key2;
    public String key3;
}
