/*
 * Tests of the lawyer application flow. A refused application is shown with its reason, reopened
 * in the modify form prefilled from the lawyer-info reply, and sent again; an incomplete new form
 * is stopped field by field. The first screen's intent is built from an IntentUtils call through
 * intentOf, and each following screen is launched from the intent the one before it started.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.UserInfoBean;
import com.quaratra.dahongsign.ui.my.LawyerEntryActivity;
import com.quaratra.dahongsign.ui.my.LawyerEntryModifyActivity;
import com.quaratra.dahongsign.ui.my.VerifyFaildActivity;
import com.quaratra.dahongsign.ui.my.VerifyOverActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L9: apply as a lawyer, and follow the application (refused, modified, sent again). */
public class LawyerApplicationTest extends LawyerBackBase {

    /**
     * The reply carries every field of a complete application, so resubmitting without edits
     * passes the form's checks. The sent values can then be matched to the reply: case type K1,
     * firm F1 and the head image URL unchanged.
     */
    @Test
    public void reappliesAfterARefusalWithThePreviousApplication() {
        loggedIn();
        replies.put("/app/lawyer/queryLawyerInfo", "{\"code\":\"200\",\"result\":{\"lawyerName\":\"王某\",\"resultTxt\":\"审核未通过\","
                + "\"failReason\":\"证件模糊\",\"educationalBackground\":\"本科\",\"contactPhone\":\"13800000000\","
                + "\"employmentYear\":\"8\",\"caseTypeName\":[{\"case_type_name\":\"婚姻\",\"caseTypeId\":\"K1\"}],"
                + "\"lawFirm\":\"某律所\",\"lawEnterpriseId\":\"F1\",\"address\":\"北京\",\"resume\":\"简介\","
                + "\"bankIdnumber\":\"6222\",\"bankName\":\"工商银行\",\"reservePhone\":\"13800000000\","
                + "\"frontIdCard\":\"https://x/f.png\",\"backIdCard\":\"https://x/b.png\","
                + "\"lawyerCertificates\":\"https://x/c.png\",\"lawyerHeadimg\":\"https://x/h.png\"}}");
        VerifyFaildActivity refused = launch(VerifyFaildActivity.class,
                intentOf(c -> IntentUtils.verifyFaildActivity(c, "L1")));
        await(() -> "证件模糊".equals(text(refused, R.id.tv_reason)));
        tap(refused.findViewById(R.id.tv_ok));
        Intent modify = nextStarted(refused);
        assertEquals(LawyerEntryModifyActivity.class.getName(), modify.getComponent().getClassName());

        // LawyerEntryModifyActivity is held as a LawyerEntryActivity, its superclass, so the same
        // form ids are read for both.
        LawyerEntryActivity form = launch(LawyerEntryModifyActivity.class, modify);
        assertEquals("婚姻", text(form, R.id.tv_choose_case_type));
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("K1", sent("/app/lawyer/lawyerSettleIn", "lawyerCaseTypeIds"));
        assertEquals("F1", sent("/app/lawyer/lawyerSettleIn", "lawEnterpriseId"));
        assertEquals("https://x/h.png", sent("/app/lawyer/lawyerSettleIn", "lawyerHeadimg"));
        // After a successful submit, the form closes itself. The screen it starts gets over_type
        // 2, not the default 0 that getIntExtra gives when the extra is missing.
        await(form::isFinishing);
        Intent over = nextStarted(form);
        assertEquals(VerifyOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(2, over.getIntExtra("over_type", 0));
    }

    /**
     * Only the user name is given, so the form shows it in tv_real_name and checks the rest in
     * order. Education comes first; once education, phone and years are filled in, the case type
     * is next. No settle-in request is ever recorded here.
     */
    @Test
    public void refusesAnIncompleteApplication() {
        loggedIn();
        UserInfoBean user = new UserInfoBean();
        user.userName = "王某";
        LawyerEntryActivity form = launch(LawyerEntryActivity.class,
                intentOf(c -> IntentUtils.lawyerEntryActivity(c, user, null)));
        assertEquals("王某", text(form, R.id.tv_real_name));
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请选择教育背景", toast());
        ((TextView) form.findViewById(R.id.tv_education)).setText("本科");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_years)).setText("8");
        tap(form.findViewById(R.id.tv_ok));
        assertEquals("请选择擅长案件类型", toast());
        assertEquals(0, count("/app/lawyer/lawyerSettleIn"));
    }
}
