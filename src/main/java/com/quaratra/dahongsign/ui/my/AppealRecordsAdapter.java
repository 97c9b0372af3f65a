/*
 * Fills each item_appeal_record row from a LegalServiceBean. convert turns the order-state code
 * into a Chinese label, writes the product, reason, time, order number and lawyer fields, and
 * loads the lawyer's head image through GlideUtils. A copy button on each row puts that row's
 * order number on the clipboard. The data list is the one passed to the constructor, so the
 * activity's changes show after it notifies the adapter.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.LegalServiceBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AppealRecordsAdapter extends BaseQuickAdapter<LegalServiceBean, BaseViewHolder> {

    private final Context mContext;
    private int position;

    public AppealRecordsAdapter(Context context, List<LegalServiceBean> data) {
        super(R.layout.item_appeal_record, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LegalServiceBean item) {

        String orderState = item.orderState;
        // The codes "0" to "8" each get a label, and any other value, such as "9", is shown as
        // received. TextUtils.equals also accepts a null state without throwing.
        if (TextUtils.equals("0", orderState)) {//0待支付1支付成功2服务中3申诉中4申诉成功5申诉驳回
            orderState = "待支付";
        } else if (TextUtils.equals("1", orderState)) {//0待支付1支付成功2服务中3申诉中4申诉成功5申诉驳回
            orderState = "支付成功";
        } else if (TextUtils.equals("2", orderState)) {//0待支付1支付成功2服务中3申诉中4申诉成功5申诉驳回
            orderState = "服务中";
        } else if (TextUtils.equals("3", orderState)) {//0待支付1支付成功2服务中3申诉中4申诉成功5申诉驳回
            orderState = "申诉中";
        } else if (TextUtils.equals("4", orderState)) { //0待支付1支付成功2服务中3申诉中4申诉成功5申诉驳回
            orderState = "申诉成功";
        } else if (TextUtils.equals("5", orderState)) { //0待支付1支付成功2服务中3申诉中4申诉成功5申诉驳回
            orderState = "申诉驳回";
        } else if (TextUtils.equals("6", orderState)) { //待验收
            orderState = "待验收";
        } else if (TextUtils.equals("7", orderState)) {//取消
            orderState = "取消";
        } else if (TextUtils.equals("8", orderState)) {//完成
            orderState = "已完成";
        }
        helper.setText(R.id.item_title, item.productName);
        helper.setText(R.id.item_reason, item.appealReason);
        helper.setText(R.id.item_state, orderState);
        helper.setText(R.id.item_time, item.appealTime);
        helper.setText(R.id.item_order_num, item.orderNum);
        helper.setText(R.id.item_lawyer_name, item.lawyerName);
        // Adding "" turns a null law firm into the text "null" instead of passing null to setText.
        helper.setText(R.id.item_lawyer_loc, item.lawFirm + "");
        RoundedImageView iv_head = helper.getView(R.id.iv_head);
        GlideUtils.loadHeadImage(mContext, item.lawyerHeadimg, iv_head);

        // The listener is set again on every bind, so a recycled row copies the order number of
        // the item it now shows, not an earlier one.
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //复制订单号
                ClipboardUtils.copyText(item.orderNum);
                ToastUtils.showShort("复制成功");
            }
        });


    }
}
