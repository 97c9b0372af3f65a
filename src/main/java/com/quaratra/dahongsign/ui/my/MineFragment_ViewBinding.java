/*
 * Connects a MineFragment to the views inside a given root view and routes their clicks back to
 * it. The constructor looks up 38 views by resource id and stores each in a field of the fragment.
 * For 26 of them it also attaches a debouncing click listener that calls the fragment's onClick,
 * and keeps its own reference to each such view. unbind reverses all of this: it nulls the
 * fragment's view fields, detaches every listener and drops the kept references, and it can
 * succeed only once per instance. The fragment's view fields hold usable views only between the
 * constructor and unbind.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold the instance as an Unbinder and call
 * unbind when the views go away.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value is the marker that unbind already
     * ran.
     */
    private MineFragment target;

    /**
     * One field per view that got a click listener. Each is kept only so unbind can reach the same
     * View object again and remove its listener. Views bound without a listener have no field
     * here.
     */
    private View view7f0802ef;
    private View view7f0802da;
    private View view7f080528;
    private View view7f0803eb;
    private View view7f0803a3;
    private View view7f0803a0;
    private View view7f0803a2;
    private View view7f0803a1;
    private View view7f080398;
    private View view7f080382;
    private View view7f0803ee;
    private View view7f08037a;
    private View view7f0803f6;
    private View view7f0803f1;
    private View view7f0802d6;
    private View view7f08034f;
    private View view7f080350;
    private View view7f0806cb;
    private View view7f080748;
    private View view7f0803f3;
    private View view7f0803bd;
    private View view7f0803f8;
    private View view7f0803f2;
    private View view7f080325;
    private View view7f0803cf;
    private View view7f080386;

    /**
     * Bindings happen in a fixed source order, one view per step. The first required view that is
     * absent or of the wrong type makes ButterKnife's Utils throw, and later fields stay unset.
     * The target is final because every anonymous listener below captures it.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. The listeners never read it, because
        // they act on the clickedView argument instead, so reassigning it later is harmless.
        View view;
        // findRequiredView fails instead of returning null when the id is not under source. The
        // description string only feeds that error message, e.g. "field 'ivScan' and method
        // 'onClick'".
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        // The lookup and the cast are split because the untyped View is still needed afterwards,
        // both for the listener and for the kept reference. castView reports a wrong widget type
        // with the same style of message.
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        // Keeps the exact instance that receives the listener, so unbind detaches it from that
        // view even if the fragment field has been changed meanwhile.
        view7f0802ef = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, so a
        // fast double tap does not trigger the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view forwards to the same fragment method and passes the clicked
                // view itself. That is how one handler can tell the 26 sources apart.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onClick'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        view7f0802da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Same pattern as the two image views above, but cast to RelativeLayout. The type passed
        // to castView must match the real view in the layout, or binding stops here.
        view = Utils.findRequiredView(source, R.id.rl_person_info, "field 'rlPersonInfo' and method 'onClick'");
        target.rlPersonInfo = Utils.castView(view, R.id.rl_person_info, "field 'rlPersonInfo'", RelativeLayout.class);
        view7f080528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        view7f0803eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
        target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
        view7f0803a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_contract, "field 'llMyContract' and method 'onClick'");
        target.llMyContract = Utils.castView(view, R.id.ll_my_contract, "field 'llMyContract'", LinearLayout.class);
        view7f0803a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_lawyer, "field 'llMyLawyer' and method 'onClick'");
        target.llMyLawyer = Utils.castView(view, R.id.ll_my_lawyer, "field 'llMyLawyer'", LinearLayout.class);
        view7f0803a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_follow, "field 'llMyFollow' and method 'onClick'");
        target.llMyFollow = Utils.castView(view, R.id.ll_my_follow, "field 'llMyFollow'", LinearLayout.class);
        view7f0803a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lvshiruzhu, "field 'llLvshiruzhu' and method 'onClick'");
        target.llLvshiruzhu = Utils.castView(view, R.id.ll_lvshiruzhu, "field 'llLvshiruzhu'", LinearLayout.class);
        view7f080398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_law_firm_join, "field 'llLawFirmJoin' and method 'onClick'");
        target.llLawFirmJoin = Utils.castView(view, R.id.ll_law_firm_join, "field 'llLawFirmJoin'", LinearLayout.class);
        view7f080382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onClick'");
        target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
        view7f0803ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onClick'");
        target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
        view7f08037a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'llYszc' and method 'onClick'");
        target.llYszc = Utils.castView(view, R.id.ll_yszc, "field 'llYszc'", LinearLayout.class);
        view7f0803f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yhzcxy, "field 'llYhzcxy' and method 'onClick'");
        target.llYhzcxy = Utils.castView(view, R.id.ll_yhzcxy, "field 'llYhzcxy'", LinearLayout.class);
        view7f0803f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The refresh layout is stored but gets no click listener. findRequiredViewAsType combines
        // lookup and cast, and no reference is kept in this binder.
        target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_member_level, "field 'ivMemberLevel' and method 'onClick'");
        target.ivMemberLevel = Utils.castView(view, R.id.iv_member_level, "field 'ivMemberLevel'", ImageView.class);
        view7f0802d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        view7f08034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // A display-only view placed between two clickable ones. The order here follows
        // declaration order, not whether a view is clickable.
        target.tvHotCoupon = Utils.findRequiredViewAsType(source, R.id.tv_hot_coupon, "field 'tvHotCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon_center, "field 'llCouponCenter' and method 'onClick'");
        target.llCouponCenter = Utils.castView(view, R.id.ll_coupon_center, "field 'llCouponCenter'", LinearLayout.class);
        view7f080350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These seven views are read-only bindings: image, name, unread badge, status, phone, a
        // container and a count. The fragment fills or toggles them, and unbind only nulls the
        // fields.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_real_name_status, "field 'tvRealNameStatus'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llSalesman = Utils.findRequiredViewAsType(source, R.id.ll_salesman, "field 'llSalesman'", LinearLayout.class);
        target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
        // A TextView can take clicks too. This one is bound as clickable and routed to onClick
        // like the container rows.
        view = Utils.findRequiredView(source, R.id.tv_get_count, "field 'tvGetCount' and method 'onClick'");
        target.tvGetCount = Utils.castView(view, R.id.tv_get_count, "field 'tvGetCount'", TextView.class);
        view7f0806cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The layout that holds the sign count is bound without a listener, while its text view
        // tvGetCount above has one. Clicks therefore only reach onClick when they hit that child.
        target.llSignCount = Utils.findRequiredViewAsType(source, R.id.ll_sign_count, "field 'llSignCount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'onClick'");
        target.tvRealName = Utils.castView(view, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        view7f080748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Bound for display only. The clickable entry next to it is tvRealName, bound just above.
        target.llRealName = Utils.findRequiredViewAsType(source, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_yinzhangguanli, "field 'llYinzhangguanli' and method 'onClick'");
        target.llYinzhangguanli = Utils.castView(view, R.id.ll_yinzhangguanli, "field 'llYinzhangguanli'", LinearLayout.class);
        view7f0803f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qiyeguanli, "field 'llQiyeguanli' and method 'onClick'");
        target.llQiyeguanli = Utils.castView(view, R.id.ll_qiyeguanli, "field 'llQiyeguanli'", LinearLayout.class);
        view7f0803bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zaixiankefu, "field 'llZaixiankefu' and method 'onClick'");
        target.llZaixiankefu = Utils.castView(view, R.id.ll_zaixiankefu, "field 'llZaixiankefu'", LinearLayout.class);
        view7f0803f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yijianfankui, "field 'llYijianfankui' and method 'onClick'");
        target.llYijianfankui = Utils.castView(view, R.id.ll_yijianfankui, "field 'llYijianfankui'", LinearLayout.class);
        view7f0803f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
        target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
        view7f080325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onClick'");
        target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        view7f0803cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lawyer_back, "field 'llLawyerBack' and method 'onClick'");
        target.llLawyerBack = Utils.castView(view, R.id.ll_lawyer_back, "field 'llLawyerBack'", LinearLayout.class);
        view7f080386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The last binding and a display-only one. If it throws, every earlier field is already
        // set on the fragment, but no Unbinder is returned to clear them.
        target.tvQuit = Utils.findRequiredViewAsType(source, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    }

    /**
     * Must be called at most once. Afterwards the fragment's view fields are null, so code that
     * touches them after this point gets a NullPointerException.
     */
    @Override
    public void unbind() {
        // Copies the field into a local first, because the field is cleared in the next steps but
        // the fragment is still needed to null its view fields.
        MineFragment target = this.target;
        // A second call finds null here and throws IllegalStateException instead of silently doing
        // nothing. Callers must guard against double unbinding themselves.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other work, so a binder that throws partway through still counts as
        // unbound.
        this.target = null;

        // Nulls each fragment field set in the constructor, 38 in all, so the fragment no longer
        // holds views from a destroyed hierarchy.
        target.ivScan = null;
        target.ivMsg = null;
        target.rlPersonInfo = null;
        target.llVip = null;
        target.llMyOrder = null;
        target.llMyContract = null;
        target.llMyLawyer = null;
        target.llMyFollow = null;
        target.llLvshiruzhu = null;
        target.llLawFirmJoin = null;
        target.llYaoqing = null;
        target.llHelpCenter = null;
        target.llYszc = null;
        target.llYhzcxy = null;
        // Display-only fields are cleared here along with the clickable ones. For them this is the
        // only cleanup, since they have no listener to remove.
        target.mineRefreshLayout = null;
        target.ivMemberLevel = null;
        target.llCoupon = null;
        target.tvHotCoupon = null;
        target.llCouponCenter = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvUnread = null;
        target.tvRealNameStatus = null;
        target.tvPhone = null;
        target.llSalesman = null;
        target.tvSignCount = null;
        target.tvGetCount = null;
        target.llSignCount = null;
        target.tvRealName = null;
        target.llRealName = null;
        target.llYinzhangguanli = null;
        target.llQiyeguanli = null;
        target.llZaixiankefu = null;
        target.llYijianfankui = null;
        target.llAboutUs = null;
        target.llSet = null;
        target.llLawyerBack = null;
        // After this line the fragment holds no bound views. Only this binder's own references to
        // the 26 clickable views remain, and they are handled next.
        target.tvQuit = null;

        // Removing the listener matters because each anonymous listener captures the fragment. A
        // view that outlives this call would otherwise keep the fragment reachable and could still
        // call its onClick.
        view7f0802ef.setOnClickListener(null);
        // Each kept reference is dropped right after its listener is removed, so this binder no
        // longer holds the view either.
        view7f0802ef = null;
        view7f0802da.setOnClickListener(null);
        view7f0802da = null;
        view7f080528.setOnClickListener(null);
        view7f080528 = null;
        view7f0803eb.setOnClickListener(null);
        view7f0803eb = null;
        view7f0803a3.setOnClickListener(null);
        view7f0803a3 = null;
        view7f0803a0.setOnClickListener(null);
        view7f0803a0 = null;
        view7f0803a2.setOnClickListener(null);
        view7f0803a2 = null;
        view7f0803a1.setOnClickListener(null);
        view7f0803a1 = null;
        view7f080398.setOnClickListener(null);
        view7f080398 = null;
        view7f080382.setOnClickListener(null);
        view7f080382 = null;
        view7f0803ee.setOnClickListener(null);
        view7f0803ee = null;
        view7f08037a.setOnClickListener(null);
        view7f08037a = null;
        view7f0803f6.setOnClickListener(null);
        view7f0803f6 = null;
        view7f0803f1.setOnClickListener(null);
        view7f0803f1 = null;
        view7f0802d6.setOnClickListener(null);
        view7f0802d6 = null;
        view7f08034f.setOnClickListener(null);
        view7f08034f = null;
        view7f080350.setOnClickListener(null);
        view7f080350 = null;
        view7f0806cb.setOnClickListener(null);
        view7f0806cb = null;
        view7f080748.setOnClickListener(null);
        view7f080748 = null;
        view7f0803f3.setOnClickListener(null);
        view7f0803f3 = null;
        view7f0803bd.setOnClickListener(null);
        view7f0803bd = null;
        view7f0803f8.setOnClickListener(null);
        view7f0803f8 = null;
        view7f0803f2.setOnClickListener(null);
        view7f0803f2 = null;
        view7f080325.setOnClickListener(null);
        view7f080325 = null;
        view7f0803cf.setOnClickListener(null);
        view7f0803cf = null;
        // The last listener removal. The 26 pairs here match the 26 setOnClickListener calls in
        // the constructor one for one, and a view added to one list needs an entry in the other.
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
    }
}
