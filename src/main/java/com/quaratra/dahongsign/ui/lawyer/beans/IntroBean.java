/*
 * Groups four text fields with a list of CaseTypeBean entries; every field, the list included, is
 * null until assigned.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;

import java.util.List;

public class IntroBean {

    public String title;
    public String lawyerCertificates;
    public String employmentCertificates;
    public String content;
    public List<CaseTypeBean> caseTypeName;

}
