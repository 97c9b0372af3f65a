/*
 * A bottom coupon picker with a single selection that can be cleared. Confirm reports the chosen
 * index, or -1 for none. ButterKnife fills the public view fields and routes taps on close and
 * confirm to onBindClick through PaymentDialogCouponSelect_ViewBinding. Only coupons whose canUse
 * is "1" react to taps. Tapping the selected coupon again clears it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.CouponBean;
import com.quaratra.dahongsign.listener.DialogOnItemSelectListener;

import java.util.List;

public class PaymentDialogCouponSelect extends Dialog {


    private Context context;
    @BindView(R.id.v_empty)
    public View vEmpty;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.rv)
    public RecyclerView rv;
    @BindView(R.id.ll_member)
    public LinearLayout llMember;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_title)
    public TextView tvTitle;



    private DialogOnItemSelectListener mDialogOnItemSelectListener;
    private int mDialogHeight;
    private List<CouponBean> mCouponList;
    /**
     * Index into mCouponList, or -1 for no coupon. It is seeded from the constructor so a reopened
     * dialog shows the earlier choice.
     */
    private int rvPos = -1;
    private CouponSelectAdapter mAdapter;

    public PaymentDialogCouponSelect(Context context, List<CouponBean>  couponList,int dialogHeight,int pos) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        mCouponList = couponList;
        // Applied as the bottom area's height in pixels, because LayoutParams heights are pixel
        // values.
        mDialogHeight = dialogHeight;
        rvPos = pos;
        setCustomDialog();
    }

    private void setCustomDialog() {

        View mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_payment_member_select, null);
        // Must run before any @BindView field is used; until then the fields are null.
        ButterKnife.bind(this, mDialogView);
        tvTitle.setText("优惠券");
        llBottom.getLayoutParams().height = mDialogHeight;
        // For a null or empty list, the empty label stays visible and no adapter is set. Confirm
        // then reports whatever pos the caller passed in.
        if (mCouponList != null && mCouponList.size() > 0){
            tvEmpty.setVisibility(View.GONE);
            rv.setLayoutManager(new LinearLayoutManager(context));
            mAdapter = new CouponSelectAdapter(mCouponList);
            mAdapter.setSelectPos(rvPos);
            rv.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // TextUtils.equals accepts null, so a coupon without canUse is simply skipped.
                    if (!TextUtils.equals("1", mCouponList.get(position).canUse)){
                        return;
                    }
                    // With rvPos 2, tapping row 2 gives -1 and tapping row 4 gives 4.
                    if (rvPos == position){
                        rvPos = -1;
                    }else {
                        rvPos = position;
                    }
                    mAdapter.setSelectPos(rvPos);
                }
            });
        }


        super.setContentView(mDialogView);
    }


    @Override
    public void show() {
        super.show();

        // Uses the right-hand animation style, unlike the other sheets.
        getWindow().setWindowAnimations(R.style.dialog_anim_style_right);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(DialogOnItemSelectListener onItemClickListener) {
        this.mDialogOnItemSelectListener = onItemClickListener;
    }

    /**
     * Close dismisses without calling the listener. Confirm calls the listener with rvPos first
     * and then dismisses.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_confirm:

                if (mDialogOnItemSelectListener != null) {
                    mDialogOnItemSelectListener.onItemClick(rvPos);
                }
                if (isShowing()) {
                    dismiss();
                }
                break;


        }
    }
}
