/*
 * Shows the images that will make up a contract document in a two-column grid where the user can
 * reorder, preview, delete and add images, then sends the ordered list and the entered file name
 * to the contract preview screen. The list mList is shared by the grid adapter, the full-screen
 * preview, the gallery picker results and new intents, and each change to it is followed by a full
 * data-set notification. Adding images goes through a permission request, then a source-choice
 * dialog, then the camera screen or the gallery picker, with the total capped at 20. The screen
 * closes itself when an "img_to_pdf" event is posted on LiveDataBus.
 */
package com.quaratra.dahongsign.ui.sign;

import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.ContractChooseDialog;
import com.quaratra.dahongsign.entity.ImgToPdfResult;
import com.quaratra.dahongsign.ui.sign.adapters.PicSortAdapter;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.ImageFileCompressEngine;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

public class PicSortActivity extends BaseActivity {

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
    @BindView(R.id.tv_file_name)
    public EditText tvFileName;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.ll_add)
    public LinearLayout llAdd;
    @BindView(R.id.tv_preview_contract)
    public TextView tvPreviewContract;

    /**
     * Replaced in initView by the intent extra; it is then handed to the adapter and to the
     * preview screen, and every add, remove or reorder is followed by notifyDataSetChanged.
     */
    private ArrayList<LocalMedia> mList = new ArrayList<>();
    private PicSortAdapter mAdapter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Images delivered when the activity receives a new intent are appended after the existing
        // ones rather than replacing them; an absent or empty extra leaves the list and grid
        // untouched.
        ArrayList<LocalMedia> arrayList = intent.getParcelableArrayListExtra("arraylist");
        if (arrayList != null && arrayList.size() > 0) {
            mList.addAll(arrayList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("合同文件");
        // Must run before initRv and setFileName, since both read mList: the adapter is built from
        // it and the default file name comes from its first entry.
        mList = getIntent().getParcelableArrayListExtra("arraylist");
        initRv();
        setFileName();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Any posted result closes this screen whatever its payload, and because the observer is
        // tied to this activity's lifecycle it stops receiving events once the activity is
        // destroyed.
        LiveDataBus.get().with("img_to_pdf", ImgToPdfResult.class).observe(this, new Observer<ImgToPdfResult>() {
            @Override
            public void onChanged(ImgToPdfResult o) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void setFileName() {
        // The first image's file name is only a default that the user can edit; with no images the
        // field keeps whatever the layout gives it.
        if (mList != null && mList.size() > 0) {
            tvFileName.setText(mList.get(0).getFileName());
        }
    }

    private void initRv() {
        recyclerView.setLayoutManager(new GridLayoutManager(mCtx, 2));
        mAdapter = new PicSortAdapter(mCtx, mList);
        // The delete icon must be registered as a child click view, or the child click listener
        // below is never called for it.
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    showDeleteDialog(position);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Opens the full-screen preview at the tapped position over the whole list;
                // deleting an image inside the preview removes the same index from mList so the
                // grid stays in step with it.
                PictureSelector.create(mCtx)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int i) {
                                mList.remove(i);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return false;
                            }
                        })
                        .startActivityPreview(position, true, mList);

            }
        });

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // Rebinds every cell once a drag finishes, so each cell shows its new place in the
                // reordered data.
                mAdapter.notifyDataSetChanged();
            }
        };

        // Drag wiring: the callback comes from the adapter's draggable module, the touch helper is
        // attached to the RecyclerView and handed back to the module, and dragging is then
        // switched on; the adapter is set last.
        DragAndSwipeCallback mDragAndSwipeCallback = new DragAndSwipeCallback(mAdapter.getDraggableModule());
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        mAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        mAdapter.getDraggableModule().setDragEnabled(true);
        mAdapter.getDraggableModule().setItemTouchHelper(mItemTouchHelper);
        recyclerView.setAdapter(mAdapter);
    }

    private void showDeleteDialog(int position) {
        // The position is captured when the icon is tapped, and the image is removed only if the
        // user confirms.
        CommonDialog commonDialog = new CommonDialog(mCtx, "确定删除图片", "", "确定");
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNo() {

            }
        });
        commonDialog.show();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pic_sort;
    }

    @OnClick({R.id.ll_add, R.id.iv_back, R.id.tv_preview_contract})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add:
                // Allows adding while fewer than 20 images are held; with 18 images, 20 - 18 = 2 >
                // 0, so the permission flow starts, while at 20 only the limit toast appears.
                if (20 - mList.size() > 0) {
                    chooseFilePermission();
                } else {
                    ToastUtils.showShort("最多20张照片");
                }

                break;
            case R.id.tv_preview_contract:
                // The trimmed name must be non-empty; an all-space name is rejected the same way
                // as an empty one.
                String contractName = tvFileName.getText().toString().trim();
                if (TextUtils.isEmpty(contractName)) {
                    ToastUtils.showShort("请输入文件名");
                    return;
                }
                IntentUtils.ContractPicPreviewActivity(mCtx, mList, contractName);
                break;
        }
    }

    /**
     * Camera and both storage permissions are requested together, and the source dialog opens only
     * if all of them are granted.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void chooseFilePermission() {
        // The reason dialog is shown before asking, permanently denied permissions lead to a
        // dialog pointing to the system settings, and only a result with every permission granted
        // opens the source dialog; any denial ends with a toast.
        PermissionX.init(this)
                .permissions(needPermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_camera_permission), "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限", "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            showChooseContractDialog();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法上传合同");
                        }
                    }
                });


    }

    private void showChooseContractDialog() {
        // Only the camera and album choices do anything here; the other dialog callbacks are left
        // empty.
        ContractChooseDialog contractChooseDialog = new ContractChooseDialog(this, false);
        contractChooseDialog.setOnCheckListener(new ContractChooseDialog.OnCheckListener() {
            @Override
            public void onChooseCamera() {
                openCamera();
            }

            @Override
            public void onChooseAlbum() {
                openAlbum();
            }

            @Override
            public void onChooseFile() {

            }

            @Override
            public void onOk(String option) {

            }

            @Override
            public void onChooseWx() {

            }

            @Override
            public void onChooseTemplate() {

            }

            @Override
            public void onNewTemplate() {

            }
        });
        contractChooseDialog.show();
    }

    private void openCamera() {
        // The camera screen is given the current image count.
        IntentUtils.CamerasActivity(mCtx, mList.size());
    }

    private void openAlbum() {
        // The gallery shows images only, compresses the chosen files and caps the selection at the
        // remaining room: with 15 images held, 20 - 15 = 5 more may be picked. Chosen images are
        // appended to the end of the list.
        PictureSelector.create(mCtx)
                .openGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageFileCompressEngine())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(20 - mList.size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


}
