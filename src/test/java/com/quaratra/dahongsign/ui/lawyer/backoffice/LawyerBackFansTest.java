/*
 * Checks that the fans list asks for lawyer L1's fans, shows both returned rows and puts the count
 * into the title.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.my.MyFansListActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L10: the lawyer's fans. */
public class LawyerBackFansTest extends LawyerBackBase {

    @Test
    public void listsTheFansWithTheirCount() {
        loggedIn();
        replies.put("/app/lawyerNew/LawyerFans", "{\"code\":\"200\",\"result\":{\"count\":2,\"list\":[{\"userName\":\"张三\"},{\"userName\":\"李四\"}]}}");
        MyFansListActivity fans = launch(MyFansListActivity.class, intentOf(c -> IntentUtils.MyFansListActivity(c, "L1")));
        assertEquals("L1", sent("/app/lawyerNew/LawyerFans", "lawyerId"));
        rows(fans.findViewById(R.id.recycler_view), 2);
        // rows() has already waited for the two rows, so the title is read only after the reply
        // has been applied.
        assertEquals("关注我的(2)", text(fans, R.id.tv_title));
    }
}
