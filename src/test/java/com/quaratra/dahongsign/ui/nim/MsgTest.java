/*
 * Tests of the two message centres and of the chat list behind the home bell. Each test logs in,
 * registers canned replies for the unread or count endpoints, launches MsgActivity or
 * LawyerMsgActivity, and checks badges, request parameters and the intents each row starts. The
 * chat test first logs in to IM and delivers two text messages through MsgService.receive, so the
 * list is built from that conversation.
 */
package com.quaratra.dahongsign.ui.nim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.InitThirdSDK;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.main.HomeTest;
import com.quaratra.dahongsign.ui.lawyer.LawyerCommentListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerOrderListActivity;
import com.quaratra.dahongsign.ui.my.MyFansListActivity;
import com.quaratra.dahongsign.ui.my.SystemMsgActivity;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Test;

/** H10: the message centres of a user and of a lawyer. */
public class MsgTest extends AppTest {

    @Test
    public void userSeesUnreadSystemMessagesAndOpensThem() {
        loggedIn();
        replies.put("/app/signUsers/unReadSystemMessage", "{\"code\":\"200\",\"result\":{\"unReadnum\":3}}");
        MsgActivity msg = launch(MsgActivity.class, new Intent(context(), MsgActivity.class));
        // The regex pulls userId out of the form body, and it must be the logged-in user's id, u1.
        assertEquals("u1", request("/app/signUsers/unReadSystemMessage").getBody().readUtf8().replaceAll(".*userId=(\\w+).*", "$1"));
        TextView unread = msg.findViewById(R.id.tv_sys_unread);
        waitFor(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals("3", unread.getText().toString());
        // A plain user gets no lawyer section.
        assertEquals(View.GONE, msg.findViewById(R.id.ll_lawyer).getVisibility());
        msg.findViewById(R.id.ll_sys).performClick();
        assertEquals(SystemMsgActivity.class.getName(), nextStarted(msg).getComponent().getClassName());
    }

    @Test
    public void lawyerSeesCountsPerKindAndOpensEachList() {
        loggedIn();
        // commentCount 0 hides the review badge, and the other counts show as given: 2 orders, 5
        // fans and 4 letters.
        replies.put("/app/lawyerNew/getLatestQuantity", "{\"code\":\"200\",\"result\":{\"orderCount\":2,\"commentCount\":0,\"attentionCount\":5,\"customizedLetterCount\":4}}");
        LawyerMsgActivity msg = launch(LawyerMsgActivity.class, new Intent(context(), LawyerMsgActivity.class).putExtra("lawyerId", "L1"));
        // lawyerId comes from the launching intent and is forwarded to the order list.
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
        assertEquals("4", ((TextView) msg.findViewById(R.id.tv_letter_unread)).getText().toString());
        msg.findViewById(R.id.ll_letter).performClick();
        // The letters entry opens a page whose URL carries userId u1 and lawyerId L1.
        assertTrue(nextStarted(msg).getStringExtra("URL").contains("lawyer-letters?userId=u1&lawyerId=L1"));
    }

    @Test
    public void theBellOpensTheChatsWithTheirUnreadCountsAndEachOpensItsChat() {
        loggedIn();
        UserUtils.getInstance().saveYunxinServeOpen("1");
        UserUtils.getInstance().saveAccid("me_msg");
        UserUtils.getInstance().saveToken("t");
        UserUtils.getInstance().saveIMLogined(true);
        InitThirdSDK.initSDK();
        // Two incoming texts from one peer form one conversation, with unread count 2 and the
        // later text as its last content.
        MsgService.receive(MessageBuilder.createTextMessage("lawyer_msg", SessionTypeEnum.P2P, "合同已看过"));
        MsgService.receive(MessageBuilder.createTextMessage("lawyer_msg", SessionTypeEnum.P2P, "请补充材料"));
        // The row's name comes from this lawyer lookup by the peer's accid.
        replies.put("/app/lawyerNew/getLawyerInfoByAccid", "{\"code\":\"200\",\"result\":{\"SignLawyer\":{\"lawyerName\":\"王平\",\"accid\":\"lawyer_msg\"}}}");
        MainActivity main = HomeTest.main();
        // The bell on the main screen starts MsgActivity, and that intent is launched here.
        HomeTest.tap(main.findViewById(R.id.iv_msg));
        MsgActivity msg = launch(MsgActivity.class, nextStarted(main));

        RecyclerView list = msg.findViewById(R.id.recycler_view);
        assertEquals("lawyer_msg", request("/app/lawyerNew/getLawyerInfoByAccid").getRequestUrl().queryParameter("accid"));
        waitFor(() -> "王平".equals(rowText(list, R.id.tv_name)));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("请补充材料", rowText(list, R.id.tv_content));
        assertEquals("2", rowText(list, R.id.tv_unread));
        // Tapping the row opens the consultation chat, with the peer as a UserInfo holding the
        // accid and the looked-up name.
        list.getChildAt(0).performClick();
        Intent chat = nextStarted(msg);
        assertEquals(LawyerOnlineActivity.class.getName(), chat.getComponent().getClassName());
        UserInfo peer = (UserInfo) chat.getSerializableExtra("chat_account");
        assertEquals("lawyer_msg", peer.getAccount());
        assertEquals("王平", peer.getName());
    }

    private static String rowText(RecyclerView list, int id) {
        // Measuring and laying out the list at 1080 by 2000 makes it create its first row. The
        // result is null when the view is not visible, so a hidden badge never equals an expected
        // count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        TextView text = list.getChildAt(0).findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }
}
