package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.my.LawFirmSelectActivity;
import com.quaratra.dahongsign.ui.my.LawyerSubmitInfoActivity;

import org.junit.Test;

/** L9: the lawyer's profile, with the law firm row whose literal id reaches its case. */
public class LawyerBackProfileTest extends LawyerBackBase {

    @Test
    public void theLawFirmRowOpensTheLawFirmPicker() {
        loggedIn();
        Intent intent = new Intent(context(), LawyerSubmitInfoActivity.class).putExtra("lawyerId", "L1");
        LawyerSubmitInfoActivity profile = launch(LawyerSubmitInfoActivity.class, intent);
        assertEquals("L1", sent("/app/lawyer/queryLawyerInfo", "lawyerId"));
        tap(profile.findViewById(R.id.ll_lawyer_firm));
        assertEquals(LawFirmSelectActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
    }
}
