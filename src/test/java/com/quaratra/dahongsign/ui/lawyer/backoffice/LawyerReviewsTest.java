/*
 * Checks the reviews of lawyer L1. A count request fills a sideways tab strip with labels such as
 * "好评 2", and a list request fills the reviews. Picking the tab at position 5 sends selectType "5"
 * and resets paging to page 1. An empty reply then shows the empty view. The tab helper binds a
 * tab directly, so tabs off screen can still be read and clicked.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.LawyerCommentListActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L6: the reviews received, shown and filtered by type. */
public class LawyerReviewsTest extends LawyerBackBase {

    @Test
    public void showsTheReviewsWithCountsAndFiltersByType() {
        loggedIn();
        replies.put("/app/lawyerNew/LawyerCommentTypeNumber", "{\"code\":\"200\",\"result\":{\"countAll\":3,\"countNewest\":1,"
                + "\"countImg\":0,\"countGood\":2,\"countMedium\":0,\"countNegative\":1}}");
        replies.put("/app/lawyerNew/LawyerCommentList", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":"
                + "[{\"userName\":\"张三\",\"commentContent\":\"很专业\",\"insertTime\":\"2024-01-02\",\"commentScore\":\"5\"}]}}");
        LawyerCommentListActivity screen = launch(LawyerCommentListActivity.class,
                intentOf(c -> IntentUtils.lawyerCommentListActivity(c, "L1", true)));
        RecyclerView list = rows(screen.findViewById(R.id.recycler_view), 1);
        refreshed(screen);
        assertEquals("很专业", text(row(list, 0), R.id.item_comment_content));
        RecyclerView types = screen.findViewById(R.id.rv_type);
        // Tab 3 is the one built from countGood, its label joining the name and the count 2 with a
        // space.
        await(() -> "好评 2".equals(text(tab(types, 3), R.id.text)));

        requests.clear();
        replies.put("/app/lawyerNew/LawyerCommentList", "{\"code\":\"200\",\"result\":{\"total\":0,\"records\":[]}}");
        BaseQuickAdapter<?, ?> tabs = (BaseQuickAdapter<?, ?>) types.getAdapter();
        // The listener is called directly because tab 5 may not be laid out; the view passed comes
        // from tab(), as a click would supply.
        tabs.getOnItemClickListener().onItemClick(tabs, tab(types, 5), 5);
        assertEquals("5", sent("/app/lawyerNew/LawyerCommentList", "selectType"));
        // Switching tabs restarts paging at page 1.
        assertEquals("1", sent("/app/lawyerNew/LawyerCommentList", "pageNum"));
        rows(list, 0);
        refreshed(screen);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
    }

    /** The tab at the position as the strip binds it (the strip scrolls sideways, so not every tab is laid out). */
    static android.view.View tab(RecyclerView types, int position) {
        // Creating and binding a fresh holder runs the adapter's binding for that position without
        // it being on screen; the holder is never attached to the strip.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) types.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(types, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
