/*
 * Binds the custom_chat_evaluate_view_holder layout to two AppCompatRatingBar fields and two
 * TextViews. inflate loads the layout and passes the root to bind, which looks up each child by id
 * and either returns a binding holding them and the root LinearLayout or throws for the first one
 * missing.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class CustomChatEvaluateViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatRatingBar rbProfessionalism;

  public final AppCompatRatingBar rbServiceAttitude;

  public final TextView tvPay;

  public final TextView tvTitle;

  private CustomChatEvaluateViewHolderBinding(LinearLayout rootView,
      AppCompatRatingBar rbProfessionalism, AppCompatRatingBar rbServiceAttitude, TextView tvPay,
      TextView tvTitle) {
    this.rootView = rootView;
    this.rbProfessionalism = rbProfessionalism;
    this.rbServiceAttitude = rbServiceAttitude;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomChatEvaluateViewHolderBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added by hand, so bind gets the root itself and not the
   * parent. When attachToParent is true, parent must not be null.
   */
  public static CustomChatEvaluateViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chat_evaluate_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rb_professionalism, rb_service_attitude, tv_pay and tv_title in that order. If the
   * first rating bar is found but rb_service_attitude is not, the search stops there and the error
   * names rb_service_attitude without trying tv_pay.
   */
  public static CustomChatEvaluateViewHolderBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rb_professionalism;
      // findChildViewById returns the view typed as the variable, so a view with this id that is
      // not an AppCompatRatingBar fails with a ClassCastException here, not with the missing-view
      // error.
      AppCompatRatingBar rbProfessionalism = ViewBindings.findChildViewById(rootView, id);
      if (rbProfessionalism == null) {
        break missingId;
      }

      id = R.id.rb_service_attitude;
      AppCompatRatingBar rbServiceAttitude = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceAttitude == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws.
      return new CustomChatEvaluateViewHolderBinding((LinearLayout) rootView, rbProfessionalism,
          rbServiceAttitude, tvPay, tvTitle);
    }
    // id still holds the lookup that failed, so the resource name in the message identifies that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
