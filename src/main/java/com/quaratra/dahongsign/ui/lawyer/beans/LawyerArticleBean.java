/*
 * Serializable article record with title, body, cover, view count, label, case type and author
 * details; all values are strings exposed through getters.
 */
package com.quaratra.dahongsign.ui.lawyer.beans;

import java.io.Serializable;

public class LawyerArticleBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String titleImg;//封面
    private String viewsNum;
    private String label;
    private String caseType;//案件类型id
    private String lawyerName;
    private String lawyerHeadimg;
    /**
     * The only public field and the only one without a getter, so it is read and written directly.
     */
    public String serviceProductName;//关联合同名称

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTitleImg() {
        return titleImg;
    }

    /**
     * Returned as text; parse it before comparing or summing counts.
     */
    public String getViewsNum() {
        return viewsNum;
    }

    public String getLabel() {
        return label;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getLawyerName() {
        return lawyerName;
    }

    public String getLawyerHeadimg() {
        return lawyerHeadimg;
    }
}
