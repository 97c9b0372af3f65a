/*
 * Binds each SubjectBean row of the account picker: its name, its member-level icon, a count whose
 * content depends on mType, and a selected or unselected style. A row counts as selected when its
 * isCheck flag is set or its enterpriseId equals the id given at construction. Selected rows show
 * the check icon with red text and a bold title; other rows get black and grey text with the
 * regular typeface.
 */
package com.quaratra.dahongsign.dialog.account;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.MyCommonUtil;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {
    /**
     * Enterprise id of the preselected subject. It is compared with TextUtils.equals, so two nulls
     * also match.
     */
    String id = "";
    private int mType;

    public AccountAdapter(String id, List<SubjectBean> data, int type) {
        super(R.layout.item_account, data);
        this.id = id;
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        TextView itemTitle = helper.getView(R.id.item_title);
        helper.setText(R.id.item_title, item.sujectName);
        ImageView ivMemberLevel = helper.getView(R.id.iv_member_level);

        // The level icon is filled from vipType on every row, even in type 2, where it is hidden
        // right after.
        MyCommonUtil.setMemberLevelImg(getContext(), ivMemberLevel, item.vipType);
        // type 2 hides count and level, type 1 shows the pending count, others the sign count
                if (mType==2){
                    helper.setGone(R.id.tv_sign_count,true);
                    helper.setGone(R.id.iv_member_level,true);
                }else if (mType==1){
                    // For example, a toSignNum of 3 is shown as "3个".
                    helper.setText(R.id.tv_sign_count, item.toSignNum + "个");
                }else {
                    helper.setText(R.id.tv_sign_count, "鸿签次数:" + item.signNum);
                }

        // Either condition alone is enough for the selected style.
        if (item.isCheck||TextUtils.equals(id,item.enterpriseId)) {
            helper.setVisible(R.id.iv_yes,true);
            helper.setTextColorRes(R.id.item_title, R.color.color_EA0014);
            helper.setTextColorRes(R.id.tv_sign_count, R.color.color_EA0014);
            itemTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Both branches set every style attribute, so a recycled holder never keeps the look
            // of the row it showed before.
            helper.setVisible(R.id.iv_yes,false);
            helper.setTextColorRes(R.id.item_title, R.color.black);
            helper.setTextColorRes(R.id.tv_sign_count, R.color.C88_88_88);
            itemTitle.setTypeface(Typeface.DEFAULT);
        }

    }
}
