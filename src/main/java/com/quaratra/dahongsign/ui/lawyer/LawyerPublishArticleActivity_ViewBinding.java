/*
 * ButterKnife-style binder for the article publishing screen: the constructor looks up every
 * required view under a root, casts it, stores it in the activity's fields, and sends clicks from
 * five of them to the activity's single onBindClick handler. It keeps its own references to those
 * clickable views so that unbind can detach their listeners later. Create it once the content view
 * is set, and call unbind exactly once, when the views are torn down.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.dahongsign.R;

/**
 * Lookups throw when a view id is missing or has the wrong type, so the layout must contain every
 * id used here.
 */
public class LawyerPublishArticleActivity_ViewBinding implements Unbinder {
  private LawyerPublishArticleActivity target;

  /**
   * Clickable views are held here as well as in the activity's fields so that unbind can still
   * remove their listeners after it has nulled the activity's fields.
   */
  private View backView;

  private View llArticleTypeView;

  private View llArticleLabelView;

  private View llRelateContractView;

  private View tvOkView;

  @UiThread
  public LawyerPublishArticleActivity_ViewBinding(LawyerPublishArticleActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawyerPublishArticleActivity_ViewBinding(final LawyerPublishArticleActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the id is absent, which makes layout
    // mismatches fail fast at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // fast double tap on back triggers onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onBindClick must tell
        // the buttons apart by view id.
        target.onBindClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.tvArticleType = Utils.findRequiredViewAsType(source, R.id.tv_article_type, "field 'tvArticleType'", TextView.class);
    target.ivServiceType = Utils.findRequiredViewAsType(source, R.id.iv_service_type, "field 'ivServiceType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_article_type, "field 'llArticleType' and method 'onBindClick'");
    target.llArticleType = Utils.castView(view, R.id.ll_article_type, "field 'llArticleType'", LinearLayout.class);
    llArticleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvArticleLabel = Utils.findRequiredViewAsType(source, R.id.tv_article_label, "field 'tvArticleLabel'", TextView.class);
    target.ivServiceLabel = Utils.findRequiredViewAsType(source, R.id.iv_service_label, "field 'ivServiceLabel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_article_label, "field 'llArticleLabel' and method 'onBindClick'");
    target.llArticleLabel = Utils.castView(view, R.id.ll_article_label, "field 'llArticleLabel'", LinearLayout.class);
    llArticleLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tvRelateContract = Utils.findRequiredViewAsType(source, R.id.tv_relate_contract, "field 'tvRelateContract'", TextView.class);
    target.ivRelateContract = Utils.findRequiredViewAsType(source, R.id.iv_relate_contract, "field 'ivRelateContract'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_relate_contract, "field 'llRelateContract' and method 'onBindClick'");
    target.llRelateContract = Utils.castView(view, R.id.ll_relate_contract, "field 'llRelateContract'", LinearLayout.class);
    llRelateContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onBindClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call reaches the guard and throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LawyerPublishArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object itself is still alive.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.etTitle = null;
    target.etProblem = null;
    target.recyclerViewPhoto = null;
    target.tvArticleType = null;
    target.ivServiceType = null;
    target.llArticleType = null;
    target.tvArticleLabel = null;
    target.ivServiceLabel = null;
    target.llArticleLabel = null;
    target.tvRelateContract = null;
    target.ivRelateContract = null;
    target.llRelateContract = null;
    target.tvOk = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the final target reference captured in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    llArticleTypeView.setOnClickListener(null);
    llArticleTypeView = null;
    llArticleLabelView.setOnClickListener(null);
    llArticleLabelView = null;
    llRelateContractView.setOnClickListener(null);
    llRelateContractView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
