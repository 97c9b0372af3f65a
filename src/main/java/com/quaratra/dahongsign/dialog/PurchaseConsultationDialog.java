/*
 * Shows a bottom sheet offering a lawyer's paid or free services. The header shows the lawyer's
 * name, firm and head image, with the case types in a three-column grid. Below it,
 * PurchaseConsultationAdapter lists the services. Tapping a row's purchase button hands that row's
 * bean to OnCheckListener and leaves the dialog open. Everything is built in the constructor from
 * the given LawyerIntroBean and list, and show() then pins the window to the bottom at full width.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.adapters.LawyerCaseTypeAdapter;
import com.quaratra.dahongsign.ui.main.PhoneServiceInfoBean;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;
import com.quaratra.dahongsign.ui.main.entity.LawyerIntroBean;
import com.quaratra.dahongsign.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

// 购买咨询 弹窗
public class PurchaseConsultationDialog extends Dialog {
    /**
     * The initial empty list is replaced by the constructor's argument before the adapter reads
     * it.
     */
    List<PhoneServiceInfoBean> list = new ArrayList<>();
    /**
     * Null means purchase taps are ignored.
     */
    OnCheckListener onCheckListener;
    LawyerIntroBean lawyerIntroBean;
    private Activity context;

    /**
     * lawyerIntroBean must be non-null, because setCustomDialog dereferences it immediately.
     */
    public PurchaseConsultationDialog(final Activity context, final LawyerIntroBean lawyerIntroBean,
                                      List<PhoneServiceInfoBean> list) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.lawyerIntroBean = lawyerIntroBean;
        this.list = list;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_purchase_consultation, null);
        ImageView cancel = mView.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        List<CaseTypeBean> nameList = lawyerIntroBean.getCaseTypeName();
        TextView tvName = mView.findViewById(R.id.tv_name);
        // Name and firm are joined by a space; a null part is printed as "null" by string
        // concatenation.
        tvName.setText(lawyerIntroBean.getLawyerName() + " " + lawyerIntroBean.getLawFirm());
        ImageView ivHead = mView.findViewById(R.id.iv_head);
        GlideUtils.loadHeadImage(context, lawyerIntroBean.getLawyerHeadimg(), ivHead);
        RecyclerView recyclerView1 = mView.findViewById(R.id.recycler_view_casetype);
        // Three columns per row, so seven case types fill rows of 3, 3 and 1.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(context, 3);
        LawyerCaseTypeAdapter adapter1 = new LawyerCaseTypeAdapter(nameList);
        recyclerView1.setLayoutManager(layoutManager1);
        recyclerView1.setAdapter(adapter1);

        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view_service);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        PurchaseConsultationAdapter adapter = new PurchaseConsultationAdapter(list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only taps on the purchase view reach the child-click listener; taps elsewhere in a row
        // trigger nothing here.
        adapter.addChildClickViewIds(R.id.tv_purchase);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PhoneServiceInfoBean bean = (PhoneServiceInfoBean) adapter.getItem(position);
                // The callback is skipped when no bean is found or no listener is set.
                if (bean != null && onCheckListener != null) {
                    // The dialog is not dismissed here; closing after a purchase is left to the
                    // listener.
                    onCheckListener.onPurchase(bean);
                }
            }
        });
        super.setContentView(mView);
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Animation, bottom gravity, full width and content height are reapplied on every show()
        // call.
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = lp.FILL_PARENT;
        lp.height = lp.WRAP_CONTENT;
        // Zero decor padding lets the sheet span the full screen width.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }


    /**
     * Receives the bean of the row whose purchase view was tapped.
     */
    public interface OnCheckListener {
        void onPurchase(PhoneServiceInfoBean bean);
    }

}
