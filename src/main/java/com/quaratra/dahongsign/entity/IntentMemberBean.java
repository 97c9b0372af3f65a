/*
 * Serializable holder that carries one enterprise id.
 */
package com.quaratra.dahongsign.entity;

import java.io.Serializable;

public class IntentMemberBean implements Serializable{
    public String enterpriseId;
}
