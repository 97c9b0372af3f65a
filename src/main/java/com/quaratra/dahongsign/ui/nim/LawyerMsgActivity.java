/*
 * Adds a lawyer's section to the message centre. It inherits the conversation list and the
 * system-message count from MsgActivity. initView reveals the lawyer block and opens the order,
 * review, fans and letter lists for the lawyer id from the intent. Every resume also fetches four
 * unread counts and shows them through the inherited setCount, which hides a zero.
 */
package com.quaratra.dahongsign.ui.nim;

import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.LawyerUnReadBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;

/**
 * 律师消息中心：系统消息之外还有订单、评价、粉丝和定制/律师函消息
 */
public class LawyerMsgActivity extends MsgActivity {

    private String mLawyerId;

    @Override
    protected void initView() {
        // The parent is set up first, so the toolbar, the conversation list and its adapter exist
        // before this block is added.
        super.initView();
        mLawyerId = getIntent().getStringExtra("lawyerId");
        // Only this subclass makes the lawyer block visible.
        findViewById(R.id.ll_lawyer).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_order).setOnClickListener(v -> IntentUtils.LawyerOrderListActivity(mCtx, mLawyerId));
        findViewById(R.id.ll_evaluate).setOnClickListener(v -> IntentUtils.lawyerCommentListActivity(mCtx, mLawyerId, true));
        findViewById(R.id.ll_fans).setOnClickListener(v -> IntentUtils.MyFansListActivity(mCtx, mLawyerId));
        findViewById(R.id.ll_letter).setOnClickListener(v -> IntentUtils.CustomLawyerLetterActivity(mCtx, mLawyerId));
    }

    @Override
    protected void onResume() {
        // The parent's resume runs first: it reloads the conversations and the system unread count
        // before the lawyer counts are requested.
        super.onResume();
        HttpUtils.getLatestQuantity(mLawyerId, new JsonCallback<BaseEntity<LawyerUnReadBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerUnReadBean>> response) {
                BaseEntity<LawyerUnReadBean> body = response.body();
                // On a failed request or a non-"200" code, the badges keep the values they showed
                // before.
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null) {
                    setCount(R.id.tv_order_unread, body.getResult().orderCount);
                    setCount(R.id.tv_evaluate_unread, body.getResult().commentCount);
                    setCount(R.id.tv_fans_unread, body.getResult().attentionCount);
                    setCount(R.id.tv_letter_unread, body.getResult().customizedLetterCount);
                }
            }
        });
    }
}
