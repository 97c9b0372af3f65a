/*
 * Shows an order bottom sheet from a ConfirmOrderBean. The user picks one member right or one
 * coupon from PayRightResult through two sub dialogs. Each pick updates memberPos or couponPos and
 * calls refresh, which writes the choice and needPay back into the same bean and updates the
 * labels. Confirm dismisses the dialog and hands that bean to the listener, so the order reflects
 * the last refresh.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ConfirmOrderBean;
import com.quaratra.dahongsign.entity.PayRightResult;
import com.quaratra.dahongsign.listener.ConfirmOrderOnClickListener;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.MyCommonUtil;

/**
 * 确认订单：可选一项会员权益或一张优惠券，权益优先，之后把订单交给监听者支付
 */
public class PaymentDialogMemberCoupon extends Dialog {

    private final ConfirmOrderBean mBean;
    private final PayRightResult mRights;
    private ConfirmOrderOnClickListener mListener;
    /**
     * Index into rightsList, with -1 meaning none. At most one of memberPos and couponPos is ever
     * other than -1, because choosing one resets the other.
     */
    private int memberPos = -1;
    private int couponPos = -1;
    /**
     * Its measured height is passed to the sub dialogs. It is read at click time, after layout has
     * happened.
     */
    private final View llBottom;
    private final TextView tvMember;
    private final TextView tvCoupon;
    private final TextView tvNeedPay;

    public PaymentDialogMemberCoupon(Context context, ConfirmOrderBean bean, PayRightResult rights) {
        super(context, R.style.ShoppingDeleteDialog);
        mBean = bean;
        mRights = rights;
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_payment_member_coupon, null);
        llBottom = mView.findViewById(R.id.ll_bottom);
        ((ImageView) mView.findViewById(R.id.iv_icon)).setImageResource(bean.iconRes);
        ((TextView) mView.findViewById(R.id.tv_goods_type)).setText(bean.goodsTypeName);
        ((TextView) mView.findViewById(R.id.tv_goods_desc)).setText(bean.goodsDesc);
        ((TextView) mView.findViewById(R.id.tv_price)).setText("￥" + MyCommonUtil.formatMoney(bean.servicePrice));
        ((TextView) mView.findViewById(R.id.tv_lawyer_name)).setText(bean.lawyerName);
        GlideUtils.loadHeadImage(context, bean.lawyerHeaderUrl, mView.findViewById(R.id.iv_head));
        tvMember = mView.findViewById(R.id.tv_member);
        tvCoupon = mView.findViewById(R.id.tv_coupon);
        tvNeedPay = mView.findViewById(R.id.tv_need_pay);
        mView.findViewById(R.id.v_empty).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.ll_member).setOnClickListener(v -> {
            // The current index is passed in so the picker can show the present choice.
            PaymentDialogMemberSelect dialog = new PaymentDialogMemberSelect(context, mRights.rightsList, llBottom.getHeight(), memberPos);
            dialog.setOnItemClickListener(position -> {
                memberPos = position;
                // A position of -1 from the picker means the right was cleared; a real pick drops
                // any coupon.
                if (memberPos != -1) {
                    couponPos = -1;
                }
                refresh();
            });
            dialog.show();
        });
        mView.findViewById(R.id.ll_coupon).setOnClickListener(v -> {
            PaymentDialogCouponSelect dialog = new PaymentDialogCouponSelect(context, mRights.couponList, llBottom.getHeight(), couponPos);
            dialog.setOnItemClickListener(position -> {
                couponPos = position;
                if (couponPos != -1) {
                    memberPos = -1;
                }
                refresh();
            });
            dialog.show();
        });
        // mBean already holds the choices and needPay from the last refresh.
        mView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirmClick(mBean);
            }
        });
        super.setContentView(mView);
        // The first pass has nothing chosen, so needPay equals the service price and both rows
        // show how many items are usable.
        refresh();
    }

    /**
     * 按所选权益或优惠券填写订单并算出应付金额
     */
    private void refresh() {
        // Indexes must be in range of their lists; -1 stores null.
        mBean.mMemberEquityBean = memberPos == -1 ? null : mRights.rightsList.get(memberPos);
        mBean.mCouponBean = couponPos == -1 ? null : mRights.couponList.get(couponPos);
        double price = parse(mBean.servicePrice);
        if (mBean.mMemberEquityBean != null) {
            // A member right makes the order free.
            mBean.needPay = 0d;
            tvMember.setText(mBean.mMemberEquityBean.rightName);
        } else {
            mBean.needPay = price;
            tvMember.setText(mBean.rightsCanUseNum + "个可用");
        }
        if (mBean.mCouponBean != null) {
            // The coupon price floors at zero. With price 100, a deduction of 30 gives 70 and a
            // deduction of 120 gives 0. This runs after the member branch, but the exclusivity
            // above keeps both from applying at once.
            mBean.needPay = Math.max(0d, price - parse(mBean.mCouponBean.deductionAmount));
            tvCoupon.setText("-￥" + MyCommonUtil.formatMoney(mBean.mCouponBean.deductionAmount));
        } else {
            tvCoupon.setText(mBean.canUseCouponNum + "张可用");
        }
        // needPay passes through String.valueOf, so formatMoney receives text such as "70.0".
        tvNeedPay.setText("￥" + MyCommonUtil.formatMoney(String.valueOf(mBean.needPay)));
    }

    /**
     * Null or non-numeric text counts as 0, so a bad service price gives a needPay of 0.
     */
    private static double parse(String money) {
        try {
            return Double.parseDouble(money);
        } catch (Exception e) {
            return 0d;
        }
    }

    public void setOnItemClickListener(ConfirmOrderOnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
