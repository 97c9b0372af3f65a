/*
 * Checks that opening the contract preview screen with template id "t1" shows the 合同模板 title and
 * sends a template query that names that id.
 */
package com.quaratra.dahongsign.ui.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;

import org.junit.Test;

/** C5: a contract template's preview asks the server for that template. */
public class ContractPreviewTest extends AppTest {

    @Test
    public void previewLoadsTheTemplate() {
        loggedIn();
        grantAll();
        ContractPreviewActivity screen = launch(ContractPreviewActivity.class,
                new Intent(context(), ContractPreviewActivity.class).putExtra("id", "t1").putExtra("lawyerId", ""));
        assertEquals("合同模板", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The request URL and body are joined so the check passes whether the id travels as a
        // query parameter or in the body.
        String sent = request("/app/lawyerNew/serviceProductQueryById").getRequestUrl() + request("/app/lawyerNew/serviceProductQueryById").getBody().readUtf8();
        assertTrue(sent, sent.contains("t1"));
    }
}
