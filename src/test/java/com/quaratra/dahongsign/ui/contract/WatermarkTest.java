/*
 * Opens the add-watermark screen through IntentUtils.addWaterMarkActivity, as the launch screen
 * does with no watermark yet, then checks its defaults. Save and preview are refused with a toast
 * and send no request while the text is empty. A typed text updates the counter, and a 200 reply
 * to save finishes the screen.
 */
package com.quaratra.dahongsign.ui.contract;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The watermark of a contract being launched: the text is required, then the settings are saved. */
public class WatermarkTest extends AppTest {

    @Test
    public void anEmptyTextIsRefusedWithTheFieldsHintThenTheWatermarkIsSaved() {
        loggedIn();
        // Opened as the launch screen opens it (no watermark set yet).
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.addWaterMarkActivity(host, "/f/服务合同.pdf", "");
        Intent intent = nextStarted(host);
        assertEquals(AddWaterMarkActivity.class.getName(), intent.getComponent().getClassName());
        AddWaterMarkActivity screen = launch(AddWaterMarkActivity.class, intent);
        EditText text = screen.findViewById(R.id.et_desc);
        assertEquals("", text.getText().toString());
        assertEquals("请输入水印文字", text.getHint().toString());
        // The transparency starts at 50%, which is sent later as 0.5.
        assertEquals("50%", ((TextView) screen.findViewById(R.id.tv_transparency)).getText().toString());

        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入水印文字", Toasts.last());
        screen.findViewById(R.id.tv_preview).performClick();
        assertEquals("请输入水印文字", Toasts.last());
        // Neither refused action may reach the server.
        assertTrue(requests.isEmpty());

        text.setText("大鸿签");
        // Three characters typed against a limit of 20 give 3/20.
        assertEquals("3/20", ((TextView) screen.findViewById(R.id.tv_num)).getText().toString());
        replies.put("/app/contractSigning/save/watermark", "{\"code\":\"200\",\"result\":{}}");
        screen.findViewById(R.id.tv_save).performClick();
        String sent = request("/app/contractSigning/save/watermark").getBody().readUtf8();
        // The saved body must carry the text and the default transparency as 0.5, matching the 50%
        // label.
        assertTrue(sent, sent.contains("大鸿签") && sent.contains("0.5"));
        settle(screen::isFinishing);
    }
}
