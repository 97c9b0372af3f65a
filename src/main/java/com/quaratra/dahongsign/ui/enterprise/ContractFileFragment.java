/*
 * Shows one level of an enterprise's contract archive: a list of folders, drawn as a header
 * RecyclerView above a paged list of archived contracts, with actions to create, rename, delete
 * and move folders and to archive a contract into the current folder. A pull-to-refresh reloads
 * folders first through getFolderData. When a folder id is set and no folder is being moved, that
 * call chains into getContractData; load-more only calls getContractData with an incremented
 * pageNo. The constructor used picks the mode (plain browsing, archiving a given contract, or
 * moving a given folder), and that mode steers visibility in initView and navigation on item
 * clicks. Changes made here or in the contract adapter are posted on the "folder_success"
 * LiveDataBus channel, which this fragment also observes to refresh itself.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;
import com.quaratra.dahongsign.dialog.AddFolderDialog;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.CommonDialogNew2;
import com.quaratra.dahongsign.dialog.ListChooseDialog;
import com.quaratra.dahongsign.entity.ContractShareBean;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.entity.IntentMemberBean;
import com.quaratra.dahongsign.entity.ListBean;
import com.quaratra.dahongsign.listener.MyOnClickListener;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.shre.ShareUtils;
import com.quaratra.dahongsign.ui.contract.ContractAllListAdapter;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.enterprise.adapter.ContractFileAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * State comes from constructor arguments rather than a Bundle, so each field below is set by
 * whichever constructor the caller chose.
 */
