/*
 * Binds one enterprise row. The values "1" and "2" of state decide which layout sections show. For
 * state "2" the row loads the logo, shows the console entry only when the permissions for that
 * enterprise allow it, and shows the logo-change icon only to admins. For every state the row sets
 * the member level image, admin name and sign count. The title highlights mKeyStr inside
 * enterpriseName through StringColorUtil and falls back to plain text if that throws or gives
 * null.
 */
package com.quaratra.dahongsign.ui.my.qygl;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.EnterpriseBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.utils.StringColorUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BusinessManagementAdapter extends BaseQuickAdapter<EnterpriseBean.ListBean, BaseViewHolder> {

    /**
     * Highlight key for titles, empty by default; setKeyStr only stores the new value, so rows
     * already on screen change only when they are bound again.
     */
    private String mKeyStr = "";

    public BusinessManagementAdapter(List<EnterpriseBean.ListBean> mEnterpriseList) {
        super(R.layout.item_enterprise_list,mEnterpriseList);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseBean.ListBean item) {
        String state = item.state;
        RoundedImageView iv = helper.getView(R.id.iv);
        // For state "1", ll_11 and ll_32 are shown, ll_1 to ll_3 and iv_change are hidden, and the
        // default building icon is used.
        if (TextUtils.equals("1", state)) {
            helper.setGone(R.id.ll_1, true);
            helper.setGone(R.id.ll_2, true);
            helper.setGone(R.id.ll_3, true);

            helper.setGone(R.id.ll_11, false);
            helper.setGone(R.id.ll_32, false);

            helper.setGone(R.id.iv_change, true);
            helper.setImageResource(R.id.iv, R.mipmap.icon_building_b);
        } else if (TextUtils.equals("2", state)) {
            helper.setGone(R.id.ll_1, false);
            helper.setGone(R.id.ll_2, false);
            helper.setGone(R.id.ll_3, false);

            helper.setGone(R.id.ll_11, true);
            helper.setGone(R.id.ll_32, true);
            // An empty headImg falls back to the default building icon; otherwise the image is
            // loaded through GlideUtils.
            if (TextUtils.isEmpty(item.headImg)) {
                helper.setImageResource(R.id.iv, R.mipmap.icon_building_b);
            } else {
                GlideUtils.loadHeadImage(getContext(), item.headImg, iv);
            }

            // setGone(true) hides a view, so a true value here hides item_console; it becomes
            // false, and the console shows, only when the permission entry for this enterpriseId
            // contains "enterprise:information:menu".
            boolean isShowCreateSign = true;
            List<UserPermissionBean> list = CommonUtils.getPermission();
            for (int i = 0; i < list.size(); i++) {
                UserPermissionBean bean = list.get(i);
                if (TextUtils.equals(bean.enterpriseId, item.enterpriseId)) {
                    List<String> permissions = bean.permissions;
                    if (permissions != null && permissions.size() > 0) {
                        if (permissions.contains("enterprise:information:menu")) {
                            isShowCreateSign = false;
                            break;
                        }
                    }
                }
            }
            helper.setGone(R.id.item_console, isShowCreateSign);
            // Only admins see iv_change, which matches the activity's rule that a tap on rl_head
            // changes the logo only when isAdmin is "1".
            if(TextUtils.equals("1",item.isAdmin)){
                helper.setGone(R.id.iv_change, false);
            }else{
                helper.setGone(R.id.iv_change, true);
            }
        }

        ImageView ivMember = helper.getView(R.id.iv_member_level);
        MyCommonUtil.setMemberLevelImg(getContext(),ivMember,item.vipType);
        helper.setText(R.id.item_admin, item.adminName);
        // signNum is joined to an empty string so that setText gets text rather than an int, which
        // would be read as a resource id.
        helper.setText(R.id.item_num, item.signNum+"");
        SpannableStringBuilder spannableStringBuilder = null;
        // If StringColorUtil throws, spannableStringBuilder stays null, and the plain
        // enterpriseName is used below.
        try {
            spannableStringBuilder = new StringColorUtil(getContext())
                    .fillColor(item.enterpriseName, mKeyStr, R.color.color_EA0014)
                    .getResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (spannableStringBuilder != null) {
            helper.setText(R.id.item_title, spannableStringBuilder);
        } else {
            helper.setText(R.id.item_title, item.enterpriseName);
        }
    }

    public void setKeyStr(String keyStr) {
        mKeyStr = keyStr;
    }
}
