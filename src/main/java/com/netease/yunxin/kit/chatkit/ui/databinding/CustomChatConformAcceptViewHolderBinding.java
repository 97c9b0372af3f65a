/*
 * Binds the custom_chat_conform_accept_view_holder layout to one ImageView and five TextViews.
 * inflate loads the layout and hands its root to bind, which finds every required child by id.
 * bind either returns a binding that holds all six views and the root LinearLayout, or throws.
 * Callers fill the public fields and show getRoot.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class CustomChatConformAcceptViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvAccept;

  public final TextView tvPrice;

  public final TextView tvProductName;

  public final TextView tvTime;

  public final TextView tvTitle;

  private CustomChatConformAcceptViewHolderBinding(LinearLayout rootView, ImageView ivIcon,
      TextView tvAccept, TextView tvPrice, TextView tvProductName, TextView tvTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAccept = tvAccept;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomChatConformAcceptViewHolderBinding inflate(LayoutInflater inflater) {
    // The single-argument form uses no parent, so the root gets no container layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself, and attachment is done afterwards with addView, so bind
   * always gets the layout root. A null parent together with attachToParent true makes addView
   * throw.
   */
  public static CustomChatConformAcceptViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chat_conform_accept_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order, iv_icon, tv_accept, tv_price, tv_product_name, tv_time,
   * tv_title. The first missing one stops the search, so with tv_price and tv_time both absent the
   * message names tv_price, and later ids are never checked.
   */
  public static CustomChatConformAcceptViewHolderBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new CustomChatConformAcceptViewHolderBinding((LinearLayout) rootView, ivIcon,
          tvAccept, tvPrice, tvProductName, tvTime, tvTitle);
    }
    // Converts the id of the missing view back to its resource name, such as package:id/tv_price,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
