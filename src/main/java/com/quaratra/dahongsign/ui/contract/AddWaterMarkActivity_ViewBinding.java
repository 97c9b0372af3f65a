/*
 * Connects an AddWaterMarkActivity to the views in its layout. The constructor looks up each view
 * by resource id, casts it to the expected type and stores it in the matching activity field. For
 * seven clickable views it also installs a listener that forwards to the activity's onBindClick,
 * and keeps those views in its own fields so unbind can later detach the listeners. Lookups must
 * happen after the layout has been set, and unbind may run only once: it nulls target, and a
 * second call throws.
 */
package com.quaratra.dahongsign.ui.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class AddWaterMarkActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is set in the constructor, and unbind nulls it
     * and uses that null to reject a repeated call.
     */
    private AddWaterMarkActivity target;
    /**
     * The views that carry a click listener are kept here so unbind can clear each one; every such
     * field pairs with exactly one listener set in the constructor.
     */
    private View view7f08029f;
    private View view7f080699;
    private View view7f0803d6;
    private View view7f080331;
    private View view7f080357;
    private View view7f08072f;
    private View view7f080758;

    /**
     * Uses the activity's whole window as the search root, so it can only find views once the
     * content view has been set.
     */
    public AddWaterMarkActivity_ViewBinding(AddWaterMarkActivity addWaterMarkActivity) {
        this(addWaterMarkActivity, addWaterMarkActivity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, with a message naming the field, when the id is absent or the
     * view has the wrong type, so a mismatched layout stops binding partway instead of leaving a
     * silent null.
     */
    public AddWaterMarkActivity_ViewBinding(final AddWaterMarkActivity target, View source) {
        this.target = target;
        // findRequiredView followed by castView is used here instead of findRequiredViewAsType
        // because the raw View is also needed to attach the listener and to keep for unbind.
        View view1 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view7f08029f = view1;
        // ButterKnife's debouncing listener filters rapid repeat taps before calling doClick; all
        // seven clickable views route to the same onBindClick, which must tell them apart by the
        // clicked view.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // castView checks only against TextView, so any TextView subclass placed at this id in the
        // layout is accepted.
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onBindClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.view7f080699 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        target.tvTransparency = Utils.findRequiredViewAsType(source, R.id.tv_transparency, "field 'tvTransparency'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_size, "field 'llSize' and method 'onBindClick'");
        target.llSize = Utils.castView(view2, R.id.ll_size, "field 'llSize'", LinearLayoutCompat.class);
        this.view7f0803d6 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.llColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'llColor'", LinearLayoutCompat.class);
        target.tvAngle = Utils.findRequiredViewAsType(source, R.id.tv_angle, "field 'tvAngle'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_angle, "field 'llAngle' and method 'onBindClick'");
        target.llAngle = Utils.castView(view3, R.id.ll_angle, "field 'llAngle'", LinearLayoutCompat.class);
        this.view7f080331 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        target.tvDensity = Utils.findRequiredViewAsType(source, R.id.tv_density, "field 'tvDensity'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_density, "field 'llDensity' and method 'onBindClick'");
        target.llDensity = Utils.castView(view4, R.id.ll_density, "field 'llDensity'", LinearLayoutCompat.class);
        this.view7f080357 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onBindClick'");
        target.tvPreview = Utils.castView(view5, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        this.view7f08072f = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBindClick'");
        target.tvSave = Utils.castView(view6, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.view7f080758 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBindClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared through t after target itself has been set to
        // null.
        AddWaterMarkActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later call fails at the check above rather
        // than touching the activity again.
        this.target = null;
        t.ivBack = null;
        t.tvTitle = null;
        t.tvRight = null;
        t.ivRight = null;
        t.toolbar = null;
        t.etDesc = null;
        t.tvNum = null;
        t.tvSize = null;
        t.tvDelete = null;
        t.tvTransparency = null;
        t.seekBar = null;
        t.llSize = null;
        t.mRecyclerView = null;
        t.llColor = null;
        t.tvAngle = null;
        t.llAngle = null;
        t.tvDensity = null;
        t.llDensity = null;
        t.tvPreview = null;
        t.tvSave = null;
        // Detaching each listener drops the anonymous listener objects, which hold a reference to
        // the activity, so the views no longer keep it reachable through them.
        this.view7f08029f.setOnClickListener(null);
        this.view7f08029f = null;
        this.view7f080699.setOnClickListener(null);
        this.view7f080699 = null;
        this.view7f0803d6.setOnClickListener(null);
        this.view7f0803d6 = null;
        this.view7f080331.setOnClickListener(null);
        this.view7f080331 = null;
        this.view7f080357.setOnClickListener(null);
        this.view7f080357 = null;
        this.view7f08072f.setOnClickListener(null);
        this.view7f08072f = null;
        this.view7f080758.setOnClickListener(null);
        this.view7f080758 = null;
    }
}
