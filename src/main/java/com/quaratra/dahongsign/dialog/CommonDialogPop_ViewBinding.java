/*
 * Connects a CommonDialogPop to its views. It finds banner and iv_close in a source view, stores
 * them in the dialog's fields and forwards debounced close clicks to onBindClick; unbind undoes
 * all of this.
 */
package com.quaratra.dahongsign.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.youth.banner.Banner;

public class CommonDialogPop_ViewBinding implements Unbinder {
  private CommonDialogPop target;

  private View view7f0802af;

  public CommonDialogPop_ViewBinding(CommonDialogPop target) {
    // When no source view is given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CommonDialogPop_ViewBinding(final CommonDialogPop target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onBindClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0802af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonDialogPop target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivClose = null;

    // Removing the listener stops further clicks from reaching the released dialog.
    view7f0802af.setOnClickListener(null);
    view7f0802af = null;
  }
}
