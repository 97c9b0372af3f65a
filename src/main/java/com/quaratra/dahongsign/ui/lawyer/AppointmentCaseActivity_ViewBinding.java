/*
 * Wires AppointmentCaseActivity's layout to its fields and its click handler. The constructor
 * looks up each required view from the source view and casts it into the matching activity field.
 * For the back icon, the service-type row and the submit button, it also attaches a debouncing
 * click listener that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * detaching those three listeners, and it may run only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AppointmentCaseActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null marks the binding as cleared.
     */
    private AppointmentCaseActivity target;

    /**
     * The three clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View ivBackView;
    private View llServiceTypeView;
    private View tvAppointmentView;

    /**
     * Uses the window's decor view as the search root, so every bound id must be present in the
     * activity's content.
     */
    public AppointmentCaseActivity_ViewBinding(AppointmentCaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if an id is missing or the view has another type, and the quoted text
     * names the field in the message. For clickable views, the view is found once, cast into the
     * field, and then given a DebouncingOnClickListener, which ignores repeated clicks in quick
     * succession before calling onViewClicked.
     */
    public AppointmentCaseActivity_ViewBinding(final AppointmentCaseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_service_type, "field 'llServiceType' and method 'onViewClicked'");
        target.llServiceType = Utils.castView(view, R.id.ll_service_type, "field 'llServiceType'", LinearLayoutCompat.class);
        llServiceTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etCaseDesc = Utils.findRequiredViewAsType(source, R.id.et_case_desc, "field 'etCaseDesc'", AppCompatEditText.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayoutCompat.class);
        target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
        target.ivProcess = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", ImageView.class);
        target.clDesc = Utils.findRequiredViewAsType(source, R.id.cl_desc, "field 'clDesc'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
        target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        tvAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException. Setting the listeners
     * to null stops these views from keeping the activity reachable through the anonymous
     * listeners.
     */
    @Override
    public void unbind() {
        AppointmentCaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.toolbar = null;
        target.ivTopBg = null;
        target.tvServiceType = null;
        target.llServiceType = null;
        target.etPhone = null;
        target.etCaseDesc = null;
        target.llInput = null;
        target.tvServiceDesc = null;
        target.ivProcess = null;
        target.clDesc = null;
        target.tvAppointment = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llServiceTypeView.setOnClickListener(null);
        llServiceTypeView = null;
        tvAppointmentView.setOnClickListener(null);
        tvAppointmentView = null;
    }
}
