/*
 * Binds FeedbackActivity's title, two lists, problem text, count label and phone field, and sends
 * back and ok clicks to its onClick(View). All lookups search one root view and throw an
 * IllegalStateException, with the quoted field or method name in the message, when an id is
 * missing or has another type. unbind clears the fields, then detaches both listeners, and refuses
 * a second call.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * ivBackView and tvOkView are held only so unbind can remove their listeners; neither has a
   * field on the activity.
   */
  private View ivBackView;

  private View tvOkView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view spans the whole window, so anything placed through setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both lists must be RecyclerViews in the layout, or the cast fails right here during
    // construction.
    target.recyclerViewQ = Utils.findRequiredViewAsType(source, R.id.recycler_view_q, "field 'recyclerViewQ'", RecyclerView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    // Uses the same debounced forwarding as the back button, so onClick must tell the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a double unbind by throwing instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewQ = null;
    target.recyclerViewPhoto = null;
    target.etProblem = null;
    target.tvNum = null;
    target.etPhoneNum = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
