/*
 * Shows a list of contract page images passed in by intent and lets the user preview or delete
 * them. On confirm it turns them into a PDF on the server. initView reads the filename and
 * image-list extras, builds a non-draggable list and sets the title. Confirm compresses every
 * image, joins the resulting paths with commas and sends them to img2pdf. A response code of 200
 * publishes the result on the img_to_pdf LiveDataBus channel, with the filename minus its suffix,
 * and closes the screen.
 */
package com.quaratra.dahongsign.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.ImgToPdfResult;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.PicSortAdapter;
import com.quaratra.dahongsign.utils.CompressPhotoUtils;
import com.quaratra.dahongsign.utils.GlideEngine;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同图片预览activity
 */

public class ContractPicPreviewActivity extends BaseActivity {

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

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_sure)
    public TextView tvSure;

    private PicSortAdapter mAdapter;

    /**
     * Replaced in initView by the intent's arraylist extra. The adapter, the external previewer
     * and the upload all work on that same list object.
     */
    private ArrayList<LocalMedia> mList = new ArrayList<>();

    /**
     * Name from the filename extra. Its suffix-stripped form becomes the published result's
     * fileName.
     */
    private String fileName;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();

        tvTitle.setMaxLines(1);
        tvTitle.setMaxWidth(SizeUtils.dp2px(240));

        Intent intent = getIntent();

        fileName = intent.getStringExtra("filename");

        mList = intent.getParcelableArrayListExtra("arraylist");

        // The title starts as the passed filename, and setFileName may then replace it.
        tvTitle.setText(fileName);

        initRv();

        setFileName();
    }

    /**
     * Replaces the title with the first image's file name when the list is non-empty. A null or
     * empty list keeps the filename from the intent.
     */
    private void setFileName() {
        if (mList != null && mList.size() > 0){
            tvTitle.setText(mList.get(0).getFileName());
        }
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mCtx));

        mAdapter = new PicSortAdapter(mCtx, mList);

        mAdapter.setPreview(true);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the library's full-screen previewer at the tapped position over mList. A
                // delete there removes the same index from mList and refreshes the whole list.
                PictureSelector.create((Context) mCtx)
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                                @Override
                                public void onPreviewDelete(int position) {
                                    mList.remove(position);
                                    mAdapter.notifyDataSetChanged();

                                }

                                @Override
                                public boolean onLongPressDownload(Context context, LocalMedia media) {
                                    return false;
                                }
                            })
                            .startActivityPreview(position, false, mList);

            }
        });

        // Dragging is switched off, so the page order received from the intent is kept.
        mAdapter.getDraggableModule().setDragEnabled(false);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_contract_pic_preview;
    }

    @OnClick({R.id.iv_back , R.id.tv_sure})
    public void onBindClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();

                break;

            case R.id.tv_sure:
                //确定之后
                postData();

                break;


        }
    }

    private void postData() {
        // The loading dialog stays up through compression and upload. It is dismissed only in
        // upLoadData's callbacks.
        mLoading.show();

        // start is used only to log how long compression took.
        long start = System.currentTimeMillis();

        CompressPhotoUtils compressPhotoUtils = new CompressPhotoUtils();
        compressPhotoUtils.CompressPhoto(mCtx, mList, new CompressPhotoUtils.CompressCallBack() {
            @Override
            public void success(List<String> pathList) {
                LogUtils.e(System.currentTimeMillis() - start);

                // Compressed paths are joined with commas (paths a and b become a,b), which is the
                // single string passed to img2pdf.
                String picPaths = MyCommonUtil.contactStr(pathList, ",");

                upLoadData(picPaths);

            }
        });
    }

    private void upLoadData(String picPaths) {
        HttpUtils.img2pdf(picPaths, new JsonCallback<BaseEntity<ImgToPdfResult>>() {
            @Override
            public void onSuccess(Response<BaseEntity<ImgToPdfResult>> response) {
                mLoading.dismiss();

                BaseEntity<ImgToPdfResult> body = response.body();

                // The code is compared as a string. Any other code shows the server message and
                // leaves the screen open.
                if (TextUtils.equals(body.getCode(), "200")){
                    ImgToPdfResult result = body.getResult();

                    // The result's file name is overwritten with the local filename minus its
                    // suffix before publishing.
                    result.fileName = MyCommonUtil.removeSuffix(fileName);
                    // postValue hands the result to observers of the img_to_pdf channel, so the
                    // receiving screen gets it after this activity finishes.
                    LiveDataBus.get().with("img_to_pdf", ImgToPdfResult.class).postValue(result);
                    finish();

                } else{
                    ToastUtils.showShort(body.getMsg());
                }

            }

            @Override
            public void onError(Response<BaseEntity<ImgToPdfResult>> response) {
                // On a request error the dialog is dismissed and the response message is shown.
                // The screen stays open so the user can try again.
                super.onError(response);
                mLoading.dismiss();

                ToastUtils.showShort(response.message());
            }
        });
    }
}
