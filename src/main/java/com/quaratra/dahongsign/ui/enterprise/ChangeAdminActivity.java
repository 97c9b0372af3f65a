/*
 * Transfers an enterprise's administrator role to another member. initData loads the enterprise's
 * members into ChangeAdminAdapter, using the record from the "ser" extra. The get-code button
 * first runs a BlockPuzzleDialog, whose verification result goes to sendCode to request an SMS
 * code. save sends the enterprise id, the member at the adapter's checked position and the typed
 * code. On "200" it posts "console_close" and "refresh", opens the result screen with the new
 * admin's name and closes.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.StaffBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.ChangeAdminAdapter;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 转让管理员 (extra "ser", a RecordsBean): pick a member, confirm with the SMS code sent to the
 * current admin. On success the old admin's console closes ("console_close").
 */
public class ChangeAdminActivity extends BaseActivity {
    /**
     * Enterprise record from "ser". Its id keys both the member list request and the transfer
     * request.
     */
    private EnterpriseManagerResultBean.RecordsBean mBean;
    /**
     * Holds the candidate list and the checked row, and save reads both from it.
     */
    private ChangeAdminAdapter mAdapter;
    private EditText etCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_admin;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_title)).setText("转让管理员");
        mBean = (EnterpriseManagerResultBean.RecordsBean) getIntent().getSerializableExtra("ser");
        etCode = findViewById(R.id.et_code);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChangeAdminAdapter(this);
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The SMS request only goes out after the puzzle succeeds, because sendCode is wired as
        // the dialog's result listener.
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            BlockPuzzleDialog puzzleDialog = new BlockPuzzleDialog(this);
            puzzleDialog.setOnResultsListener(this::sendCode);
            puzzleDialog.show();
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        mLoading.show();
        HttpUtils.selectEmplyees(mBean.id, new JsonCallback<BaseEntity<List<StaffBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<StaffBean>>> response) {
                mLoading.dismiss();
                BaseEntity<List<StaffBean>> body = response.body();
                // Any failure leaves the adapter list empty, which save then rejects with its
                // prompt.
                if (response.isSuccessful() && body != null && TextUtils.equals("200", body.getCode())) {
                    mAdapter.setList(body.getResult());
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<StaffBean>>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void sendCode(String captchaVerification) {
        // The phone number comes from mUtils.getTel, not from the chosen member. No loading dialog
        // is shown for this request.
        HttpUtils.getSmsCode(mUtils.getTel(), captchaVerification, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity body = response.body();
                if (response.isSuccessful() && body != null) {
                    // A "200" reply toasts a fixed confirmation, and any other code toasts the
                    // server's message. A transport failure shows nothing.
                    ToastUtils.showShort(TextUtils.equals("200", body.getCode()) ? "验证码已发送" : body.getMsg());
                }
            }
        });
    }

    private void save() {
        String code = etCode.getText().toString().trim();
        // The empty-list check comes first, so the get below is never reached on an empty list. A
        // missing code is rejected with the same prompt.
        if (mAdapter.getData().isEmpty() || TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请选择新管理员并输入验证码");
            return;
        }
        // The chosen member is captured here so its userName is still at hand inside the callback
        // for the success text.
        StaffBean staff = mAdapter.getData().get(mAdapter.getCheckPosition());
        mLoading.show();
        HttpUtils.changeOfAdmin(mBean.id, staff.userId, code, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                if (TextUtils.equals("200", body.getCode())) {
                    // console_close lets an observing console screen close itself for the old
                    // admin, and refresh reloads the lists that are listening.
                    LiveDataBus.get().with("console_close", String.class).postValue("1");
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    // Opens the shared result screen with a title and a message that ends with the
                    // new admin's name.
                    IntentUtils.changeLegalPersonSuccessActivity(mCtx, "转让管理员", "管理员已转让给" + staff.userName);
                    finish();
                } else {
                    // On a server rejection the screen stays open so the user can fix the code or
                    // the choice and try again.
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }
}
