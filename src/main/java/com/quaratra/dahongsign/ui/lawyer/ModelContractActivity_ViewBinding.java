/*
 * Binds the views of ModelContractActivity's layout into the activity's fields, sends taps on the
 * back and right icons to the activity's onClick(View), and unbind() undoes both. The one-argument
 * constructor searches the window's decor view, so it needs the content view to be set first. Each
 * lookup throws if the id is missing or the view has a different type. unbind works only once,
 * because the cleared target field serves as the guard.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ModelContractActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, and a null here means the binding is
   * already cleared.
   */
  private ModelContractActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon later.
   */
  private View view7f08029f;

  private View view7f0802ee;

  @UiThread
  public ModelContractActivity_ViewBinding(ModelContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModelContractActivity_ViewBinding(final ModelContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
    // Fetched as a plain View first because this one instance is both cast into ivBack and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f08029f = view;
    // The debouncing listener drops a tap that arrives right after another, so rapid taps reach
    // onClick once. The tapped view is passed on so the shared handler can check which icon was
    // hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clCustom = Utils.findRequiredViewAsType(source, R.id.cl_custom, "field 'clCustom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelContractActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.banner = null;
    target.tvClick = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.clCustom = null;
    target.ivRight = null;
    target.toolbar = null;
    target.rvType = null;
    target.rvContent = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.noInfoIv = null;
    target.tvNoInfo = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the
    // stored views no longer keep it reachable.
    view7f08029f.setOnClickListener(null);
    view7f08029f = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
  }
}
