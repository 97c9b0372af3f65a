/*
 * One membership right for a subject: its name, remaining and used counts, and VIP type, all as
 * strings.
 */
package com.quaratra.dahongsign.entity;

public class MemberEquityBean {
    public String mainBodyId;
    public String mainBodyType;
    public String mainBodyName;
    public String rightName;
    public String residueNum;
    public String useNum;
    public String vipType;
}
