/*
 * Binds the custom_chat_one_for_one_view_holder layout to eight TextViews. inflate creates the
 * layout and passes its root to bind, which looks up every child by id in a fixed order. It
 * returns a binding holding them and the root LinearLayout, or throws naming the first one it
 * cannot find. Callers set text through the public fields and show getRoot.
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

public final class CustomChatOneForOneViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tvDesc;

  public final TextView tvPay;

  public final TextView tvServeMoney;

  public final TextView tvServeTime;

  public final TextView tvTitle;

  private CustomChatOneForOneViewHolderBinding(LinearLayout rootView, TextView tv1, TextView tv2,
      TextView tv3, TextView tvDesc, TextView tvPay, TextView tvServeMoney, TextView tvServeTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDesc = tvDesc;
    this.tvPay = tvPay;
    this.tvServeMoney = tvServeMoney;
    this.tvServeTime = tvServeTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomChatOneForOneViewHolderBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is done detached, with parent used only for layout parameters. The root is then
   * added by hand when asked, so bind always receives the layout root. parent must be non-null if
   * attachToParent is true.
   */
  public static CustomChatOneForOneViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chat_one_for_one_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is tv_1, tv_2, tv_3, tv_desc, tv_pay, tv_serve_money, tv_serve_time, tv_title. If
   * tv_desc is absent, the three tv_ lookups succeed and the fourth breaks out with id set to
   * tv_desc. The message names it, and the last four ids are never searched.
   */
  public static CustomChatOneForOneViewHolderBinding bind(View rootView) {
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

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_serve_money;
      TextView tvServeMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServeMoney == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView tvServeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServeTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new CustomChatOneForOneViewHolderBinding((LinearLayout) rootView, tv1, tv2, tv3,
          tvDesc, tvPay, tvServeMoney, tvServeTime, tvTitle);
    }
    // Turns the id of the first missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
