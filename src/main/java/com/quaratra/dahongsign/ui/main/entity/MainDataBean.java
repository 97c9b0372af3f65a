/*
 * Home summary data: yesterday's counts and an end time, kept as unparsed strings, plus the tab
 * list of CaseTypeBean entries. Every accessor stores or returns its field unchanged, so values
 * such as "12" or "" pass through with no numeric check.
 */
package com.quaratra.dahongsign.ui.main.entity;

import java.util.List;

public class MainDataBean {

    private String endTime;
    private String numberOfCasesYesterday;
    private String signedYesterday;
    private String templateAddedYesterday;
    /**
     * Each entry resolves its id and display name through CaseTypeBean's fallbacks, so a tab gets
     * an id whether the data carries id or caseTypeId.
     */
    private List<CaseTypeBean> tab;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getNumberOfCasesYesterday() {
        return numberOfCasesYesterday;
    }

    public void setNumberOfCasesYesterday(String numberOfCasesYesterday) {
        this.numberOfCasesYesterday = numberOfCasesYesterday;
    }

    public String getSignedYesterday() {
        return signedYesterday;
    }

    public void setSignedYesterday(String signedYesterday) {
        this.signedYesterday = signedYesterday;
    }

    public List<CaseTypeBean> getTab() {
        return tab;
    }

    public void setTab(List<CaseTypeBean> tab) {
        this.tab = tab;
    }

    public String getTemplateAddedYesterday() {
        return templateAddedYesterday;
    }

    public void setTemplateAddedYesterday(String templateAddedYesterday) {
        this.templateAddedYesterday = templateAddedYesterday;
    }
}
