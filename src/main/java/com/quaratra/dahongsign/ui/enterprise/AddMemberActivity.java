/*
 * Invites members into an enterprise passed in the intent as a DepartmentSerBean under "ser". On
 * start it shows the enterprise name and loads an invitation QR image from the server. The
 * download row requests a second QR address and saves that image, the phone row opens another
 * screen, and the WeChat and copy-link rows fetch a share link with type "1" or "2". Every request
 * shows mLoading and dismisses it in both callbacks, and non-"200" replies or errors are toasted.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.DepartmentSerBean;
import com.quaratra.dahongsign.entity.EnterpriseInvitationQRBean;
import com.quaratra.dahongsign.entity.ShareLinkBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

public class AddMemberActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_enterprise_name)
    public TextView tvEnterpriseName;
    @BindView(R.id.iv_qr)
    public ImageView ivQr;
    @BindView(R.id.ll_download)
    public LinearLayout llDownload;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.ll_wechat)
    public LinearLayout llWechat;
    @BindView(R.id.ll_copy_link)
    public LinearLayout llCopyLink;
    /**
     * Enterprise from the intent; every request uses its enterpriseId, so a missing bean closes
     * the screen.
     */
    private DepartmentSerBean mBean;
    /**
     * Holds the last QR reply; only its image address is used.
     */
    private EnterpriseInvitationQRBean mResult;
    /**
     * Last share-link reply, read by shareWechat for the image, title, name and URL.
     */
    private ShareLinkBean mShareLinkBean;
    /**
     * Set only by a copy-type reply; stays null until the first copy succeeds.
     */
    private String shareLink;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("添加成员");
        mBean = (DepartmentSerBean) getIntent().getSerializableExtra("ser");
        if (mBean == null) {
            // finish() only schedules closing, so initData checks the bean again before any
            // request.
            finish();
            return;
        }
        tvEnterpriseName.setText(mBean.enterpriseName);

    }

    @Override
    protected void initData() {
        if (mBean == null) {
            return;
        }
        getQrCode();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_member;
    }

    private void getQrCode() {
        mLoading.show();
        // Fetches the QR shown on screen; a missing result leaves ivQr unchanged without a toast.
        HttpUtils.getScanCodeAddttseUser(mBean.enterpriseId, new JsonCallback<BaseEntity<EnterpriseInvitationQRBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<EnterpriseInvitationQRBean>> response) {
                mLoading.dismiss();
                BaseEntity<EnterpriseInvitationQRBean> base = response.body();
                if (TextUtils.equals("200", base.getCode())) {
                    mResult = base.getResult();
                    if (mResult != null) {
                        // A default image resource is passed along with the QR address.
                        GlideUtils.loadImage(mCtx, mResult.enterpriseInvitationQR, ivQr, R.mipmap.default_55);
                    }

                } else {
                    ToastUtils.showShort(base.getMsg());
                }

            }

            @Override
            public void onError(Response<BaseEntity<EnterpriseInvitationQRBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Uses a different endpoint from getQrCode and reads addEnterpriseInvitationQR, which is saved
     * to the device instead of shown.
     */
    private void getAddScanCodeAddttseUser() {
        mLoading.show();
        HttpUtils.getAddScanCodeAddttseUser(mBean.enterpriseId, new JsonCallback<BaseEntity<EnterpriseInvitationQRBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<EnterpriseInvitationQRBean>> response) {
                mLoading.dismiss();
                BaseEntity<EnterpriseInvitationQRBean> base = response.body();
                if (TextUtils.equals("200", base.getCode())) {
                    EnterpriseInvitationQRBean result = base.getResult();
                    if (result != null) {
                        // A success with a null result does nothing, with no toast.
                        CommonUtils.downloadImage(mCtx, result.addEnterpriseInvitationQR);
                    }

                } else {
                    ToastUtils.showShort(base.getMsg());
                }

            }

            @Override
            public void onError(Response<BaseEntity<EnterpriseInvitationQRBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    /**
     * Type "1" shares the link to WeChat, any other type copies it to the clipboard.
     */
    private void getShareLink(String type) {
        mLoading.show();
        // type is read inside the callback, so the reply branches on the value given to this call.
        HttpUtils.getShareLink(mBean.enterpriseId, type, new JsonCallback<BaseEntity<ShareLinkBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ShareLinkBean>> response) {
                mLoading.dismiss();
                BaseEntity<ShareLinkBean> base = response.body();
                if (TextUtils.equals("200", base.getCode())) {
                    mShareLinkBean = base.getResult();
                    if (mShareLinkBean != null) {
                        // WeChat sharing uses mShareLinkBean directly and leaves shareLink
                        // unchanged.
                        if (TextUtils.equals("1", type)) {
                            shareWechat();
                        } else {
                            // The URL is stored before copy() because copy reads only the field.
                            shareLink = mShareLinkBean.url;
                            copy();

                        }
                    }
                } else {
                    ToastUtils.showShort(base.getMsg());
                }

            }

            @Override
            public void onError(Response<BaseEntity<ShareLinkBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });

    }


    @OnClick({R.id.iv_back, R.id.ll_download, R.id.ll_phone, R.id.ll_wechat, R.id.ll_copy_link})
    public void onBindClick(View view) {
        // Each row maps to one request or screen; the id comparison relies on these being constant
        // resource ids.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_download:
                getAddScanCodeAddttseUser();
                break;
            case R.id.ll_phone:
                // The true flag and null last argument are passed as they stand to IntentUtils.
                IntentUtils.AddMemberPhoneActivity(mCtx, true, mBean, null);
                break;
            case R.id.ll_wechat:
                getShareLink("1");
                break;
            case R.id.ll_copy_link:
                // With a cached link, the old URL is copied at once and a fresh link is still
                // requested. For example, a second tap copies the first URL, then the reply
                // replaces shareLink and copies again, so "复制成功" shows twice.
                if (!TextUtils.isEmpty(shareLink)) {
                    copy();
                }
                getShareLink("2");
                break;
        }
    }

    private void copy() {
        // Copies whatever shareLink holds, so callers must set it first.
        ClipboardUtils.copyText(shareLink);
        ToastUtils.showShort("复制成功");
    }

    private void shareWechat() {
        // The share content comes from the last reply, so this must run only after mShareLinkBean
        // is set.
        ShareUtils.getInstance().
                setContext(mCtx).
                setContent(mShareLinkBean.img, mShareLinkBean.title, mShareLinkBean.enterpriseName, mShareLinkBean.url).
                getSherDialog(true);
    }

}
