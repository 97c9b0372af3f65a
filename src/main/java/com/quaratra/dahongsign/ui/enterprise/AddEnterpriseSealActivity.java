/*
 * Screen for creating an enterprise seal. It takes the enterprise id and name from the launching
 * intent and lets the user type the seal text and pick one of three shapes and one of three
 * colours from two grid lists. The user can then request a server-rendered preview image or submit
 * the seal. The shape index in sealStylePos decides which text field is visible, which tip image
 * is shown and which field becomes the seal name. The adapters' own selected positions decide
 * which ids go to the server, and a successful save posts to the "refresh" bus key and closes the
 * screen.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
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
 * 新增印章--企业
 */
public class AddEnterpriseSealActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.et_h_name)
    EditText etHName;
    @BindView(R.id.et_bottom_name)
    EditText etBottomName;
    @BindView(R.id.rv_seal_style)
    RecyclerView rvSealStyle;
    @BindView(R.id.rv_seal_color)
    RecyclerView rvSealColor;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * The adapters hold the highlighted position. getPreview and checkData read that position, not
     * sealStylePos or sealColorPos, when they choose the ids to send.
     */
    private SealStyleAdapter mSealStyleAdapter;
    private SealColorAdapter mColorAdapter;
    /**
     * Last clicked shape index, from 0 to 2, starting at 0. It drives field visibility in
     * changeStatus, the tip image in onClick and the seal-name field in getPreview and checkData.
     * Value 2 is the double-ring shape.
     */
    private int sealStylePos = 0;
    /**
     * Last clicked colour index. It is used only to skip repeat clicks and to push the selection
     * into the colour adapter.
     */
    private int sealColorPos = 0;
    private List<SealBean> mStyleList;
    private List<SealBean> mColorList;
    /**
     * Enterprise id from the intent; only the save request sends it.
     */
    private String mId;
    /**
     * Enterprise name from the intent. It is shown in tvEnterpriseName and sent as the first
     * argument of the preview request.
     */
    private String mEnterpriseName;
    @BindView(R.id.ll_error_tip)
    public LinearLayout llErrorTip;
    @BindView(R.id.ll_h_name)
    public LinearLayout llHName;
    @BindView(R.id.ll_outer_wrap_name)
    public LinearLayout llOuterWrapName;
    @BindView(R.id.et_outer_wrap_name)
    public EditText etOuterWrapName;
    @BindView(R.id.tv_preview)
    public TextView tvPreview;
    @BindView(R.id.iv_query_1)
    public LinearLayoutCompat ivQuery1;
    @BindView(R.id.iv_query_2)
    public LinearLayoutCompat ivQuery2;
    @BindView(R.id.iv_query_4)
    public LinearLayoutCompat ivQuery4;
    @BindView(R.id.iv_query_3)
    public LinearLayoutCompat ivQuery3;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_enterprise_seal;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("新增企业印章");
        initRvStyle();
        initRvColor();
    }

    @Override
    protected void initData() {
        // The extras are read once here and the intent is not consulted again.
        mId = getIntent().getStringExtra("id");
        mEnterpriseName = getIntent().getStringExtra("enterpriseName");
        tvEnterpriseName.setText(mEnterpriseName);
    }

    /**
     * 获取印章预览
     */
    private void getPreview() {
        // For the preview, bottom text that fails isLegal is quietly replaced by an empty string,
        // whereas checkData refuses to save it. For example, "AB 12" contains a space, so it
        // previews with no bottom text.
        String other_corner_name = etBottomName.getText().toString().trim();
        if (!TextUtils.isEmpty(other_corner_name)){
            if (!isLegal(other_corner_name)){
                other_corner_name = "";
            }
        }
        // Each entry's id equals its list position, so the request carries "0", "1" or "2" for
        // both colour and shape.
        int pos = mColorAdapter.getSelectPos();
        String color = mColorList.get(pos).id + "";
        pos = mSealStyleAdapter.getSelectPos();
        String img_type = mStyleList.get(pos).id + "";
        String seal_middle_name = etHName.getText().toString().trim();
        String seal_name = seal_middle_name;
        // For the double-ring shape the outer-ring field replaces the middle text as seal_name,
        // which matches the field that changeStatus makes visible.
        if (sealStylePos == 2) {
            seal_name = etOuterWrapName.getText().toString().trim();
        }

        // The first argument is the enterprise name from the intent, not the seal-name field that
        // checkData reads.
        HttpUtils.previewSeal(mEnterpriseName, seal_name, other_corner_name, color, img_type, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<String> entity = response.body();
                    // Success is signalled by code "200" in the body. On success the msg field
                    // carries the preview image URL, which is handed to TipImageDialog.
                    if (TextUtils.equals("200", entity.getCode())){
                        String url = entity.getMsg();
                        showPreviewDialog(url);
                    }else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    private void showPreviewDialog(String url) {
        TipImageDialog tipImageDialog = new TipImageDialog(mCtx, url);
        tipImageDialog.show();
    }

    @Override
    public void initListener() {
        super.initListener();
        // This live check only toggles the error tip and never edits the text. Empty or
        // whitespace-only input hides the tip because trim leaves an empty string.
        etBottomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String txt = editable.toString().trim();
                if (TextUtils.isEmpty(txt)){
                    llErrorTip.setVisibility(View.GONE);
                }else {
                    boolean isLegal = isLegal(txt);
                    llErrorTip.setVisibility(isLegal ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * 判断内容是否合法
     * @param txt
     * @return
     */
    private boolean isLegal(String txt){
        // 定义正则表达式，匹配所有数字、字母和英文符号
        String pattern = "^[a-zA-Z0-9!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]*$";

        // 创建正则表达式对象
        Pattern p = Pattern.compile(pattern);

        // 创建匹配器对象
        Matcher m = p.matcher(txt);

        // 判断输入的字符串是否只包含数字、字母和英文符号
        return m.matches();
    }


    /**
     * Builds the three shape entries in a three-column grid, so they fill one row. Each entry's id
     * equals its index, and that id is what the server receives as the shape.
     */
    private void initRvStyle() {
        rvSealStyle.setLayoutManager(new GridLayoutManager(mCtx, 3));
        mStyleList = new ArrayList<>();
        SealBean bean = new SealBean();
        bean.name = "圆章";
        bean.res = R.mipmap.seal_circle;
        bean.id = 0;
        mStyleList.add(bean);
        SealBean bean2 = new SealBean();
        bean2.name = "椭圆章";
        bean2.res = R.mipmap.seal_ellipse;
        bean2.id = 1;
        mStyleList.add(bean2);
        SealBean bean3 = new SealBean();
        bean3.name = "双环椭圆章";
        bean3.res = R.mipmap.seal_double_circle;
        bean3.id = 2;
        mStyleList.add(bean3);
        mSealStyleAdapter = new SealStyleAdapter(mCtx, mStyleList);
        rvSealStyle.setAdapter(mSealStyleAdapter);
        mSealStyleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicking the shape that is already selected does nothing. Otherwise the input
                // fields are swapped first, then the adapter gets the new position and redraws in
                // full.
                if (sealStylePos != position) {
                    sealStylePos = position;
                    changeStatus();
                    mSealStyleAdapter.setSelectPos(sealStylePos);
                    mSealStyleAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Shape 2 shows the outer-ring field and hides the middle-text field; shapes 0 and 1 do the
     * reverse. A hidden field keeps its typed text, and checkData uses the same test to choose
     * between the fields.
     */
    private void changeStatus() {
        if (sealStylePos == 2) {
            llOuterWrapName.setVisibility(View.VISIBLE);
            llHName.setVisibility(View.GONE);
        } else {
            llOuterWrapName.setVisibility(View.GONE);
            llHName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same layout as the shape list: three colour entries whose ids 0, 1 and 2 equal their
     * positions, each drawn from a drawable as a swatch.
     */
    private void initRvColor() {
        rvSealColor.setLayoutManager(new GridLayoutManager(mCtx, 3));
        mColorList = new ArrayList<>();
        SealBean bean = new SealBean();
        bean.name = "红";
        bean.res = R.drawable.shape_ea0014_5;
        bean.id = 0;
        mColorList.add(bean);
        SealBean bean2 = new SealBean();
        bean2.name = "黑";
        bean2.res = R.drawable.shape_000000_5;
        bean2.id = 1;
        mColorList.add(bean2);
        SealBean bean3 = new SealBean();
        bean3.name = "蓝";
        bean3.res = R.drawable.shape_0000ff_5;
        bean3.id = 2;
        mColorList.add(bean3);
        mColorAdapter = new SealColorAdapter(mCtx, mColorList);
        rvSealColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Repeat clicks on the selected colour are ignored, since no other state depends
                // on the colour.
                if (sealColorPos != position) {
                    sealColorPos = position;
                    mColorAdapter.setSelectPos(sealColorPos);
                    mColorAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * One handler serves all seven clickable views, and the binding class wires each of them to
     * it.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_preview,R.id.iv_query_1,R.id.iv_query_2,R.id.iv_query_4,R.id.iv_query_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_query_1:
            case R.id.iv_query_2:
            case R.id.iv_query_3:
            case R.id.iv_query_4:
                // All four help buttons share this branch. The image depends only on the current
                // shape: 0 gives the circle tip, 1 the ellipse tip and 2 the double-circle tip.
                int resId = 0;
                if (sealStylePos == 0){
                    resId = R.mipmap.icon_seal_tip;
                }else if (sealStylePos == 1){
                    resId = R.mipmap.icon_ellipse_tip;
                }else if (sealStylePos == 2){
                    resId = R.mipmap.icon_double_circle_tip;
                }
                new TipImageDialog(mCtx, resId).show();
                break;
            case R.id.tv_save:
                checkData();
                break;
            case R.id.tv_preview:
                getPreview();
                break;
        }
    }

    /**
     * Validates in order and stops at the first failure with a toast. The seal-name field must be
     * non-empty, the bottom text must be empty or pass isLegal, and the shape and colour adapters
     * must each have a position other than -1. Only then is addCorporateSeal called.
     */
    private void checkData() {
        String sealName = etEnterpriseName.getText().toString().trim();
        if (TextUtils.isEmpty(sealName)) {
            ToastUtils.showShort("请输入印章名称");
            return;
        }

        // sealNameY is the ring or centre text actually sent. It comes from the outer-ring field
        // for shape 2 and from the middle field otherwise, so text typed in the hidden field is
        // ignored.
        String sealNameX = etHName.getText().toString().trim();
        String sealNameY = "";
        String sealNameZ = etBottomName.getText().toString().trim();
        if (sealStylePos == 2) {
            sealNameY = etOuterWrapName.getText().toString().trim();
        } else {
            sealNameY = sealNameX;
        }
        if (!TextUtils.isEmpty(sealNameZ) && !isLegal(sealNameZ)){
            ToastUtils.showShort("下弦文请输入数字、字母、英文符号");
            return;
        }

        int pos = mSealStyleAdapter.getSelectPos();
        if (pos == -1) {
            ToastUtils.showShort("请选择印章样式");
            return;
        }
        int sealStyle = mStyleList.get(pos).id;
        int colorStyle = 0;
        pos = mColorAdapter.getSelectPos();
        if (pos == -1) {
            ToastUtils.showShort("请选择印章颜色");
            return;
        }
        colorStyle = mColorList.get(pos).id;
        // The enterprise name is read back from the label that initData filled from the intent.
        String enterpriseName = tvEnterpriseName.getText().toString().trim();
        addCorporateSeal(sealName, sealNameY, sealNameZ, sealStyle, colorStyle, enterpriseName);
    }

    /**
     * Shows the loading indicator and sends the ids as strings; for example, shape 2 with colour 0
     * becomes "2" and "0". Both callbacks dismiss the indicator.
     */
    private void addCorporateSeal(String sealName, String sealNameY, String sealNameZ, int sealStyle, int colorStyle, String enterpriseName) {
        mLoading.show();
        HttpUtils.addCorporateSeal(mId, colorStyle + "", sealName, sealNameZ, sealStyle + "", sealNameY, enterpriseName, new JsonCallback<com.quaratra.dahongsign.net.entity.BaseEntity<SealBean>>() {
            @Override
            public void onSuccess(Response<com.quaratra.dahongsign.net.entity.BaseEntity<SealBean>> response) {
                mLoading.dismiss();
                com.quaratra.dahongsign.net.entity.BaseEntity<SealBean> entity = response.body();
                // On code "200" the value "1" is posted to the "refresh" bus key so that its
                // observers can react, and the screen finishes. The server message is toasted
                // whether or not the save succeeded.
                if (TextUtils.equals("200", entity.getCode())){
                    LiveDataBus.get().with("refresh", String.class).postValue("1");
                    finish();
                }
                ToastUtils.showShort(entity.getMsg());
            }

            @Override
            public void onError(Response<com.quaratra.dahongsign.net.entity.BaseEntity<SealBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.getException().getMessage());
            }
        });
    }


}
