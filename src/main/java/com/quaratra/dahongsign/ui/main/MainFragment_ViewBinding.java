/*
 * Connects MainFragment to its inflated layout. The constructor looks up each required view in
 * source by id, casts it, and stores it in the matching MainFragment field. For eleven clickable
 * views it also installs a DebouncingOnClickListener that forwards to MainFragment.onBindClick,
 * and it keeps those views in private fields. unbind nulls every view field in the fragment,
 * detaches and drops each kept view, and throws IllegalStateException if called a second time.
 */
package com.quaratra.dahongsign.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a null value marks the bindings as already released.
     */
    private MainFragment target;

    /**
     * Each of these views is kept only so that unbind can remove its click listener later.
     */
    private View searchClickView;
    private View msgClickView;
    private View scanClickView;
    private View contractClickView;
    private View findLawyerClickView;
    private View sealManagerClickView;
    private View faqiClickView;
    private View daiwoqianshuClickView;
    private View yongyinshenpiClickView;
    private View signFinishClickView;
    private View allClickView;

    /**
     * The description strings name the field and, where present, the method; they are used in the
     * error raised when an id is missing from source or has the wrong view type.
     */
    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same four steps: find it, cast it into the fragment
        // field, remember it for unbind, and attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onBindClick'");
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        searchClickView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so one tap cannot open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                    target.onBindClick(p0);
                }
        });
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onBindClick'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        msgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step, because nothing needs to
        // be kept for unbind.
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onBindClick'");
        target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        scanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract, "field 'llContract' and method 'onBindClick'");
        target.llContract = Utils.castView(view, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
        contractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_find_lawyer, "field 'llFindLawyer' and method 'onBindClick'");
        target.llFindLawyer = Utils.castView(view, R.id.ll_find_lawyer, "field 'llFindLawyer'", LinearLayout.class);
        findLawyerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_seal_manager, "field 'llSealManager' and method 'onBindClick'");
        target.llSealManager = Utils.castView(view, R.id.ll_seal_manager, "field 'llSealManager'", LinearLayout.class);
        sealManagerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvFaqi = Utils.findRequiredViewAsType(source, R.id.tv_faqi, "field 'tvFaqi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_faqi, "field 'llFaqi' and method 'onBindClick'");
        target.llFaqi = Utils.castView(view, R.id.ll_faqi, "field 'llFaqi'", LinearLayout.class);
        faqiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvDaiwoqianshu = Utils.findRequiredViewAsType(source, R.id.tv_daiwoqianshu, "field 'tvDaiwoqianshu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_daiwoqianshu, "field 'llDaiwoqianshu' and method 'onBindClick'");
        target.llDaiwoqianshu = Utils.castView(view, R.id.ll_daiwoqianshu, "field 'llDaiwoqianshu'", LinearLayout.class);
        daiwoqianshuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvYongyinshenpi = Utils.findRequiredViewAsType(source, R.id.tv_yongyinshenpi, "field 'tvYongyinshenpi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yongyinshenpi, "field 'llYongyinshenpi' and method 'onBindClick'");
        target.llYongyinshenpi = Utils.castView(view, R.id.ll_yongyinshenpi, "field 'llYongyinshenpi'", LinearLayout.class);
        yongyinshenpiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.tvSignFinish = Utils.findRequiredViewAsType(source, R.id.tv_sign_finish, "field 'tvSignFinish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sign_finish, "field 'llSignFinish' and method 'onBindClick'");
        target.llSignFinish = Utils.castView(view, R.id.ll_sign_finish, "field 'llSignFinish'", LinearLayout.class);
        signFinishClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        // llMy is bound but gets no listener, so taps on it never reach onBindClick.
        target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onBindClick'");
        target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        allClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'recyclerView'", RecyclerView.class);
        // The refresh layout is bound last. MainFragment.initView calls setOnRefreshListener on
        // it, so binding must finish before initView.
        target.mineRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'mineRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copy target into a local variable and null the field first, so any later call hits the
        // IllegalStateException check.
        MainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment fields stops the fragment from holding the destroyed view hierarchy
        // after unbind.
        target.llSearch = null;
        target.ivMsg = null;
        target.tvUnread = null;
        target.llScan = null;
        target.llContract = null;
        target.llFindLawyer = null;
        target.ivGif = null;
        target.llSealManager = null;
        target.tvFaqi = null;
        target.llFaqi = null;
        target.tvDaiwoqianshu = null;
        target.llDaiwoqianshu = null;
        target.tvYongyinshenpi = null;
        target.llYongyinshenpi = null;
        target.tvSignFinish = null;
        target.llSignFinish = null;
        target.llMy = null;
        target.banner = null;
        target.llAll = null;
        target.recyclerView = null;
        target.mineRefreshLayout = null;

        // Removing each listener breaks the reference from the view back to the fragment before
        // the view itself is dropped.
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        msgClickView.setOnClickListener(null);
        msgClickView = null;
        scanClickView.setOnClickListener(null);
        scanClickView = null;
        contractClickView.setOnClickListener(null);
        contractClickView = null;
        findLawyerClickView.setOnClickListener(null);
        findLawyerClickView = null;
        sealManagerClickView.setOnClickListener(null);
        sealManagerClickView = null;
        faqiClickView.setOnClickListener(null);
        faqiClickView = null;
        daiwoqianshuClickView.setOnClickListener(null);
        daiwoqianshuClickView = null;
        yongyinshenpiClickView.setOnClickListener(null);
        yongyinshenpiClickView = null;
        signFinishClickView.setOnClickListener(null);
        signFinishClickView = null;
        allClickView.setOnClickListener(null);
        allClickView = null;
    }
}
