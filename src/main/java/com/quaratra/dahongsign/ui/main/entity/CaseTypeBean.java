/*
 * Case-type record that accepts two spellings of its id and its name. getId falls back from id to
 * caseTypeId, while getCaseTypeName and provideText fall back from caseTypeName to case_type_name.
 * isCheck holds selection state, and Serializable lets the record travel in Android Bundles.
 */
package com.quaratra.dahongsign.ui.main.entity;

import android.text.TextUtils;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.io.Serializable;

public class CaseTypeBean implements Serializable, TextProvider {
    private String id;
    private String caseTypeName;
    private String caseTypeId;
    private boolean isCheck;
    private String img;
    private String case_type_name;
    private String intro;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getCase_type_name() {
        return case_type_name;
    }

    public void setCase_type_name(String case_type_name) {
        this.case_type_name = case_type_name;
    }

    public String getId() {
        // Empty means null or "". The fallback is written back into id, so once it has been used,
        // a later change to caseTypeId is not seen.
        if (TextUtils.isEmpty(id)){
            id = caseTypeId;
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaseTypeName() {
        if (TextUtils.isEmpty(caseTypeName)){
            caseTypeName = case_type_name;
        }
        return caseTypeName;
    }

    public void setCaseTypeName(String caseTypeName) {
        this.caseTypeName = caseTypeName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    @Override
    public String provideText() {
        // Uses the same write-back fallback as getCaseTypeName, so the wheel picker and the getter
        // always show the same text.
        if (TextUtils.isEmpty(caseTypeName)){
            caseTypeName = case_type_name;
        }
        return caseTypeName;
    }
}
