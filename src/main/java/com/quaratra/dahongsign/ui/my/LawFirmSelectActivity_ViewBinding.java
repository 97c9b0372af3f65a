/*
 * Fills LawFirmSelectActivity's title, search box and list fields from the layout, and sends back
 * and search clicks to its onClick(View), which chooses by view id. A missing or mistyped id
 * throws an IllegalStateException during construction. unbind works once and clears the fields
 * before the listeners.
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

public class LawFirmSelectActivity_ViewBinding implements Unbinder {
  private LawFirmSelectActivity target;

  private View ivBackView;

  /**
   * The search button is a click target only and gets no field on the activity.
   */
  private View tvSearchView;

  public LawFirmSelectActivity_ViewBinding(LawFirmSelectActivity target) {
    // The lookup root is the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LawFirmSelectActivity_ViewBinding(final LawFirmSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // recycler_view must be a RecyclerView, because initView sets a layout manager and adapter on
    // this field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // Debounced: a click that arrives before the re-enable, posted after the previous one, has run
    // on the main thread is dropped instead of starting another search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LawFirmSelectActivity target = this.target;
    // Throws on a second call, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