public class ContractFileFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_add_file)
    public LinearLayout llAddFile;
    @BindView(R.id.ll_add_folder)
    public LinearLayout llAddFolder;
    @BindView(R.id.tv_folder)
    public TextView tvFolder;
    @BindView(R.id.rl_add_file_folder)
    public RelativeLayout rlAddFileFolder;
    @BindView(R.id.empty_view)
    public RelativeLayout emptyView;
    @BindView(R.id.no_info_iv)
    public ImageView noInfoIv;
    @BindView(R.id.tv_no_info)
    public TextView tvNoInfo;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Copied from the subject bean; used for the permission checks and handed to the add-folder
     * dialog.
     */
    private String mEnterpriseId;
    private SubjectBean mSubjectBean;
    /**
     * Derived in initView from the subject's isAdmin string equalling "1", then given to the
     * folder adapter when it is built.
     */
    private boolean isAdmin = false;
    /**
     * Sent as the first argument of every archivedEnterprise request; only assigned here, so every
     * contract query uses "1".
     */
    private String archivedType = "1";
    /**
     * One-based contract page. onRefresh resets it to 1, onLoadMore increments it, and failed
     * loads step it back.
     */
    int pageNo = 1;

    private RecyclerView mTopRv;
    private ContractFileAdapter mTopListAdapter;
    /**
     * Shared with mTopListAdapter; getFolderData clears and refills it, and the click handlers
     * index into it by adapter position.
     */
    private List<FolderBean> mTopContentList = new ArrayList<>();
    /**
     * Position of the folder whose more button was tapped last; rename, delete and move all read
     * it later.
     */
    private int selectTopPos = 0;

    private ContractAllListAdapter mAdapter;
    /**
     * Shared with mAdapter, which renders it directly, so it is mutated in place and followed by
     * notifyDataSetChanged.
     */
    List<SingContractStateBean> listData = new ArrayList<>();

    /**
     * Passed to ContractAllListAdapter but not assigned in this class, so it stays 0.
     */
    int mPosition;

    /**
     * Menu entries for the folder more dialog, filled on the first showMoreDialog call.
     */
    private List<String> moreList = new ArrayList<String>();
    private ListChooseDialog mListChooseDialog;

    /**
     * Empty at the top level. It decides whether contracts load, whether load-more is on, the
     * parent of new folders, and the target of archive or move.
     */
    private String mFolderId;
    /**
     * When true the screen picks a destination folder: the bar with the archive or move-here
     * button shows, and contract rows hide the modify-folder action.
     */
    private boolean mIsFolder;
    private AddFolderDialog mDialog;

    /**
     * Depth of this screen, 1 at the top. Level 3 allows no deeper navigation or creation, and
     * level 1 has no move option.
     */
    private int mCurrentLev;

    /**
     * Non-null only when a folder is being moved; switches the button label, the click target and
     * the empty-state rule.
     */
    private FolderBean mMoveFolderBean;

    /**
     * Contract to archive into the chosen folder; passed down when navigating deeper and read by
     * contractArchived.
     */
    private SingContractStateBean mContractStateBean;

    /**
     * Browsing constructor. mSubjectBean must not be null because its enterpriseId is read at
     * once.
     */
    public ContractFileFragment(SubjectBean mSubjectBean, String mFolderId, int mCurrentLev, boolean mIsFolder) {
        this.mEnterpriseId = mSubjectBean.enterpriseId;
        this.mSubjectBean = mSubjectBean;
        this.mFolderId = mFolderId;
        this.mCurrentLev = mCurrentLev;
        this.mIsFolder = mIsFolder;
    }

    /**
     * Archive-mode constructor: keeps the contract so a deeper level can archive it into its
     * folder.
     */
    public ContractFileFragment(SubjectBean mSubjectBean, String mFolderId, int mCurrentLev, boolean mIsFolder, SingContractStateBean mContractStateBean) {
        this.mEnterpriseId = mSubjectBean.enterpriseId;
        this.mSubjectBean = mSubjectBean;
        this.mFolderId = mFolderId;
        this.mCurrentLev = mCurrentLev;
        this.mIsFolder = mIsFolder;
        this.mContractStateBean = mContractStateBean;
    }

    /**
     * Move-mode constructor: keeps the folder being moved so a deeper level can become its new
     * parent.
     */
    public ContractFileFragment(SubjectBean mSubjectBean, String mFolderId, int mCurrentLev, boolean mIsFolder, FolderBean mMoveFolderBean) {
        this.mEnterpriseId = mSubjectBean.enterpriseId;
        this.mSubjectBean = mSubjectBean;
        this.mFolderId = mFolderId;
        this.mCurrentLev = mCurrentLev;
        this.mIsFolder = mIsFolder;
        this.mMoveFolderBean = mMoveFolderBean;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_contract_file;
    }

    @Override
    public void initView() {
        // Must run before initTopRV, because the folder adapter receives isAdmin when it is
        // constructed.
        isAdmin = TextUtils.equals("1", mSubjectBean.isAdmin);
        initTopRV();
        // Runs after initTopRV because it adds mTopRv as the contract adapter's header; swapping
        // the calls would add a null header.
        initContent();

        if (mMoveFolderBean != null) {
            // In move mode the archive button becomes the move-here button, and onViewClicked
            // routes it to moveArchivedType.
            tvFolder.setText("移动到此");
        }

        //文件夹禁止上拉加载更多
        if (TextUtils.isEmpty(mFolderId)) {
            // Without a folder id getFolderData never chains into getContractData, so there are no
            // contract pages to load.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        //文件夹处理
        if (mIsFolder) {
            llAddFile.setVisibility(View.GONE);
            rlAddFileFolder.setVisibility(View.VISIBLE);
            // Examples: level 1 hides the button and level 2 shows it. Deeper levels show it
            // unless a folder is being moved.
            if (mCurrentLev == 1) {
                tvFolder.setVisibility(View.GONE);
            } else if (mCurrentLev == 2) {
                tvFolder.setVisibility(View.VISIBLE);
            } else {
                //移动文件夹过来
                if (mMoveFolderBean != null) {
                    tvFolder.setVisibility(View.GONE);
                } else {
                    tvFolder.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llAddFile.setVisibility(View.VISIBLE);
            rlAddFileFolder.setVisibility(View.GONE);
        }

        //第三集不管展示新建按钮
        if (mCurrentLev == 3) {
            llAddFile.setVisibility(View.GONE);
            llAddFolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Tied to the fragment's lifecycle. A "1" triggers autoRefresh, which runs onRefresh, so
        // this fragment's own posts on this channel refresh it too.
        LiveDataBus.get().with("folder_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (TextUtils.equals("1", s)) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void initTopRV() {
        // Built in code rather than from the layout, because initContent inserts it as a header so
        // folders scroll with the contracts.
        mTopRv = new RecyclerView(getActivity());
        mTopRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTopListAdapter = new ContractFileAdapter(getActivity(), mTopContentList, isAdmin);
        mTopRv.setAdapter(mTopListAdapter);
        if (mMoveFolderBean != null) {
            // Hands the moved folder's id to the adapter; the item click handler below also
            // refuses to open that folder.
            mTopListAdapter.setDisableId(mMoveFolderBean.id);
        }
        mTopListAdapter.setShowFolder(mIsFolder);
        mTopListAdapter.addChildClickViewIds(R.id.iv_more);
        mTopListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_more) {
                    // Stored before showing the dialog, since the dialog is reused and its
                    // handlers read this field when an entry is chosen.
                    selectTopPos = position;
                    showMoreDialog();
                }
            }
        });
        mTopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //第三集不管
                if (mCurrentLev == 3) {
                    return;
                }

                //相同不进去
                if (mMoveFolderBean != null && TextUtils.equals(mMoveFolderBean.id, mTopContentList.get(position).id)) {
                    return;
                }

                // Each navigation opens level mCurrentLev + 1. In picking mode it carries either
                // the moved folder or the contract, so the next level keeps the same mode; for
                // example, a tap at level 2 opens level 3.
                if (mIsFolder) {
                    if (mMoveFolderBean != null) {
                        IntentUtils.EnterPriseContractFolderActivity(getActivity(), mSubjectBean, mTopContentList.get(position), mMoveFolderBean, mCurrentLev + 1);
                    } else {
                        IntentUtils.EnterPriseContractFolderActivity(getActivity(), mSubjectBean, mTopContentList.get(position), mContractStateBean, mCurrentLev + 1);
                    }
                } else {
                    IntentUtils.EnterPriseContractFileSecondActivity(getActivity(), mSubjectBean, mTopContentList.get(position), mCurrentLev + 1);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more pages contracts only; the folder list is not fetched again.
                pageNo++;
                getContractData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and loads folders first, which then chains to
                // contracts. "1" is also posted on "folder_count" for other observers.
                pageNo = 1;
                getFolderData();
                LiveDataBus.get().with("folder_count", String.class).postValue("1");
            }
        });
    }

    private void getContractData() {
        // Clears any earlier end-of-list state so the footer can load again after a refresh.
        refreshLayout.resetNoMoreData();
        HttpUtils.archivedEnterprise(archivedType, mFolderId, pageNo + "", "", new JsonCallback<BaseEntity<ListBean<SingContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<ListBean<SingContractStateBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<SingContractStateBean> records = body.getResult().getRecords();
                        if (records != null && records.size() > 0) {
                            showEmpty(false);
                            // Page 1 replaces the rows and later pages append; for example, page 2
                            // with 10 records adds them after page 1's rows.
                            if (pageNo == 1) {
                                listData.clear();
                            }
                            listData.addAll(records);
                        } else {
                            // An empty first page shows the empty view only when there are no
                            // folders either, because hiding the RecyclerView would also hide the
                            // folder header.
                            if (pageNo == 1) {
                                listData.clear();
                                showEmpty(mTopContentList.size() == 0);
                            } else {
                                // An empty later page marks the end of the list, so the footer
                                // stops offering load-more.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                        // On a server error code the page counter steps back, so a retry asks for
                        // the same page; for example, failing page 3 leaves pageNo at 2, and the
                        // next load-more asks for 3 again.
                        if (pageNo > 1) pageNo--;
                    }
                    // Runs for every successful HTTP response, whether the code was 200 or not.
                    mAdapter.notifyDataSetChanged();

                    // Both finish calls are made because this method ends both the refresh chain
                    // and a load-more.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<BaseEntity<ListBean<SingContractStateBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A transport failure on page 1 shows the empty view, even if folders had loaded.
                showEmpty(pageNo == 1);
                if (pageNo > 1) pageNo--;
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses autoRefresh, so it goes through the same onRefresh path as a manual
        // pull.
        refreshLayout.autoRefresh();
    }

    private void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ContractAllListAdapter(getActivity(), listData, mPosition);
        // Menu type 2 is the same value sent as menuType in the detail page query below.
        mAdapter.setMenuType(2);
        recyclerView.setAdapter(mAdapter);

        // The modify-folder action is offered only when browsing, not while picking a destination.
        mAdapter.setShowModifyFolder(!mIsFolder);
        mAdapter.setSubject(mSubjectBean);

        // The folder RecyclerView becomes the header, so showEmpty hides or shows folders and
        // contracts together.
        mAdapter.addHeaderView(mTopRv);

        mAdapter.addChildClickViewIds(R.id.but_bottom_2);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.but_bottom_2) {
                    // The share button fetches share data for that row's contract id.
                    getShare(listData.get(position).getSignContractId());
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the contract's sign-info web page with the contract id, the current user
                // id and menuType 2.
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true, URLBuilder.getUrl("/copilot/index.html#/sign-info") + "?signId=" + listData.get(position).getSignContractId() + "&userId=" + mUtils.getUid() + "&menuType=2");
            }
        });
        mAdapter.setSuccessListener(new ContractAllListAdapter.OnApplySuccessListener() {
            @Override
            public void onSuccess() {
                // A successful action in the adapter is broadcast on "folder_success", which
                // refreshes this fragment and any other observer.
                LiveDataBus.get().with("folder_success", String.class).postValue("1");
            }
        });
    }

    private void getShare(String id) {
        // The loading dialog is dismissed in both callbacks, but it stays up until the request
        // ends.
        mLoading.show();
        HttpUtils.contractShare(id, new JsonCallback<BaseEntity<ContractShareBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ContractShareBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<ContractShareBean> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        ContractShareBean result = body.getResult();
                        if (result != null) {
                            String image = result.image;
                            String title = result.title;
                            String content = result.content;
                            String jumpAddress = result.jumpAddress;
                            // Without a jump address no share dialog is built. Otherwise the
                            // address is resolved through URLBuilder and shared with the
                            // mini-program URL.
                            if (TextUtils.isEmpty(jumpAddress)) {
                                ToastUtils.showShort("暂无分享链接");
                                return;
                            }
                            ShareUtils.getInstance().setContext(mCtx).setMiniProgramContent(image, title, content, URLBuilder.getUrl(jumpAddress), result.miniUrl)
                                    .getSherDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<ContractShareBean>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void showMoreDialog() {
        // Filled only while empty, so reopening does not add duplicate entries. The move entry is
        // left out at level 1, and the level never changes for this fragment.
        if (moreList.size() == 0) {
            if (mCurrentLev != 1) {
                moreList.add("移动文件夹");
            }
            moreList.add("重命名");
            moreList.add("删除");
        }
        // Created once and reused. Its listener reads selectTopPos at click time, so it acts on
        // the folder tapped most recently.
        if (mListChooseDialog == null) {
            mListChooseDialog = new ListChooseDialog(getActivity(), moreList, "");
            mListChooseDialog.setMyOnClickListener(new MyOnClickListener() {
                @Override
                public void onItemClick(int pos, String itemName) {
                    // Matches on the entry text, so these labels must equal the strings added to
                    // moreList exactly.
                    switch (itemName) {
                        case "重命名":
                            // A path-based permission check runs before the rename dialog; without
                            // permission it shows a toast and stops.
                            if (!CommonUtils.havePermission(mEnterpriseId, "/addArchivedType/update")) {
                                ToastUtils.showShort("权限不足，请联系管理员");
                                return;
                            }
                            showRenameDialog();
                            break;
                        case "删除":
                            if (!CommonUtils.havePermission(mEnterpriseId, "/delArchivedType")) {
                                ToastUtils.showShort("权限不足，请联系管理员");
                                return;
                            }
                            deleteFolderDialog();
                            break;
                        case "移动文件夹":
                            // Starts a destination picker at level 1 with no parent folder and the
                            // selected folder as the one to move, which reaches the move-mode
                            // constructor.
                            IntentUtils.EnterPriseContractFolderActivity(getActivity(), mSubjectBean, null, mTopContentList.get(selectTopPos), 1);
                            break;
                    }
                }
            });
        }
        if (!mListChooseDialog.isShowing()) {
            mListChooseDialog.show();
        }
    }

    private void deleteFolderDialog() {
        // The delete request is sent only from onOk; cancelling does nothing.
        CommonDialog dialog = new CommonDialog(getActivity(), "删除文件夹", "删除文件夹后，已归档在这个文件夹的合同，将会移动到【待归档】合同中", "删除");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                deleteFolder();
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    private void deleteFolder() {
        mLoading.show();
        // Deletes the folder at selectTopPos, read when the request is sent.
        HttpUtils.delArchivedType(mTopContentList.get(selectTopPos).id, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    // On success it refreshes directly and also broadcasts, and the broadcast
                    // reaches this fragment's observer too. The server message is shown for every
                    // code.
                    refreshLayout.autoRefresh();
                    LiveDataBus.get().with("folder_success", String.class).postValue("1");
                }
                ToastUtils.showShort(body.getMsg());
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    private void showRenameDialog() {
        FolderBean folderBean = mTopContentList.get(selectTopPos);
        // Rename passes the current name and id with no parent; creation passes an empty name and
        // id with mFolderId as parent.
        showAddOrRenameFolderDialog(folderBean.typeName, folderBean.id, "");
    }

    private void getFolderData() {
        HttpUtils.archivedTypeLevel(mFolderId + "", new JsonCallback<BaseEntity<List<FolderBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<FolderBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<FolderBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        List<FolderBean> result = body.getResult();
                        if (result != null && result.size() > 0) {
                            showEmpty(false);
                            // Called only from onRefresh, after pageNo is reset, so this branch
                            // replaces the folder list.
                            if (pageNo == 1) {
                                mTopContentList.clear();
                            }
                            mTopContentList.addAll(result);
                        } else {
                            if (pageNo == 1) {
                                mTopContentList.clear();
                                // The empty view is set here only when contracts will not load;
                                // otherwise getContractData decides emptiness.
                                if (TextUtils.isEmpty(mFolderId) || mMoveFolderBean != null) {
                                    showEmpty(true);
                                }
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                    mTopListAdapter.notifyDataSetChanged();
                }

                //未指定文件夹 或者文件夹为移动过来 都只查询文件夹，不加载合同
                if (TextUtils.isEmpty(mFolderId) || mMoveFolderBean != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    getContractData();
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<FolderBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.getException().getMessage());
                //未指定文件夹 或者文件夹为移动过来 都只查询文件夹，不加载合同
                if (TextUtils.isEmpty(mFolderId) || mMoveFolderBean != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showEmpty(pageNo == 1);
                } else {
                    getContractData();
                }
            }
        });
    }


    private void showEmpty(boolean isEmpty) {
        // Hides the whole RecyclerView, including the folder header.
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_add_file, R.id.ll_add_folder, R.id.tv_folder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_file://新建文件夹
            // Both add buttons share one flow: a permission check, then the member limit check.
            case R.id.ll_add_folder://新建文件夹
                if (!CommonUtils.havePermission(mEnterpriseId, "/addArchivedType/add")) {
                    ToastUtils.showShort("权限不足，请联系管理员");
                    return;
                }
                // The create dialog opens only after the server's limit check succeeds.
                getMemberLimit();
                break;
            case R.id.tv_folder://存档或移动到此
                if (mMoveFolderBean == null) {
                    contractArchived();
                } else {
                    moveArchivedType();
                }
                break;
        }
    }

    private void getMemberLimit() {
        mLoading.show();
        HttpUtils.getTransfiniteJudgment(mSubjectBean.enterpriseId, "1", "4", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        // Code "200" opens an empty create dialog under the current folder.
                        showAddOrRenameFolderDialog("", "", mFolderId);
                    } else if (TextUtils.equals("501", body.getCode())) {
                        // Code "501" shows the server message in an upgrade prompt instead of the
                        // create dialog.
                        showNewFolderDialog(body.getMsg());
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
            }
        });
    }

    private void showNewFolderDialog(String msg) {
        // Confirming opens the membership purchase screen for this enterprise; declining does
        // nothing.
        CommonDialogNew2 cdn = new CommonDialogNew2(mCtx, "温馨提示", msg, "立即升级", "暂时不了");
        cdn.setOnClickListener(new CommonDialogNew2.OnClickListener() {
            @Override
            public void onOk() {
                IntentMemberBean intentMemberBean = new IntentMemberBean();
                intentMemberBean.enterpriseId = mSubjectBean.enterpriseId;
                IntentUtils.PurchaseMemberActivity(mCtx, intentMemberBean);
            }

            @Override
            public void onNo() {

            }
        });
        cdn.show();
    }

    private void contractArchived() {
        mLoading.show();
        // Archives mContractStateBean into the current folder, so it relies on the archive-mode
        // constructor.
        HttpUtils.contractArchived(mFolderId, mContractStateBean.getSignContractId(), new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    // On success it posts "1" to both channels so folder lists and counts refresh
                    // elsewhere.
                    LiveDataBus.get().with("folder_success", String.class).postValue("1");
                    LiveDataBus.get().with("folder_count", String.class).postValue("1");
                    ToastUtils.showShort("存档成功");
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    private void moveArchivedType() {
        mLoading.show();
        // Re-parents mMoveFolderBean under the folder shown on this screen.
        HttpUtils.moveArchivedType(mMoveFolderBean.id, mFolderId, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    LiveDataBus.get().with("folder_success", String.class).postValue("1");
                    ToastUtils.showShort("移动成功");
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }

    private void showAddOrRenameFolderDialog(String folderName, String id, String parentId) {
        // A new dialog is built on every call, and mDialog keeps the latest. Confirming refreshes
        // this screen.
        mDialog = new AddFolderDialog(getActivity(), mEnterpriseId, parentId, folderName, id);
        mDialog.setOnCheckListener(new AddFolderDialog.OnCheckListener() {
            @Override
            public void onOk(String content) {
                refreshLayout.autoRefresh();
            }
        });
        if (!mDialog.isShowing())
            mDialog.show();
    }
}
