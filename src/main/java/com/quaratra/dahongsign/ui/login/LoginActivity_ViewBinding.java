/*
 * Binds the login screen's views to fields of a LoginActivity and sends the clicks of thirteen of
 * them to its single onClick method, and unbind undoes all of it. The constructor finds each view
 * by resource id under a source view, casts it to the field's type and stores it on the target.
 * Each clickable view is also kept in one of the view7f... fields so unbind can detach its
 * listener later. unbind may run only once, after the constructor has finished; a second call
 * throws.
 */
package com.quaratra.dahongsign.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Each of these holds a view that was given a click listener, so unbind can remove that
     * listener after the target's own field has been nulled; view7f08078f has no matching target
     * field at all.
     */
    private View view7f0805f7;
    private View view7f080760;
    private View view7f080341;
    private View view7f08078d;
    private View view7f08078c;
    private View view7f080709;
    private View view7f0803ed;
    private View view7f080771;
    private View view7f080744;
    private View view7f0802c1;
    private View view7f0800ad;
    private View view7f0806c9;
    private View view7f08078f;

    /**
     * Searches the activity's whole window by using its decor view as the root, so the activity's
     * content must already be set or the required lookups below fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it to call target.onClick.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is not found under source or the view has the wrong
        // class; the quoted string only names the field and method in that error message.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        // A clickable view is fetched once as a plain View and then cast for the field, so the
        // field and the listener refer to the same instance.
        View view = Utils.findRequiredView(source, R.id.title_ll_back, "field 'titleLlBack' and method 'onClick'");
        target.titleLlBack = Utils.castView(view, R.id.title_ll_back, "field 'titleLlBack'", ImageView.class);
        view7f0805f7 = view;
        // Every listener forwards to the same target.onClick, which has to tell the views apart by
        // the View passed in; the debouncing wrapper collapses rapid repeated taps before they
        // reach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f080760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewPwdLine and viewNeedOffset are bound as plain View with no cast, so any view class
        // is accepted for those ids.
        target.viewPwdLine = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'viewPwdLine'");
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onClick'");
        target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        view7f080341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_protocol, "field 'tvToProtocol' and method 'onClick'");
        target.tvToProtocol = Utils.castView(view, R.id.tv_to_protocol, "field 'tvToProtocol'", TextView.class);
        view7f08078d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_ca, "field 'tvToCa' and method 'onClick'");
        target.tvToCa = Utils.castView(view, R.id.tv_to_ca, "field 'tvToCa'", TextView.class);
        view7f08078c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_key_login, "field 'tvOneKeyLogin' and method 'onClick'");
        target.tvOneKeyLogin = Utils.castView(view, R.id.tv_one_key_login, "field 'tvOneKeyLogin'", TextView.class);
        view7f080709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // clCenterLoginInfo is cast to LinearLayout, so the layout element with this id has to be
        // a LinearLayout or binding throws.
        target.clCenterLoginInfo = Utils.findRequiredViewAsType(source, R.id.cl_center_login_info, "field 'clCenterLoginInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onClick'");
        target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
        view7f0803ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms_title, "field 'tvSmsTitle' and method 'onClick'");
        target.tvSmsTitle = Utils.castView(view, R.id.tv_sms_title, "field 'tvSmsTitle'", TextView.class);
        view7f080771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_title, "field 'tvPwdTitle' and method 'onClick'");
        target.tvPwdTitle = Utils.castView(view, R.id.tv_pwd_title, "field 'tvPwdTitle'", TextView.class);
        view7f080744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
        target.llSms = Utils.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
        target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        view7f0802c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
        view7f0800ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        view7f0806c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewNeedOffset = Utils.findRequiredView(source, R.id.view_need_offset, "field 'viewNeedOffset'");
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        // tv_to_yszc is looked up only for its click listener; no target field receives it, so
        // view7f08078f holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_to_yszc, "method 'onClick'");
        view7f08078f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field before any other work means a second unbind
        // hits the null check and throws instead of clearing things twice.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the activity drop its references to the view tree; activity
        // code that reads these fields after unbind gets null.
        target.ivTopBg = null;
        target.titleLlBack = null;
        target.etAccount = null;
        target.tvSendCode = null;
        target.viewPwdLine = null;
        target.tvPolicy = null;
        target.llCheck = null;
        target.tvToProtocol = null;
        target.tvToCa = null;
        target.tvOneKeyLogin = null;
        target.clCenterLoginInfo = null;
        target.llWechatLogin = null;
        target.tvSmsTitle = null;
        target.tvPwdTitle = null;
        target.etSms = null;
        target.llSms = null;
        target.ivEye = null;
        target.llPwd = null;
        target.btnRegister = null;
        target.tvForgetPwd = null;
        target.viewNeedOffset = null;
        target.etPwd = null;
        target.llOtherLogin = null;
        target.ivCheck = null;

        // Each anonymous listener captures target, so the listeners are removed from the retained
        // views to keep those views from referencing the activity. Every view field here is
        // non-null only when the constructor ran to the end.
        view7f0805f7.setOnClickListener(null);
        view7f0805f7 = null;
        view7f080760.setOnClickListener(null);
        view7f080760 = null;
        view7f080341.setOnClickListener(null);
        view7f080341 = null;
        view7f08078d.setOnClickListener(null);
        view7f08078d = null;
        view7f08078c.setOnClickListener(null);
        view7f08078c = null;
        view7f080709.setOnClickListener(null);
        view7f080709 = null;
        view7f0803ed.setOnClickListener(null);
        view7f0803ed = null;
        view7f080771.setOnClickListener(null);
        view7f080771 = null;
        view7f080744.setOnClickListener(null);
        view7f080744 = null;
        view7f0802c1.setOnClickListener(null);
        view7f0802c1 = null;
        view7f0800ad.setOnClickListener(null);
        view7f0800ad = null;
        view7f0806c9.setOnClickListener(null);
        view7f0806c9 = null;
        view7f08078f.setOnClickListener(null);
        view7f08078f = null;
    }
}
