/*
 * Binds one ContractBean to a row of R.layout.item_model_contract: a fixed document icon, a title,
 * sketch text, a download count, a lawyer avatar loaded through GlideUtils, and a lawyer name with
 * a suffix chosen by the medal flag. BaseQuickAdapter calls convert for each row with the bean at
 * that position in the list passed to the constructor. Callers therefore change rows by editing
 * that list and then notifying the adapter.
 */
package com.quaratra.dahongsign.ui.square;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.square.beans.ContractBean;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ModelContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    /**
     * Kept because GlideUtils.loadHeadImage needs a Context on every call.
     */
    private final Context mContext;

    public ModelContractAdapter(Context context, List<ContractBean> data) {
        super(R.layout.item_model_contract, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setImageResource(R.id.iv, R.mipmap.word_big);
        // The title falls back to the service name when the contract name is null or empty.
        if (!TextUtils.isEmpty(item.getContarctName())) {
            helper.setText(R.id.tv_title, item.getContarctName());
        } else {
            helper.setText(R.id.tv_title, item.getServiceName());
        }
        helper.setText(R.id.tv_content, item.getSketch());
        helper.setText(R.id.tv_download_count, item.getContractDowload());

        // The two getters differ only in the case of "img". getLawyerHeadImg wins when it is
        // non-empty; otherwise getLawyerHeadimg is used even if it is empty too.
        String lawyerHeadImg = TextUtils.isEmpty(item.getLawyerHeadImg()) ? item.getLawyerHeadimg() : item.getLawyerHeadImg();

        RoundedImageView imgHead = helper.getView(R.id.iv_head);
        GlideUtils.loadHeadImage(mContext, lawyerHeadImg, imgHead);

        // userName is preferred, and lawyerName is used only when userName is null or empty.
        String lawyerName = TextUtils.isEmpty(item.getUserName()) ? item.getLawyerName() : item.getUserName();
        // Only the exact string "1" selects the medal suffix; null or any other value gets the
        // plain suffix.
        if (TextUtils.equals("1", item.getIsMedal())) {
            helper.setText(R.id.tv_name, lawyerName + "金牌律师");
        } else {
            helper.setText(R.id.tv_name, lawyerName + "律师");
        }

    }
}
