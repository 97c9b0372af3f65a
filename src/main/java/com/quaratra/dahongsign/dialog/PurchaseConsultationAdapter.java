/*
 * Fills each row of the purchase list from a PhoneServiceInfoBean: the name, the price text and
 * button label chosen by whether the service is charged, an optional duration, and two tip lines.
 */
package com.quaratra.dahongsign.dialog;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.PhoneServiceInfoBean;

import java.util.List;

public class PurchaseConsultationAdapter extends BaseQuickAdapter<PhoneServiceInfoBean, BaseViewHolder> {


    public PurchaseConsultationAdapter(List<PhoneServiceInfoBean> data) {
        super(R.layout.item_purchase, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneServiceInfoBean item) {
        helper.setText(R.id.tv_name, item.tittle);
        // ischarge "0" shows the consult-now label and a free-service price. Any other value, null
        // included, shows a price such as "¥50" for consultingPrice "50" with the buy-now label.
        if (TextUtils.equals("0", item.ischarge)) {
            helper.setText(R.id.tv_purchase, "立即咨询");
            helper.setText(R.id.tv_price, "免费服务");
        } else {
            helper.setText(R.id.tv_price,"¥" +  item.consultingPrice);
            helper.setText(R.id.tv_purchase, "立即购买");
        }
        // Type "4" hides the duration; every other type, null included, shows it.
        if (TextUtils.equals("4", item.type)) {
            helper.setVisible(R.id.tv_time, false);
        } else {
            helper.setVisible(R.id.tv_time, true);
        }
        // The duration is written only when consultingTime is non-empty; "30" becomes "/30分钟".
        if (!TextUtils.isEmpty(item.consultingTime)) {
            helper.setText(R.id.tv_time,"/" + item.consultingTime + "分钟");
        }

        helper.setText(R.id.tv_tip1, item.content1);
        helper.setText(R.id.tv_tip2, item.content2);
    }

}
