/*
 * Permission and role string lists for one enterprise id.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class UserPermissionBean {
    public String enterpriseId;
    public List<String> permissions;
    public List<String> roles;
}
