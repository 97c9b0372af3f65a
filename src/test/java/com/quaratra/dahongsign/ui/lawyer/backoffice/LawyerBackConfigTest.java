/*
 * Tests of the consulting-fee and online-hours screens. Each screen is opened from an IntentUtils
 * intent and sends its setting when tapped. The online switch changes its state only when the
 * server's reply succeeds.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;


import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.LawyerOnlineConfigActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerServiceFeeConfigActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** L8: the consulting fee and the online hours. */
public class LawyerBackConfigTest extends LawyerBackBase {

    @Test
    public void savesTheConsultingFee() {
        loggedIn();
        replies.put("/app/lawyerNew/getServiceMoney", "{\"code\":\"200\",\"msg\":\"设置成功\"}");
        LawyerServiceFeeConfigActivity fee = launch(LawyerServiceFeeConfigActivity.class,
                intentOf(c -> IntentUtils.LawyerServiceFeeConfigActivity(c, "L1", "30", 120)));
        // The fee 30 is shown as 30元, and the time 120 as 2小时, so the time is given in minutes and
        // shown in hours.
        assertEquals("30元", text(fee, R.id.tv_fee));
        assertEquals("2小时", text(fee, R.id.tv_time));
        tap(fee.findViewById(R.id.tv_save));
        assertEquals("30", sent("/app/lawyerNew/getServiceMoney", "serviceMoney"));
        assertEquals("L1", sent("/app/lawyerNew/getServiceMoney", "lawyerId"));
        // The screen finishes only after the save has been sent and answered.
        await(fee::isFinishing);
    }

    @Test
    public void showingTheOnlineHoursIsSwitchedOnlyWhenTheServerAgrees() {
        loggedIn();
        // The first reply is a refusal (code 500), so the switch must stay as it was.
        replies.put("/app/lawyerNew/getOpenOnlineTime", "{\"code\":\"500\",\"msg\":\"设置失败\"}");
        LawyerOnlineConfigActivity online = launch(LawyerOnlineConfigActivity.class,
                intentOf(c -> IntentUtils.LawyerOnlineConfigActivity(c, "L1", "09:00", "18:00", "1")));
        assertEquals("09:00-18:00", text(online, R.id.tv_time));
        ImageView check = online.findViewById(R.id.iv_check);
        assertTrue(check.isSelected());
        tap(check);
        // Switching off a switch that starts selected sends type 0.
        assertEquals("0", sent("/app/lawyerNew/getOpenOnlineTime", "type"));
        waitForToast("设置失败");
        assertTrue(check.isSelected());

        // Cleared so that sent() reads the second tap's request, which now gets a successful reply
        // and unselects the switch.
        requests.clear();
        replies.put("/app/lawyerNew/getOpenOnlineTime", "{\"code\":\"200\",\"msg\":\"设置成功\"}");
        tap(check);
        waitForToast("设置成功");
        assertFalse(check.isSelected());
    }

    @Test
    public void withNoOnlineHoursTheWheelsOpeningTimesAreSaved() {
        loggedIn();
        LawyerOnlineConfigActivity online = launch(LawyerOnlineConfigActivity.class,
                intentOf(c -> IntentUtils.LawyerOnlineConfigActivity(c, "L1", "", "", "1")));
        tap(online.findViewById(R.id.tv_time));
        android.app.Dialog times = ShadowDialog.getLatestDialog();
        tap(times.findViewById(R.id.tv_start));
        tap(times.findViewById(R.id.tv_end));
        tap(times.findViewById(R.id.tv_ok));
        assertEquals("08:00", sent("/app/lawyerNew/getConfiguringOnlineTime", "onlineStartTime"));
        assertEquals("18:00", sent("/app/lawyerNew/getConfiguringOnlineTime", "onlineEndTime"));
    }
}
