/*
 * Shows a paged, searchable list of saved contacts fetched from the server. The user can pick one,
 * delete one by long press, or pick a phone contact instead, and the choice is posted on the
 * default EventBus as a ContactBean before the activity closes. initData starts an automatic
 * refresh that loads page 1, load-more asks for the next page, and search restarts at page 1 with
 * a new keyword. pageNo, keywordsTxt and type are shared by every request. The adapter's selected
 * position is cleared before each load and after a delete.
 */
package com.quaratra.dahongsign.ui.sign;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.ContactBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.MyContactBean;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyContactListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.recycler_view)
    RecyclerView rvContent;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_info_iv)
    ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    /**
     * Rows shown by the list; loadData and deleteContact change it in place and then notify the
     * adapter, and positions reported by the adapter are used as indexes into it.
     */
    private List<MyContactBean> mContentList = new ArrayList<>();
    private MyContactListAdapter mListAdapter;

    /**
     * Read from the launching intent's "type" extra and passed unchanged into every list request.
     */
    private String type;
    @BindView(R.id.ll_phone_contact)
    LinearLayout llPhoneContact;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @Override
    protected int getContentView() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("请选择联系人");
        type = getIntent().getStringExtra("type");

        initContent();
        noInfoIv.setImageResource(R.mipmap.no_content_order);
        tvNoInfo.setText("抱歉～暂无数据");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Reacts to both the keyboard's search action and a hardware Enter; for key events only
        // ACTION_DOWN searches, so a press and release make one request while both are still
        // consumed by returning true.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Keeps the trimmed text in keywordsTxt so later refresh and load-more pages reuse it, and
     * resets pageNo to 1 so loadData replaces the list instead of appending.
     */
    private void search() {
        keywordsTxt = etSearch.getText().toString().trim();
        pageNo = 1;
        loadData();
    }

    private void initContent() {
        rvContent.setLayoutManager(new LinearLayoutManager(mCtx));
        mListAdapter = new MyContactListAdapter(mCtx, mContentList);
        rvContent.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap only marks the row; nothing is returned until the confirm button reads
                // this selection back.
                mListAdapter.setSelectPosition(position);
            }
        });

        mListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position captured here is the one deleted later if the user confirms.
                showDeleteDialog(position);
                return false;
            }
        });

        // Pull-down restarts at page 1, pull-up asks for the next page; after pages 1 and 2 are
        // loaded, load-more sets pageNo to 3 before loadData runs.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    private void showDeleteDialog(int position) {
        CommonDialog dialog = new CommonDialog(mCtx, "提示",
                "确定删除该联系人吗？", "确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onNo() {

            }

            @Override
            public void onOk() {
                // Only confirming deletes; the cancel callback does nothing, so the list stays as
                // it was.
                deleteContact(position);
            }
        });
        dialog.show();
    }

    /**
     * Deletes on the server by the row's id; the local row is removed only when the HTTP status is
     * 200 and the body code is "200", and the empty view appears when the last row goes.
     */
    private void deleteContact(int position) {
        mLoading.show();
        HttpUtils.deleteContacts(mContentList.get(position).id, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.code() == 200) {
                    BaseEntity<String> entity = response.body();
                    if (entity != null && TextUtils.equals(entity.getCode(), "200")) {
                        mContentList.remove(position);
                        if (mContentList.size() == 0) {
                            showEmpty(true);
                        }
                        // Notifying just the removed item lets the adapter update that single row
                        // after the list has already shrunk.
                        mListAdapter.notifyItemRemoved(position);
                        // Positions shift after a removal, so any selection is cleared.
                        mListAdapter.setSelectPosition(-1);
                    }
                    ToastUtils.showShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the onRefresh listener above, so the first load goes through the same
        // page-1 path as a manual pull-down.
        refreshLayout.autoRefresh();
    }

    /**
     * 1-based page index sent as text; 1 means the result replaces the list, higher values append
     * to it.
     */
    int pageNo = 1;
    /**
     * Last submitted search text, reused by refresh and load-more until the next search.
     */
    private String keywordsTxt = "";

    /**
     * Requests page pageNo with type and keywordsTxt; the selection is cleared first because the
     * row under it may change or disappear.
     */
    private void loadData() {
        mListAdapter.setSelectPosition(-1);
        HttpUtils.signContactsList(pageNo + "", type, keywordsTxt,
                new JsonCallback<BaseEntity<ListBean<MyContactBean>>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<ListBean<MyContactBean>>> response) {
                        if (response.isSuccessful()) {
                            BaseEntity<ListBean<MyContactBean>> entity = response.body();
                            // A body code other than "200" only shows the server message, yet the
                            // adapter is still notified and both indicators are finished below.
                            if (TextUtils.equals("200", entity.getCode())) {
                                ListBean<MyContactBean> result = entity.getResult();
                                if (result != null) {
                                    List<MyContactBean> records = result.getRecords();
                                    if (records != null && records.size() > 0) {
                                        showEmpty(false);
                                        // Page 1 replaces the list; a later page appends. Example:
                                        // 10 rows shown plus page 2 with 10 records gives 20 rows.
                                        if (pageNo == 1) {
                                            mContentList.clear();
                                        }
                                        mContentList.addAll(records);
                                    } else {
                                        // Example: page 1 with no records clears the list and
                                        // shows the empty view; page 3 with no records keeps the
                                        // rows and marks that no more data remains.
                                        if (pageNo == 1) {
                                            mContentList.clear();
                                            showEmpty(true);
                                        } else {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                }
                            } else {
                                ToastUtils.showShort(entity.getMsg());
                            }
                            // Both indicators are finished because this one callback serves both
                            // refresh and load-more.
                            mListAdapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<ListBean<MyContactBean>>> response) {
                        super.onError(response);
                        ToastUtils.showShort(response.getException().getMessage());
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed first page shows the empty view, while a failed later page
                        // keeps the existing rows visible.
                        showEmpty(pageNo == 1);
                        // The failed page is requested again on the next load-more.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    private void showEmpty(boolean show) {
        rvContent.setVisibility(show ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_back, R.id.tv_ok, R.id.ll_phone_contact, R.id.iv_clear, R.id.tv_search})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ok:
                // The adapter reports -1 when nothing is selected, which loadData and
                // deleteContact also set.
                int position = mListAdapter.getPosition();
                if (position == -1) {
                    ToastUtils.showShort("请选择联系人");
                    return;
                }
                MyContactBean bean = mContentList.get(position);
                // Only name, phone and enterprise name travel to the listener, which receives the
                // same ContactBean type as from the phone picker.
                ContactBean bean1 = new ContactBean(bean.contactsName, bean.contactsPhone, bean.contactsEnterpriseName);
                EventBus.getDefault().post(bean1);
                finish();

                break;
            case R.id.ll_phone_contact:
                intentToContact();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * 手机本地联系人
     */
    private void intentToContact() {
        // Opens the system picker for a single phone-number entry; request code 131 is matched
        // again in onActivityResult.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, 131);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's successful result with data is handled; a cancelled pick leaves the
        // activity open.
        if (requestCode == 131 && resultCode == RESULT_OK && data != null) {
            try {
                Uri uri = data.getData();
                ContentResolver reContentResolverol = getContentResolver();
                Cursor cursor = null;
                String contact = null;
                String phoneNum = null;
                if (uri != null) {
                    // The projection asks only for the display name and number of the picked
                    // entry.
                    cursor = reContentResolverol.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                }
                // If several rows come back, the last row's values are kept.
                while (cursor.moveToNext()) {
                    contact = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
                if (phoneNum != null) {
                    // Example: "138-0000 1111" first becomes "138 0000 1111" and then
                    // "13800001111", since dashes turn into spaces and all spaces are dropped.
                    phoneNum = phoneNum.replaceAll("-", " ");
                    phoneNum = phoneNum.replaceAll(" ", "");
                }
                // Built without an enterprise name and posted like a list pick, so listeners
                // handle both sources the same way.
                ContactBean bean = new ContactBean(contact, phoneNum);
                EventBus.getDefault().post(bean);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
