/*
 * Binds LawyerIntroFragment's single RecyclerView from the given root, and clears it on unbind,
 * which may run only once.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class LawyerIntroFragment_ViewBinding implements Unbinder {
  private LawyerIntroFragment target;

  public LawyerIntroFragment_ViewBinding(LawyerIntroFragment target, View source) {
    this.target = target;

    target.recyclerViewIntro = Utils.findRequiredViewAsType(source, R.id.recycler_view_intro, "field 'recyclerViewIntro'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LawyerIntroFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewIntro = null;
  }
}
