/*
 * One sign purchase record: time, money, id and sign count, all as strings.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class SignBuyBean implements Serializable {

    /**
     * insertTime : 2023-02-06 10:29:48
     * money : 1
     * id : d326a44b765a4f3ba4fa82c749206d24
     * signNum : 10
     */

    public String insertTime;
    public String money;
    public String id;
    public String signNum;
}
