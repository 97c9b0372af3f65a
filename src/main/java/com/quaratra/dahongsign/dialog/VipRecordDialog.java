/*
 * Shows a modal list of VIP records for one signing enterprise, fetched from the server.
 * Construction inflates the layout, binds the views with ButterKnife, attaches a VipRecordAdapter
 * to the shared listData list and requests the page held in pageNo. The response callback fills
 * listData, refreshes the adapter, and switches between the list and the empty view. Outside
 * touches and the Back key do not close the dialog; only the close icon dismisses it.
 */
package com.quaratra.dahongsign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.entity.VipRecordBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.adapter.VipRecordAdapter;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class VipRecordDialog extends Dialog {
    private TextView mTvCancel;
    private Context context;
    @BindView(R.id.dialog_title)
    public TextView dialogTitle;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    private String title, content, strOk;
    private View v_btn_divider;
    private OnClickListener onClickListener;

    /**
     * Page number sent with the request. When it is 1, the callback replaces listData instead of
     * appending to it.
     */
    private int pageNo = 1;
    /**
     * The same list instance is handed to the adapter, so the callback changes it in place and
     * then calls notifyDataSetChanged; assigning a new list here would detach it from the adapter.
     */
    List<VipRecordBean> listData = new ArrayList<>();
    private VipRecordAdapter mAdapter;
    private String mSignEnterpriseId;


    public interface OnClickListener {
        void onOk();

        void onNo();
    }

    /**
     * mSignEnterpriseId must be assigned before setCustomDialog, because that call already starts
     * the request that reads it.
     */
    public VipRecordDialog(Context context, String title, String content, String strOk,String signEnterpriseId) {
        super(context, R.style.ShoppingDeleteDialog);
        mSignEnterpriseId = signEnterpriseId;
        setCanceledOnTouchOutside(false);
        this.title = title;
        this.context = context;
        this.content = content;
        this.strOk = strOk;
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_vip_record, null);
        // Binding must come before initRv and getRecord, which reach recyclerView and emptyView
        // through the bound fields.
        ButterKnife.bind(this, mView);
        initRv();
        getRecord();
        super.setContentView(mView);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        mAdapter = new VipRecordAdapter(context, listData);
        recyclerView.setAdapter(mAdapter);
    }

    private void getRecord() {
        // pageNo is sent as a decimal string, so page 1 becomes "1".
        HttpUtils.vipDetails("" + pageNo, mSignEnterpriseId,new JsonCallback<BaseEntity<ListBean<VipRecordBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<VipRecordBean>>> response) {
                // A response that is not an HTTP success changes nothing: no toast and no adapter
                // refresh.
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<VipRecordBean>> body = response.body();
                    // A body code of "200" marks success. Any other code shows the server message
                    // as a toast, and the adapter is still refreshed with the unchanged rows.
                    if (TextUtils.equals("200", body.getCode())) {
                        List<VipRecordBean> records = body.getResult().getRecords();
                        // For a non-empty page, page 1 clears the old rows first so the list is
                        // replaced, while later pages append. For example, page 1 with 3 records
                        // leaves exactly those 3 rows.
                        if (null != records && records.size() > 0) {
                            showEmpty(false);
                            if (pageNo == 1) {
                                listData.clear();

                            }
                            listData.addAll(records);
                        } else {
                            // A null or empty page empties the list and shows the empty view only
                            // on page 1; on later pages the rows already shown are kept.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(true);
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<VipRecordBean>>> response) {
                super.onError(response);
                // On failure the exception message is toasted. Page 1 then falls back to the empty
                // view, and later pages leave the list visible.
                ToastUtils.showShort(response.getException().getMessage());
                showEmpty(pageNo == 1);

            }
        });
    }

    /**
     * Exactly one of the list and the empty view is visible after each call.
     */
    private void showEmpty(boolean show) {
        recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returning true for KEYCODE_BACK consumes the key, so Back never cancels the dialog; all
     * other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // back key is swallowed
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * The close icon is the only view routed here, and it dismisses the dialog directly.
     */
    @OnClick({R.id.iv_close})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
