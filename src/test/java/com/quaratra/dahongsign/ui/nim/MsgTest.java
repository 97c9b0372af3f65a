package com.quaratra.dahongsign.ui.nim;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.LawyerCommentListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerOrderListActivity;
import com.quaratra.dahongsign.ui.my.MyFansListActivity;
import com.quaratra.dahongsign.ui.my.SystemMsgActivity;

import org.junit.Test;

/** H10: the message centres of a user and of a lawyer. */
public class MsgTest extends AppTest {

    @Test
    public void userSeesUnreadSystemMessagesAndOpensThem() {
        loggedIn();
        replies.put("/app/signUsers/unReadSystemMessage", "{\"code\":\"200\",\"result\":{\"unReadnum\":3}}");
        MsgActivity msg = launch(MsgActivity.class, new Intent(context(), MsgActivity.class));
        assertEquals("u1", request("/app/signUsers/unReadSystemMessage").getBody().readUtf8().replaceAll(".*userId=(\\w+).*", "$1"));
        TextView unread = msg.findViewById(R.id.tv_sys_unread);
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("3", unread.getText().toString());
        assertEquals(View.GONE, msg.findViewById(R.id.ll_lawyer).getVisibility());
        msg.findViewById(R.id.ll_sys).performClick();
        assertEquals(SystemMsgActivity.class.getName(), nextStarted(msg).getComponent().getClassName());
    }

    @Test
    public void lawyerSeesCountsPerKindAndOpensEachList() {
        loggedIn();
        replies.put("/app/lawyerNew/getLatestQuantity", "{\"code\":\"200\",\"result\":{\"orderCount\":2,\"commentCount\":0,\"attentionCount\":5}}");
        LawyerMsgActivity msg = launch(LawyerMsgActivity.class, new Intent(context(), LawyerMsgActivity.class).putExtra("lawyerId", "L1"));
        assertEquals("L1", request("/app/lawyerNew/getLatestQuantity").getRequestUrl().queryParameter("lawyerId"));
        waitFor(() -> msg.findViewById(R.id.tv_fans_unread).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) msg.findViewById(R.id.tv_order_unread)).getText().toString());
        assertEquals(View.GONE, msg.findViewById(R.id.tv_evaluate_unread).getVisibility());
        assertEquals("5", ((TextView) msg.findViewById(R.id.tv_fans_unread)).getText().toString());

        msg.findViewById(R.id.ll_order).performClick();
        Intent orders = nextStarted(msg);
        assertEquals(LawyerOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("L1", orders.getStringExtra("lawyerId"));
        msg.findViewById(R.id.ll_evaluate).performClick();
        Intent reviews = nextStarted(msg);
        assertEquals(LawyerCommentListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(true, reviews.getBooleanExtra("isBackStage", false));
        msg.findViewById(R.id.ll_fans).performClick();
        assertEquals(MyFansListActivity.class.getName(), nextStarted(msg).getComponent().getClassName());
    }
}
