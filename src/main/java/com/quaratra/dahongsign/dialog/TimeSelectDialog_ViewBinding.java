/*
 * Looks up each view that TimeSelectDialog binds by id inside a given root view and stores it in
 * the dialog's public field, then clears those fields again on unbind. ButterKnife.bind(dialog,
 * view) in the dialog reaches the two-argument constructor with the inflated layout.
 */
package com.quaratra.dahongsign.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimeSelectDialog_ViewBinding implements Unbinder {
  private TimeSelectDialog target;

  public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
    // Searches the window's decor view, which holds the layout only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSelectDialog_ViewBinding(TimeSelectDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TimeWheelLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.timeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'timeEnd'", TimeWheelLayout.class);
  }

  @Override
  public void unbind() {
    TimeSelectDialog target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.tvStart = null;
    target.timeStart = null;
    target.tvEnd = null;
    target.timeEnd = null;
  }
}
