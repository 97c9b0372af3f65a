/*
 * Drives the custom lawyer-letter flow against canned server replies. The detail screen loads
 * order O1, and its submit-result button starts the modify-or-submit screen. That screen refuses
 * to submit until a file is chosen. The choice arrives as a PDFFileInfo posted on the LiveDataBus
 * channel "select_file_letter". Submitting then uploads the file first and commits the order with
 * the path the upload reply returned. Each reply is put before the request it answers, so the
 * upload reply is added only after the empty tap.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.ui.lawyer.LawyerLetterCustomDetailActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerLetterModifyOrSubmitActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;

import org.junit.Test;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** L5: a lawyer-letter order in service gets its result file submitted. */
public class LawyerBackLetterTest extends LawyerBackBase {

    @Test
    public void submitsTheResultFileOfAnOrderInService() throws IOException {
        loggedIn();
        // The detail reply carries order number N1, and the await below uses it to know the reply
        // has been bound to the screen before the button is tapped.
        replies.put("/app/lawyerNew/customizedLetterDetail", "{\"code\":\"200\",\"result\":{\"orderState\":\"2\",\"orderNum\":\"N1\"}}");
        replies.put("/app/lawyerNew/commitCustomizedLetterResult", "{\"code\":\"200\",\"msg\":\"提交成功\"}");
        LawyerLetterCustomDetailActivity detail = launch(LawyerLetterCustomDetailActivity.class,
                intentOf(c -> IntentUtils.LawyerLetterCustomDetailActivity(c, "L1", "O1")));
        assertEquals("O1", sent("/app/lawyerNew/customizedLetterDetail", "orderId"));
        await(() -> "N1".equals(text(detail, R.id.tv_order_num)));
        tap(detail.findViewById(R.id.tv_submit_result));
        Intent next = nextStarted(detail);
        assertEquals(LawyerLetterModifyOrSubmitActivity.class.getName(), next.getComponent().getClassName());

        LawyerLetterModifyOrSubmitActivity submit = launch(LawyerLetterModifyOrSubmitActivity.class, next);
        tap(submit.findViewById(R.id.tv_submit));
        // A tap with no file chosen must reach neither the upload path nor the commit path; adding
        // the two counts checks both with one assertion.
        assertEquals(0, count("/upload/image") + count("/app/lawyerNew/commitCustomizedLetterResult"));
        // A real file is written to the cache directory so the upload has bytes to read from the
        // path given to PDFFileInfo.
        File file = new File(context().getCacheDir(), "函.pdf");
        try (FileWriter w = new FileWriter(file)) {
            w.write("%PDF-1.4");
        }
        // The 8 matches the length of the "%PDF-1.4" text written above.
        LiveDataBus.get().with("select_file_letter", PDFFileInfo.class).postValue(new PDFFileInfo("函.pdf", file.getPath(), 8, ""));
        await(() -> "函.pdf".equals(text(submit, R.id.tv_file)));
        // The upload reply's msg holds the stored path, and the commit below must send that value
        // as orderFile.
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/files/letter.pdf\"}");
        tap(submit.findViewById(R.id.tv_submit));
        String commit = "/app/lawyerNew/commitCustomizedLetterResult";
        assertEquals("O1", sent(commit, "orderId"));
        assertEquals("/files/letter.pdf", sent(commit, "orderFile"));
        assertEquals("函.pdf", sent(commit, "orderFileName"));
        // Finishing is the screen's response to the commit reply with code 200.
        await(submit::isFinishing);
    }
}
