/*
 * Lets the user add a personal hand-drawn signature. A web page is opened to draw it, the
 * resulting image URL arrives through LiveDataBus under "hand_draw_url", and saving posts that URL
 * with a typed name to the server. The URL lives in handDrawUrl, which is shared by two parts of
 * the class. The bus observer fills it and swaps the add button for a preview and an edit button.
 * checkData refuses to save while it is empty. A successful save broadcasts "refresh" and closes
 * the screen.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.GlideUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

/**
 * 新增个人手绘签名
 */
public class AddPersonalHandDrawActivity extends BaseActivity {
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
    @BindView(R.id.tv_add)
    public TextView tvAdd;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.et_enterprise_name)
    public EditText etEnterpriseName;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    /**
     * Empty until the bus delivers a URL; this empty value is what checkData tests to block
     * saving.
     */
    private String handDrawUrl = "";//手绘签名地址

    @Override
    protected int getContentView() {
        return R.layout.activity_add_hand_draw_seal;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("新增个人手绘签名");
    }

    @Override
    public void initListener() {
        super.initListener();
        // The observer is registered with this activity as lifecycle owner, so LiveData only
        // delivers values while the activity is active and removes the observer when it is
        // destroyed.
        LiveDataBus.get().with("hand_draw_url", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                handDrawUrl = s;
                tvAdd.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                iv.setVisibility(View.VISIBLE);
                GlideUtils.loadImageDefault(mCtx, handDrawUrl, iv, 0);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_add, R.id.tv_edit, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                goHandSeal();
                break;
            // Adding and editing open the same page; a later URL from the bus simply replaces the
            // earlier one.
            case R.id.tv_edit:
                goHandSeal();
                break;
            case R.id.tv_save:
                checkData();
                break;
        }
    }

    //去手绘签名页
    private void goHandSeal() {
        // The query string comes after the hash fragment, so onlyReturnURL=1 and the user id sit
        // inside the fragment passed to the page.
        String url = URLBuilder.getUrl("/copilot/index.html#/signature-add") + "?onlyReturnURL=1&userId=" + mUtils.getUid();
        IntentUtils.IntentToCommonWebView2(mCtx, true, false, R.color.CE8_3C_3C2, true, false, url);
    }

    private void checkData() {
        // The signature is checked before the name, so with both missing only the signature prompt
        // shows.
        if (TextUtils.isEmpty(handDrawUrl)) {
            ToastUtils.showShort("请添加手绘签名");
            return;
        }
        String sealName = etEnterpriseName.getText().toString().trim();
        if (TextUtils.isEmpty(sealName)) {
            ToastUtils.showShort("请输入印章名称");
            return;
        }
        addHandDrawnSignature(sealName);
    }

    //新增个人手绘签名
    private void addHandDrawnSignature(String sealName) {
        mLoading.show();
        HttpUtils.addHandDrawnSignature(handDrawUrl, sealName, new JsonCallback<BaseEntity<SealBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SealBean>> response) {
                mLoading.dismiss();
                BaseEntity<SealBean> body = response.body();
                // Success is the string code "200"; on any other code the screen stays open. The
                // server message is shown either way.
                if (TextUtils.equals("200", body.getCode())) {
                    // Posting "1" on the "refresh" key tells any observers of that key that a
                    // signature was added, before this screen closes.
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                }
                ToastUtils.showShort(body.getMsg());
            }

            @Override
            public void onError(Response<BaseEntity<SealBean>> response) {
                // The loading dialog is dismissed on both the success and the error path, so it
                // does not outlive the request.
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }
}
