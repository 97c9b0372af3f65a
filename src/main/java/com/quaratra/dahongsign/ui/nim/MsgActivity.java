/*
 * Lists the IM service's recent conversations and the system-message count, and opens a chat when
 * a conversation is tapped. The IM data holds only account ids, so convert asks the server for
 * each lawyer's name the first time an account appears. The names are kept in a map that lives as
 * long as the activity and survives resumes. Every resume replaces the list with the current
 * conversations and fetches the system unread count again. setCount shows or hides a badge by its
 * count, and subclasses reuse it for their own badges.
 */
package com.quaratra.dahongsign.ui.nim;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.UnReadBean;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerHomeBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心，也是通知栏消息的入口：系统消息和在线咨询的会话
 */
public class MsgActivity extends BaseActivity {

    /** The lawyers' names by IM account, as the server gives them. */
    private final Map<String, String> names = new HashMap<>();
    /**
     * Created in initView and first filled in onResume, so initView must run before the first
     * onResume.
     */
    private BaseQuickAdapter<RecentContact, BaseViewHolder> mAdapter;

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
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_msg_conversation) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, RecentContact item) {
                // Before a name has loaded, get returns null or the "" placeholder, so the row
                // shows no name until loadName redraws the list.
                helper.setText(R.id.tv_name, names.get(item.getContactId()));
                helper.setText(R.id.tv_content, item.getContent());
                setCount(helper.getView(R.id.tv_unread), item.getUnreadCount());
                // containsKey is used instead of a null check so that the "" placeholder stops the
                // same account from being requested again on every rebind.
                if (!names.containsKey(item.getContactId())) {
                    loadName(item.getContactId());
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The name passed to the chat screen can still be null or "" if the lookup has not
            // finished.
            String account = mAdapter.getItem(position).getContactId();
            IntentUtils.LawyerOnlineActivity(mCtx, new UserInfo(account, names.get(account), ""));
        });
    }

    private void loadName(String account) {
        // The placeholder goes in before the request starts. A failed request, a non-"200" code or
        // a missing SignLawyer leaves "", so that account is not requested again while this
        // activity lives.
        names.put(account, "");
        HttpUtils.getLawyerInfoByAccid(account, new JsonCallback<BaseEntity<LawyerHomeBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<LawyerHomeBean>> response) {
                BaseEntity<LawyerHomeBean> body = response.body();
                if (TextUtils.equals("200", body.getCode()) && body.getResult() != null && body.getResult().SignLawyer != null) {
                    names.put(account, body.getResult().SignLawyer.getLawyerName());
                    // The whole list is redrawn for one name. The rebind does not loop, because
                    // the account is now in the map.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The conversations are read again on every resume and replace the list. Names from
        // earlier resumes stay in the map, so only new accounts start a lookup.
        mAdapter.setList(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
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
        // The id must belong to a TextView in this layout, or the cast fails. Protected so that
        // subclasses can set their own badges.
        setCount((TextView) findViewById(id), count);
    }

    private void setCount(TextView textView, int count) {
        textView.setText(String.valueOf(count));
        // For example, a count of 12 shows "12", while 0 or any negative count hides the badge.
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
