/*
 * Connects QRCodeActivity to its views. It looks up previewView and the back button in the given
 * root, which is the window's decor view by default, and sends back-button clicks through a
 * debouncing listener to onClick. unbind clears the field and the listener, and it throws if
 * called twice.
 */
package com.quaratra.dahongsign.ui.qrcode;

import android.view.View;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View ivBackView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", PreviewView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
