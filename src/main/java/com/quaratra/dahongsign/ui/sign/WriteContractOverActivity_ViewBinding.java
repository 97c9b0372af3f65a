/*
 * Connects WriteContractOverActivity to its layout. The four text fields are looked up by id and
 * cast, and the back, QR code and finish views each get a debouncing listener that calls the
 * activity's shared onClick, which switches on the view id. Those three views are not stored on
 * the activity, only here, so that unbind can detach their listeners later. unbind nulls the
 * fields and listeners, and it throws if the bindings were already cleared.
 */
package com.quaratra.dahongsign.ui.sign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class WriteContractOverActivity_ViewBinding implements Unbinder {
  private WriteContractOverActivity target;

  private View ivBackView;

  private View tvQrcodeView;

  private View tvOverView;

  public WriteContractOverActivity_ViewBinding(WriteContractOverActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WriteContractOverActivity_ViewBinding(final WriteContractOverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTipsOne = Utils.findRequiredViewAsType(source, R.id.tv_tips_one, "field 'tvTipsOne'", TextView.class);
    target.tvTipsTwo = Utils.findRequiredViewAsType(source, R.id.tv_tips_two, "field 'tvTipsTwo'", TextView.class);
    // The description string is what Butter Knife puts in its error if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrcode, "method 'onClick'");
    tvQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "method 'onClick'");
    tvOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteContractOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTipsOne = null;
    target.tvTipsTwo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQrcodeView.setOnClickListener(null);
    tvQrcodeView = null;
    tvOverView.setOnClickListener(null);
    tvOverView = null;
  }
}
