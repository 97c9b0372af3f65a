/*
 * Binds the custom_chat_change_lawyer_view_holder layout to typed fields. inflate loads the layout
 * and passes its root to bind, which looks up the one tv_tip child and stores it with the root
 * LinearLayout. Callers then read tvTip directly and use getRoot as the item view.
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

public final class CustomChatChangeLawyerViewHolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvTip;

  private CustomChatChangeLawyerViewHolderBinding(LinearLayout rootView, TextView tvTip) {
    this.rootView = rootView;
    this.tvTip = tvTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomChatChangeLawyerViewHolderBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind sees the layout's own root. The parent still supplies
   * layout parameters, and it must be non-null when attachToParent is true, or addView throws.
   */
  public static CustomChatChangeLawyerViewHolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_chat_change_lawyer_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomChatChangeLawyerViewHolderBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // After a break, id still holds the id that was looked up last, so the error names the view
      // that was not found.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CustomChatChangeLawyerViewHolderBinding((LinearLayout) rootView, tvTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
