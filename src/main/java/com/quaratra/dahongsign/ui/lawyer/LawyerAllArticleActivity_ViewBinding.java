/*
 * Connects LawyerAllArticleActivity's view fields to the views in its layout by id, and routes
 * taps on the back button to onViewClicked through a debouncing listener. The one-argument
 * constructor looks the views up in the activity's decor view. unbind undoes every assignment and
 * may run only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LawyerAllArticleActivity_ViewBinding implements Unbinder {
  private LawyerAllArticleActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View ivBackView;

  public LawyerAllArticleActivity_ViewBinding(LawyerAllArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawyerAllArticleActivity_ViewBinding(final LawyerAllArticleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the string names
    // the field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LawyerAllArticleActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.emptyView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
