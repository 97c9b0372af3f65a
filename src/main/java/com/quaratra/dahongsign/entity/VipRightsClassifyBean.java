/*
 * Named group of membership rights; each nested ItemBean holds one right's quantity, unit, type
 * and residue, all as strings.
 */
package com.quaratra.dahongsign.entity;

import java.util.List;

public class VipRightsClassifyBean {
    public String id;
    public String rights_name;
    public List<ItemBean> item;

    public static class ItemBean {
        public String id;
        public String rights_name;
        public String quantity;
        public String type;
        public String unit;
        public String residue;
    }
}
