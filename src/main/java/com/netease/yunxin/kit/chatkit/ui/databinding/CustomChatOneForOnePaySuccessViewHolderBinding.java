/*
 * Binds the custom_chat_one_for_one_pay_success_view_holder layout to three TextViews, tv1, tv2
 * and tvTitle. inflate creates the view tree and hands its root to bind, which finds each child by
 * id and keeps it with the root LinearLayout, or throws if one is absent.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class CustomChatOneForOnePaySuccessViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tvTitle;

  private CustomChatOneForOnePaySuccessViewHolderBinding(LinearLayout rootView, TextView tv1,
      TextView tv2, TextView tvTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomChatOneForOnePaySuccessViewHolderBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so bind receives the layout root. A null parent
   * with attachToParent true throws there.
   */
  public static CustomChatOneForOnePaySuccessViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chat_one_for_one_pay_success_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds tv_1, then tv_2, then tv_3's place is taken by tv_title. The first absent id ends the
   * search, so if only tv_2 is missing, the error names tv_2 and tv_title is never looked up.
   */
  public static CustomChatOneForOnePaySuccessViewHolderBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This fails with ClassCastException if the layout root is not a LinearLayout.
      return new CustomChatOneForOnePaySuccessViewHolderBinding((LinearLayout) rootView, tv1, tv2,
          tvTitle);
    }
    // The failed id is turned into its package:type/name string so that the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
