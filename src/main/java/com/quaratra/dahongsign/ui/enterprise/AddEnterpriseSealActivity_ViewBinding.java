/*
 * Connects the layout to AddEnterpriseSealActivity. The constructor looks up each view by id and
 * assigns it to the activity's matching field. For the seven clickable views it also installs a
 * debouncing listener that forwards the click to the activity's onClick, and keeps a reference to
 * the view. unbind uses those references to detach the listeners, then nulls every field it set; a
 * second call throws.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

/**
 * The fields below keep the clickable views only so that unbind can remove their listeners.
 */
public class AddEnterpriseSealActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private AddEnterpriseSealActivity target;

  private View tvPreviewView;

  private View ivQuery1View;

  private View ivQuery2View;

  private View ivQuery4View;

  private View ivQuery3View;

  private View ivBackView;

  private View tvSaveView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's view tree.
   */
  public AddEnterpriseSealActivity_ViewBinding(AddEnterpriseSealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEnterpriseSealActivity_ViewBinding(final AddEnterpriseSealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, citing the quoted description, when the id is missing or the
    // view has a different type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llErrorTip = Utils.findRequiredViewAsType(source, R.id.ll_error_tip, "field 'llErrorTip'", LinearLayout.class);
    target.llHName = Utils.findRequiredViewAsType(source, R.id.ll_h_name, "field 'llHName'", LinearLayout.class);
    target.etOuterWrapName = Utils.findRequiredViewAsType(source, R.id.et_outer_wrap_name, "field 'etOuterWrapName'", EditText.class);
    target.llOuterWrapName = Utils.findRequiredViewAsType(source, R.id.ll_outer_wrap_name, "field 'llOuterWrapName'", LinearLayout.class);
    // Clickable views are found first and cast separately so the raw view can be stored for
    // unbind. The description names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    tvPreviewView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so a rapid
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four help views all reach the same onClick branch, which picks the tip image from the
    // current shape.
    view = Utils.findRequiredView(source, R.id.iv_query_1, "field 'ivQuery1' and method 'onClick'");
    target.ivQuery1 = Utils.castView(view, R.id.iv_query_1, "field 'ivQuery1'", LinearLayoutCompat.class);
    ivQuery1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query_2, "field 'ivQuery2' and method 'onClick'");
    target.ivQuery2 = Utils.castView(view, R.id.iv_query_2, "field 'ivQuery2'", LinearLayoutCompat.class);
    ivQuery2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query_4, "field 'ivQuery4' and method 'onClick'");
    target.ivQuery4 = Utils.castView(view, R.id.iv_query_4, "field 'ivQuery4'", LinearLayoutCompat.class);
    ivQuery4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_query_3, "field 'ivQuery3' and method 'onClick'");
    target.ivQuery3 = Utils.castView(view, R.id.iv_query_3, "field 'ivQuery3'", LinearLayoutCompat.class);
    ivQuery3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view's click ends up in onClick, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.etHName = Utils.findRequiredViewAsType(source, R.id.et_h_name, "field 'etHName'", EditText.class);
    target.etBottomName = Utils.findRequiredViewAsType(source, R.id.et_bottom_name, "field 'etBottomName'", EditText.class);
    target.rvSealStyle = Utils.findRequiredViewAsType(source, R.id.rv_seal_style, "field 'rvSealStyle'", RecyclerView.class);
    target.rvSealColor = Utils.findRequiredViewAsType(source, R.id.rv_seal_color, "field 'rvSealColor'", RecyclerView.class);
    // Save is bound last but behaves like the other clickable views: found, cast, stored and given
    // a debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity. It throws IllegalStateException if already called, clears the target
   * reference first, then nulls every view field set in the constructor.
   */
  @Override
  public void unbind() {
    AddEnterpriseSealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.llErrorTip = null;
    target.llHName = null;
    target.etOuterWrapName = null;
    target.llOuterWrapName = null;
    target.tvPreview = null;
    target.ivQuery1 = null;
    target.ivQuery2 = null;
    target.ivQuery4 = null;
    target.ivQuery3 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEnterpriseName = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etEnterpriseName = null;
    target.etHName = null;
    target.etBottomName = null;
    target.rvSealStyle = null;
    target.rvSealColor = null;
    target.tvSave = null;

    // Removes the listeners from the stored views so they no longer reach the activity, then drops
    // those references.
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    ivQuery1View.setOnClickListener(null);
    ivQuery1View = null;
    ivQuery2View.setOnClickListener(null);
    ivQuery2View = null;
    ivQuery4View.setOnClickListener(null);
    ivQuery4View = null;
    ivQuery3View.setOnClickListener(null);
    ivQuery3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
