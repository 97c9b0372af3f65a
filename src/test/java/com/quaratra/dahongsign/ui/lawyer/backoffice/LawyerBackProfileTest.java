/*
 * Checks the lawyer profile screen opened with lawyerId L1. The screen queries the lawyer's info
 * with that id, and its law-firm row starts LawFirmSelectActivity. Its years-of-practice row opens
 * a dialog with a visible text input, and confirming sends the typed value as employmentYear. In
 * the second test the info reply carries only a name, so the years field starts empty.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.my.LawFirmSelectActivity;
import com.quaratra.dahongsign.ui.my.LawyerSubmitInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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

    @Test
    public void aLawyerWithNoYearsOfPracticeCanEnterThem() {
        loggedIn();
        // The reply holds only the name; waiting for it to appear shows the info is bound before
        // the years row is tapped.
        replies.put("/app/lawyer/queryLawyerInfo", "{\"code\":\"200\",\"result\":{\"lawyerName\":\"王某\"}}");
        Intent intent = new Intent(context(), LawyerSubmitInfoActivity.class).putExtra("lawyerId", "L1");
        LawyerSubmitInfoActivity profile = launch(LawyerSubmitInfoActivity.class, intent);
        await(() -> "王某".equals(text(profile, R.id.tv_real_name)));
        tap(profile.findViewById(R.id.ll_years));
        // The latest dialog is the one the years-row tap just opened.
        android.app.Dialog years = ShadowDialog.getLatestDialog();
        EditText input = years.findViewById(R.id.dialog_content);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("5");
        tap(years.findViewById(R.id.dialog_ok));
        // Confirming the dialog sends the update right away, with no separate save step.
        assertEquals("5", sent("/app/lawyer/updateLawyerBaseInfo", "employmentYear"));
    }
}
