/*
 * Groups two lists of one response: ExemptionTodayBean records and ContractBean records under
 * serviceProductList. Both lists are null until set, and the getters return the stored lists
 * themselves rather than copies.
 */
package com.quaratra.dahongsign.ui.square.beans;

import java.util.List;

public class FormworkSquareBean {
    private List<ExemptionTodayBean> exemptionTodayList;
    private List<ContractBean> serviceProductList;

    public List<ExemptionTodayBean> getExemptionTodayList() {
        return exemptionTodayList;
    }

    public void setExemptionTodayList(List<ExemptionTodayBean> exemptionTodayList) {
        this.exemptionTodayList = exemptionTodayList;
    }

    public List<ContractBean> getServiceProductList() {
        return serviceProductList;
    }

    public void setServiceProductList(List<ContractBean> serviceProductList) {
        this.serviceProductList = serviceProductList;
    }
}
