/*
 * Fills each system-message row from one record, showing its title, content and time, plus two
 * views whose visibility depends on the record's isRead and type strings.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.SysMsgResultBean;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SysMsgResultBean.RecordsBean, BaseViewHolder> {
    Context context;

    public SystemMsgAdapter(Context ctx, List<SysMsgResultBean.RecordsBean> data) {
        super(R.layout.item_system_msg, data);
        context = ctx;
    }


    @Override
    protected void convert(BaseViewHolder holder, SysMsgResultBean.RecordsBean item) {
        holder.setText(R.id.item_title, item.title);
        holder.setText(R.id.item_content, item.content);
        holder.setText(R.id.item_time, item.insertTime);
        // item_read is visible only when isRead is exactly "0". A value of "1", null or anything
        // else hides it.
        holder.setGone(R.id.item_read, !TextUtils.equals("0", item.isRead));
        // the detail view is shown only for types 0, 1, 2, 4 and 5
        holder.setGone(R.id.item_detail, !(TextUtils.equals(item.type, "0")||TextUtils.equals(item.type, "1") ||
                TextUtils.equals(item.type, "2")||TextUtils.equals(item.type, "4")||TextUtils.equals(item.type, "5") ));
    }
}
