/*
 * Connects the chat_view_layout resource to typed fields for its input bar, buy row, message list,
 * recycler list, title bar and notification text. Both inflate overloads end in bind, and bind is
 * also the entry point for a view that was already inflated. bind looks up the six children in a
 * fixed order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find. The layout root must be a
 * LinearLayout.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageBottomLayout inputView;

  @NonNull
  public final LinearLayoutCompat llBuy;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BackTitleBar title;

  @NonNull
  public final TextView tvNotification;

  /**
   * Private, so bind is the only way an instance is created, which guarantees every field was
   * found and is non-null.
   */
  private ChatViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MessageBottomLayout inputView, @NonNull LinearLayoutCompat llBuy,
      @NonNull ChatMessageListView messageView, @NonNull RecyclerView recyclerView,
      @NonNull BackTitleBar title, @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.llBuy = llBuy;
    this.messageView = messageView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated tree stays detached until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.chat_view_layout, parent, false);
    // parent is dereferenced here, so a caller passing attachToParent true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and skips the return, going straight to the throw below
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.inputView;
      MessageBottomLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both ll_buy and title are absent, the
      // error names ll_buy, because the block stops at the first miss.
      id = R.id.ll_buy;
      LinearLayoutCompat llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BackTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is raised here.
      return new ChatViewLayoutBinding((LinearLayout) rootView, inputView, llBuy, messageView,
          recyclerView, title, tvNotification);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
