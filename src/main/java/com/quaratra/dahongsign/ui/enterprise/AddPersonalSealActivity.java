/*
 * Lets the user create a personal template seal from a typed name, one of two square styles and
 * one of three colours, with an optional server preview before saving. Both choice lists are built
 * in code as SealBean items whose id is the value sent to the server. Each grid's adapter keeps
 * the selected position. Preview and save read those positions from the adapters, map them to ids
 * and call HttpUtils. Preview shows the returned image in a dialog, while a successful save
 * broadcasts "refresh" and closes the screen.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.TipImageDialog;
import com.quaratra.dahongsign.entity.SealBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.enterprise.adapter.SealColorAdapter;
import com.quaratra.dahongsign.ui.enterprise.adapter.SealStyleAdapter;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新增个人模板印章
 */
public class AddPersonalSealActivity extends BaseActivity {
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
    @BindView(R.id.et_enterprise_name)
    public EditText etEnterpriseName;
    @BindView(R.id.rv_seal_style)
    public RecyclerView rvSealStyle;
    /**
     * The style adapter and mStyleList share indices, so an adapter position picks the SealBean
     * whose id is sent.
     */
    private SealStyleAdapter mSealStyleAdapter;
    private List<SealBean> mStyleList;
    @BindView(R.id.rv_seal_color)
    public RecyclerView rvSealColor;
    private SealColorAdapter mColorAdapter;
    private List<SealBean> mColorList;
    @BindView(R.id.tv_preview)
    public TextView tvPreview;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    /**
     * Last tapped positions, used only to skip redundant taps; preview and save read the adapters
     * instead.
     */
    private int sealStylePos = 0;
    private int sealColorPos = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_personal_seal;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("新增个人模板印章");
        initRvStyle();
        initRvColor();
    }

    private void getPreview() {
        // This local shadows the field and takes the adapter's selection, where -1 means nothing
        // is chosen yet.
        int sealStylePos = mSealStyleAdapter.getSelectPos();
        if (sealStylePos == -1) {
            ToastUtils.showShort("请选择印章样式");
            return;
        }
        int sealStyle = mStyleList.get(sealStylePos).id;
        int sealColorPos = mColorAdapter.getSelectPos();
        if (sealColorPos == -1) {
            ToastUtils.showShort("请选择印章颜色");
            return;
        }
        int sealColor = mColorList.get(sealColorPos).id;
        mLoading.show();
        // Ids are sent as strings, colour first and then style; for blue with the bordered style
        // this sends "2" and "0".
        HttpUtils.viewPersonModelSeal(sealColor + "", sealStyle + "", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals("200", body.getCode())) {
                    // On success the msg field carries the preview image URL rather than a text
                    // message.
                    String imgUrl = body.getMsg();
                    showPreviewDialog(imgUrl);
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

    //展示印章预览图片
    private void showPreviewDialog(String imgUrl) {
        // Each preview opens a new dialog built from the returned image URL.
        new TipImageDialog(mCtx, imgUrl).show();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    private boolean isLegal(String str) {
        String regExp = "^[a-zA-Z0-9!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]*$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    //初始化印章样式
    private void initRvStyle() {
        // Three columns fit both style options on one row.
        rvSealStyle.setLayoutManager(new GridLayoutManager(mCtx, 3));
        mStyleList = new ArrayList<>();
        SealBean bean = new SealBean();
        bean.name = "方形章\n(带框)";
        bean.res = R.mipmap.seal_personal_border;
        // The id, not the list position, is what reaches the server; here the two happen to match.
        bean.id = 0;
        mStyleList.add(bean);
        SealBean bean1 = new SealBean();
        bean1.name = "方形章\n(不带框)";
        bean1.res = R.mipmap.seal_personal;
        bean1.id = 1;
        mStyleList.add(bean1);
        mSealStyleAdapter = new SealStyleAdapter(mCtx, mStyleList);
        rvSealStyle.setAdapter(mSealStyleAdapter);
        mSealStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // A tap on the position already stored is ignored, so the adapter is only updated
                // when the choice changes.
                if (sealStylePos != i) {
                    sealStylePos = i;
                    mSealStyleAdapter.setSelectPos(sealStylePos);
                    // Redraws every cell so each one is rebound against the new selection
                    // position.
                    mSealStyleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //初始化颜色
    private void initRvColor() {
        rvSealColor.setLayoutManager(new GridLayoutManager(mCtx, 3));
        mColorList = new ArrayList<>();
        SealBean red = new SealBean();
        red.name = "红";
        red.res = R.drawable.shape_ea0014_5;
        // Colour ids 0, 1 and 2 belong to red, black and blue, matching their positions in this
        // list.
        red.id = 0;
        mColorList.add(red);
        SealBean black = new SealBean();
        black.name = "黑";
        black.res = R.drawable.shape_000000_5;
        black.id = 1;
        mColorList.add(black);
        SealBean blue = new SealBean();
        blue.name = "蓝";
        blue.res = R.drawable.shape_0000ff_5;
        blue.id = 2;
        mColorList.add(blue);

        mColorAdapter = new SealColorAdapter(mCtx, mColorList);
        rvSealColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (sealColorPos != position) {
                    sealColorPos = position;
                    mColorAdapter.setSelectPos(sealColorPos);
                    mColorAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_preview, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_preview:
                getPreview();
                break;
            case R.id.tv_save:
                checkData();
                break;
        }
    }

    //检查数据
    private void checkData() {
        // The checks run name, style, colour, so only the first missing item is reported.
        String enterpriseName = etEnterpriseName.getText().toString().trim();
        if (TextUtils.isEmpty(enterpriseName)) {
            ToastUtils.showShort("请输入印章名称");
            return;
        }
        int sealStylePos = mSealStyleAdapter.getSelectPos();
        if (sealStylePos == -1) {
            ToastUtils.showShort("请选择印章样式");
            return;
        }
        int sealStyle = mStyleList.get(sealStylePos).id;
        int sealColorPos = mColorAdapter.getSelectPos();
        if (sealColorPos == -1) {
            ToastUtils.showShort("请选择印章颜色");
            return;
        }
        int sealColor = mColorList.get(sealColorPos).id;
        // For the name "Seal A", the bordered style and red, this calls addPersonModelSeal with
        // "Seal A", 0 and 0.
        addPersonModelSeal(enterpriseName, sealStyle, sealColor);
    }

    //增加个人模板印章
    private void addPersonModelSeal(String enterpriseName, int sealStyle, int sealColor) {
        mLoading.show();
        // The server call takes colour, name, style, an order that differs from this method's
        // parameters; swapping them would send the colour id as the style.
        HttpUtils.addPersonModelSeal(sealColor + "", enterpriseName, sealStyle + "", new JsonCallback<BaseEntity<SealBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SealBean>> response) {
                mLoading.dismiss();
                BaseEntity<SealBean> body = response.body();
                // Only code "200" notifies "refresh" observers and finishes the screen; the server
                // message is shown in every case.
                if (TextUtils.equals("200", body.getCode())) {
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                }
                ToastUtils.showShort(body.getMsg());
            }

            @Override
            public void onError(Response<BaseEntity<SealBean>> response) {
                super.onError(response);
                // Dismissing after super.onError keeps the loading dialog from staying up when the
                // request fails.
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }
}
