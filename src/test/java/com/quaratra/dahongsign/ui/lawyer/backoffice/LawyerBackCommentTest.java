/*
 * Checks that the review list opened in back-office mode asks for lawyer L1's review counts and
 * for the first page of reviews.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import com.quaratra.dahongsign.ui.lawyer.LawyerCommentListActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L6: the reviews the lawyer received, in back-office mode. */
public class LawyerBackCommentTest extends LawyerBackBase {

    @Test
    public void asksForTheCountsAndTheFirstPageOfAllReviews() {
        loggedIn();
        launch(LawyerCommentListActivity.class, intentOf(c -> IntentUtils.lawyerCommentListActivity(c, "L1", true)));
        assertEquals("L1", sent("/app/lawyerNew/LawyerCommentTypeNumber", "lawyerId"));
        assertEquals("L1", sent("/app/lawyerNew/LawyerCommentList", "lawyerId"));
        // Pages are numbered from 1, so the first page is asked for as pageNum 1.
        assertEquals("1", sent("/app/lawyerNew/LawyerCommentList", "pageNum"));
    }
}
