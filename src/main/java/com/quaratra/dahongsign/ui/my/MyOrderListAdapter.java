/*
 * Binds each OrderBean to one item_my_order row: title, payment type, purchase time, order number
 * and price are always set, while the product type decides which detail row among ll_1, ll_2 and
 * ll_3 is visible. Every row also gets a copy button that puts the row's order number on the
 * clipboard and confirms with a toast.
 */
package com.quaratra.dahongsign.ui.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.OrderBean;
import com.quaratra.dahongsign.utils.MyCommonUtil;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    private final Context mContext;
    private int position;

    public MyOrderListAdapter(Context context, @Nullable List<OrderBean> data) {
        super(R.layout.item_my_order, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        String productType = item.productType;
        helper.setText(R.id.item_title, "购买" + item.productName);
        helper.setText(R.id.item_pay_type, MyCommonUtil.payType2String(item.payType));
        // Product type "1" hides all detail rows, "2" shows only ll_2 with the purchase count
        // (productSum 5 shows "5次"), and "0" or any other value, null included, shows only ll_1
        // with the lawyer name; ll_3 is hidden in every branch.
        if (TextUtils.equals("1", productType)) {
            helper.setGone(R.id.ll_1, true);
            helper.setGone(R.id.ll_2, true);
            helper.setGone(R.id.ll_3, true);
        } else if (TextUtils.equals("0", productType)) {
            helper.setGone(R.id.ll_1, false);
            helper.setText(R.id.item_lawyer, item.lawyerName);
            helper.setGone(R.id.ll_2, true);
            helper.setGone(R.id.ll_3, true);
        } else if (TextUtils.equals("2", productType)) {
            helper.setGone(R.id.ll_1, true);
            helper.setGone(R.id.ll_2, false);
            helper.setText(R.id.item_buy_num, item.productSum + "次");
            helper.setGone(R.id.ll_3, true);
        } else {
            helper.setGone(R.id.ll_1, false);
            helper.setText(R.id.item_lawyer, item.lawyerName);
            helper.setGone(R.id.ll_2, true);
            helper.setGone(R.id.ll_3, true);
        }

        helper.setText(R.id.item_buy_time, item.insertTime);
        helper.setText(R.id.item_order_num, item.orderNum);
        helper.setText(R.id.item_pay_price, "￥" + item.productPrice);
        // The order number is read from the TextView at tap time rather than captured from item,
        // so a recycled row copies whichever order it currently shows, with surrounding whitespace
        // trimmed.
        TextView tvOrderNum = helper.getView(R.id.item_order_num);
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(tvOrderNum.getText().toString().trim());
                ToastUtils.showShort("复制成功");
            }
        });
    }

}
