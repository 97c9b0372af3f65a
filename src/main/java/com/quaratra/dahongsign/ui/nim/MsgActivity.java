package com.quaratra.dahongsign.ui.nim;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.UnReadBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;

/**
 * 消息中心，也是通知栏消息的入口
 */
public class MsgActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("消息中心");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_sys).setOnClickListener(v -> IntentUtils.systemMsgActivity(mCtx));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        HttpUtils.unReadSystemMessage(new JsonCallback<BaseEntity<UnReadBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<UnReadBean>> response) {
                BaseEntity<UnReadBean> body = response.body();
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    setCount(R.id.tv_sys_unread, body.getResult().unReadnum);
                }
            }
        });
    }

    protected void setCount(int id, int count) {
        TextView textView = findViewById(id);
        textView.setText(String.valueOf(count));
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
