/*
 * Binds OrderEvaluateActivity's order-evaluation screen: the toolbar, order summary and money
 * breakdown, the start, end and custom rows, the evaluation text, rating bar, comment counters and
 * photo list, and the appeal and ok buttons. Only back, appeal and ok receive clicks, and all
 * three go to one onClick(View) that must branch on view id. Each lookup throws an
 * IllegalStateException when its id is missing or has another type, so every one of these views
 * must exist in the layout. unbind nulls thirty-five fields, then removes three listeners, and
 * throws if called again.
 */
package com.quaratra.dahongsign.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  /**
   * Held only for unbind. Each of the three click views is also a field on the activity.
   */
  private View ivBackView;

  private View tvAppealView;

  private View tvOkView;

  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // The root is the decor view, covering everything in the window, so the content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The view must be the androidx.appcompat Toolbar; a framework Toolbar in the layout fails
    // this cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back is looked up untyped so it can become both the ivBack field and the back click
    // target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: a click that arrives before the re-enable, posted after the previous click, has
    // run on the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRight and tvRight are bound as fields but get no listener here.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // iv_head must be a RoundedImageView, or a subclass of it, for the cast to pass.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The money rows from tv_order_money to tv_pay_money are plain TextViews; only the binding of
    // each id is checked here, not its contents.
    target.tvTimeRemain = Utils.findRequiredViewAsType(source, R.id.tv_time_remain, "field 'tvTimeRemain'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvMemberMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_money, "field 'tvMemberMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // The start, end and custom rows are bound as LinearLayouts separately from their text views,
    // so a container and its text can be handled on their own.
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'llCustom'", LinearLayout.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    // item_comment_star must be an AppCompatRatingBar, and the photo list below must be a
    // RecyclerView.
    target.itemCommentStar = Utils.findRequiredViewAsType(source, R.id.item_comment_star, "field 'itemCommentStar'", AppCompatRatingBar.class);
    target.tvJudgeContent = Utils.findRequiredViewAsType(source, R.id.tv_judge_content, "field 'tvJudgeContent'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    // Appeal and ok follow the same untyped-lookup, cast and debounced-listener sequence as back.
    view = Utils.findRequiredView(source, R.id.tv_appeal, "field 'tvAppeal' and method 'onClick'");
    target.tvAppeal = Utils.castView(view, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    tvAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the order they were bound, all before the listeners are removed.
    target.toolbar = null;
    target.ivBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.ivHead = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvTransfer = null;
    target.tvTypeName = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.tvTimeRemain = null;
    target.tvOrderMoney = null;
    target.tvCouponMoney = null;
    target.tvMemberMoney = null;
    target.tvPayMoney = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderType = null;
    target.llStartTime = null;
    target.tvStartTime = null;
    target.llEndTime = null;
    target.tvEndTime = null;
    target.llCustom = null;
    target.tvCustom = null;
    target.etEvaluate = null;
    target.itemCommentStar = null;
    target.tvJudgeContent = null;
    target.tvCommentNum = null;
    target.recyclerViewPhoto = null;
    target.tvAppeal = null;
    target.tvOk = null;

    // Each anonymous listener captured target, so detaching it lets the three views stop holding
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAppealView.setOnClickListener(null);
    tvAppealView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
