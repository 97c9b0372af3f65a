/*
 * Shows a popup banner carousel built from a PopListBean, binding its views with ButterKnife
 * inside setCustomDialog. Clicking a banner page passes that page's BannerListBean to
 * IntentUtils.clickBannerGo. popupType decides whether the user can close the dialog: for 1 the
 * close icon is hidden and banner clicks keep the dialog open. For any other value, both the close
 * icon and a banner click dismiss the dialog and call onClose. Touches outside the dialog and the
 * back key do not close it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.PopListBean;
import com.quaratra.dahongsign.ui.main.PopBannerAdapter;
import com.quaratra.dahongsign.ui.main.entity.BannerListBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.LogUtils;

public class CommonDialogPop extends Dialog {
    private PopListBean mPopListBean;
    private Context context;

    public CommonDialogPop(Context context, PopListBean bean) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        // mPopListBean must be set before setCustomDialog, which reads popupList and popupType
        // from it.
        this.mPopListBean = bean;
        // 触摸dialog外不消失
        setCanceledOnTouchOutside(false);
        setCustomDialog();  // 调用自定义dialog属性
    }

    private void setCustomDialog() {
        // 引用布局
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_pop, null);
        // Binding must come before banner and ivClose are used below, because it assigns those
        // fields and routes iv_close clicks to onBindClick.
        ButterKnife.bind(this, mView);
        banner.setAdapter(new PopBannerAdapter(context, mPopListBean.popupList))
                .setOrientation(0)
                .setLoopTime(3000)
                .setIndicator(new RectangleIndicator(context))
                .setOnBannerListener((data, position) -> {
                    LogUtils.d("position：" + position);
                    // position is used directly as an index into popupList, the same list handed
                    // to the adapter.
                    BannerListBean bean = mPopListBean.popupList.get(position);
                    IntentUtils.clickBannerGo(context,bean);
                    // popupType为1时点击后弹窗不关闭
                    if (mPopListBean.popupType != 1) {
                        if (isShowing())
                            dismiss();
                        if (onClickListener != null)
                            onClickListener.onClose();
                    }
                });
        // With popupType 1 the close icon is gone and banner clicks do not dismiss, so the dialog
        // stays up until code calls dismiss.
        if (mPopListBean.popupType == 1) {
            ivClose.setVisibility(View.GONE);
        }
        super.setContentView(mView);
    }

    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @OnClick({R.id.iv_close})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (isShowing())
                    dismiss();
                if (onClickListener != null)
                    onClickListener.onClose();
                break;
        }
    }

    // 屏蔽返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private CommonDialogPop.OnClickListener onClickListener; // 按钮的监听器的对象


    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(CommonDialogPop.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /*
     * 自定义的接口   关闭回调
     */
    public interface OnClickListener {
        void onClose();
    }


}
