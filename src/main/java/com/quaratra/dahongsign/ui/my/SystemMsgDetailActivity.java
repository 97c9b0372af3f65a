/*
 * Shows a single system message whose id arrives as the "msg_id" intent extra. initView sets up
 * the status bar and title, then passes that id to getData. getData fetches the message by id and
 * fills the title, time and content views. When the fetched message has an isRead value of "1", it
 * also publishes the id on the LiveDataBus channel "isReadMsg".
 */
package com.quaratra.dahongsign.ui.my;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.SysMsgResultBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

public class SystemMsgDetailActivity extends BaseActivity {

    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_content)
    TextView itemContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("系统消息");
        // If the extra is absent, this is null and is still passed to the request unchanged.
        String msg_id = getIntent().getStringExtra("msg_id");
        getData(msg_id);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void getData(String msg_id) {
        HttpUtils.querySystemMessageById(msg_id, new JsonCallback<BaseEntity<SysMsgResultBean.RecordsBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<SysMsgResultBean.RecordsBean>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<SysMsgResultBean.RecordsBean> body = response.body();
                    // Views are filled only when the HTTP call succeeds and the body code is the
                    // string "200". Any other outcome leaves the views as laid out.
                    if ("200".equals(body.getCode())) {
                        SysMsgResultBean.RecordsBean bean = body.getResult();
                        itemTitle.setText(bean.title);
                        itemTime.setText(bean.insertTime);
                        itemContent.setText(bean.content);
                        // TextUtils.equals accepts a null isRead and treats it as not "1", so
                        // nothing is posted in that case.
                        if (TextUtils.equals("1", bean.isRead)) {
                            LiveDataBus.get().with("isReadMsg").postValue(msg_id);
                        }
                    }
                }
            }


        });
    }

}
