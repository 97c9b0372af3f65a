/*
 * Edits a watermark (text, font size, angle, colour, density, transparency), previews it on the
 * server and saves it for a contract file. Each choice is kept as an index into one of four option
 * lists that the init methods build. Pickers and the colour row update those indexes, and preview
 * and save read the option keys at those indexes. A successful save stores the indexes and text
 * per user so the next opening can restore them. It also publishes the server result on the
 * "watermark" LiveDataBus channel; delete publishes an empty watermark on the same channel.
 */
package com.quaratra.dahongsign.ui.contract;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.WatermarkDialog;
import com.quaratra.dahongsign.entity.KeyValueBean;
import com.quaratra.dahongsign.entity.WatermarkBean;
import com.quaratra.dahongsign.entity.WatermarkSetBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.contract.adapter.WaterMarkColorAdapter;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddWaterMarkActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.et_desc)
    public TextView etDesc;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ll_size)
    public LinearLayoutCompat llSize;
    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.ll_angle)
    public LinearLayoutCompat llAngle;
    @BindView(R.id.tv_angle)
    public TextView tvAngle;
    @BindView(R.id.ll_color)
    public LinearLayoutCompat llColor;
    @BindView(R.id.ll_density)
    public LinearLayoutCompat llDensity;
    @BindView(R.id.tv_density)
    public TextView tvDensity;
    @BindView(R.id.seek_bar)
    public SeekBar seekBar;
    @BindView(R.id.tv_transparency)
    public TextView tvTransparency;
    @BindView(R.id.tv_preview)
    public TextView tvPreview;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    private WaterMarkColorAdapter mWaterMarkColorAdapter;

    /**
     * Index into colorList; 0 selects key "1", the first colour.
     */
    private int colorPos = 0;
    private List<KeyValueBean> colorList = new ArrayList<>();

    /**
     * Index into angleList; 3 selects 45°, since entries run 0, 15, 30, 45, ...
     */
    private int anglePos = 3;
    private List<KeyValueBean> angleList = new ArrayList<>();

    /**
     * Index into sizeList; 9 selects 6 + 9 × 2 = 24px.
     */
    private int sizePos = 9;
    private List<KeyValueBean> sizeList = new ArrayList<>();

    /**
     * Index into densityList; 1 selects the middle entry, key "2".
     */
    private int densityPos = 1;
    private List<KeyValueBean> densityList = new ArrayList<>();
    /**
     * Percent from 0 to 100 in steps of 10; it is divided by 100 when sent, e.g. 50 becomes "0.5".
     */
    private double transparency = 50;
    /**
     * Passed through unchanged to the save request.
     */
    private String sourceContractFile;


    @Override
    protected int getContentView() {
        return R.layout.activity_add_watermark;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        tvTitle.setText("水印设置");

    }

    @Override
    protected void initData() {
        boolean canDelete = getIntent().getBooleanExtra("canDelete", false);
        if (canDelete) {
            tvDelete.setVisibility(View.VISIBLE);
        }
        sourceContractFile = getIntent().getStringExtra("sourceContractFile");
        String watermark_set = UserUtils.getInstance().getValue("watermark_set");
        // Saved settings are restored only when editing an existing watermark and only if they
        // were stored by the current user id.
        if (!TextUtils.isEmpty(watermark_set) && canDelete) {
            WatermarkSetBean watermarkSetBean = GsonUtils.fromJson(watermark_set, WatermarkSetBean.class);
            if (TextUtils.equals(watermarkSetBean.userId, UserUtils.getInstance().getUid())) {
                anglePos = watermarkSetBean.anglePos;
                colorPos = watermarkSetBean.colorPos;
                densityPos = watermarkSetBean.densityPos;
                sizePos = watermarkSetBean.sizePos;
                transparency = watermarkSetBean.transparency;
                // Restoring the bar position also fires the seek listener, which stores the value
                // again.
                seekBar.setProgress((int) transparency);
                tvTransparency.setText((int) transparency + "%");
                etDesc.setText(watermarkSetBean.watermarkText);
                // A watermarkText that is null in the stored JSON would throw here.
                tvNum.setText(watermarkSetBean.watermarkText.length() + "/20");
            }
        }

        // These run after any restore so that each label shows the restored index; a stored index
        // beyond a list's size would throw in get.
        initSize();
        initAngle();
        initDensity();
        initColor();
    }

    /**
     * 选择颜色
     */
    private void initColor() {
        // Three colours whose keys "1" to "3" are what the server receives; the hex values only
        // drive the swatches.
        colorList.clear();
        colorList.add(new KeyValueBean("1", "#000000"));
        colorList.add(new KeyValueBean("2", "#EA0014"));
        colorList.add(new KeyValueBean("3", "#0976DF"));
        mWaterMarkColorAdapter = new WaterMarkColorAdapter(mCtx, colorList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false));
        mWaterMarkColorAdapter.setSelectPos(colorPos);
        mRecyclerView.setAdapter(mWaterMarkColorAdapter);
        // Tapping a swatch moves the selection and redraws the whole row to update the highlight.
        mWaterMarkColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                colorPos = position;
                mWaterMarkColorAdapter.setSelectPos(colorPos);
                mWaterMarkColorAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 水印显示角度
     */
    private void initAngle() {
        angleList.clear();
        // 0 to 180 inclusive in steps of 15 gives 13 entries; the key is the bare number and the
        // value adds a degree sign.
        for (int i = 0; i <= 180; i += 15) {
            angleList.add(new KeyValueBean(i + "", i + "°"));
        }
        tvAngle.setText(angleList.get(anglePos).value);
    }

    /**
     * 字号选择
     */
    private void initSize() {
        sizeList.clear();
        // 6 to 50 in steps of 2 gives 23 entries, so valid sizePos values are 0 to 22.
        for (int i = 6; i < 51; i += 2) {
            sizeList.add(new KeyValueBean(i + "", i + "px"));
        }
        tvSize.setText(sizeList.get(sizePos).value);
    }

    /**
     * 密度选择
     */
    private void initDensity() {
        densityList.clear();
        densityList.add(new KeyValueBean("1", "稀疏"));
        densityList.add(new KeyValueBean("2", "正常"));
        densityList.add(new KeyValueBean("3", "稠密"));
        tvDensity.setText(densityList.get(densityPos).value);
    }

    /**
     * 获取预览
     */
    private void getPreview() {
        // Blank or whitespace-only text stops here, and the field's hint is shown as the toast.
        String text = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(etDesc.getHint());
            return;
        }
        String size = sizeList.get(sizePos).key;
        String color = colorList.get(colorPos).key;
        String angle = angleList.get(anglePos).key;
        String dense = densityList.get(densityPos).key;
        mLoading.show();
        // Every option goes to the server as its key string, never as its label.
        HttpUtils.previewWatermark(text, color, dense, size, angle, transparency / 100 + "", new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<String> baseEntity1 = response.body();
                    // HTTP success alone is not enough; the body code must be "200". The message
                    // field then carries the preview URL shown in WatermarkDialog.
                    if (TextUtils.equals("200", baseEntity1.getCode())) {
                        String result = baseEntity1.getMsg();
                        showPreviewDialog(result);
                    } else {
                        ToastUtils.showShort(baseEntity1.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                // On a network failure the loading dialog is dismissed, just as on success, so it
                // never stays on screen.
                super.onError(response);
                ToastUtils.showShort(response.message());
                disMissDialog();
            }
        });
    }

    private void showPreviewDialog(String url) {
        new WatermarkDialog(mCtx, url).show();
    }

    @Override
    public void initListener() {
        super.initListener();
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters as typed, including spaces that the save step trims away.
                tvNum.setText(s.length() + "/20");
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 透明度按 10 的步长取整
                int step = progress / 10 * 10;
                if (step != progress) {
                    seekBar.setProgress(step);
                } else {
                    transparency = progress;
                    tvTransparency.setText(progress + "%");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * 特殊字符判断
     */
    private boolean isLegal(String str) {
        String regEx = "^[a-zA-Z0-9!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]*$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 检查数据
     */
    private void checkData() {
        // Trimmed text is sent and stored, so restored text has no leading or trailing spaces.
        String watermarkText = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(watermarkText)) {
            ToastUtils.showShort(etDesc.getHint());
            return;
        }
        String size = sizeList.get(sizePos).key;
        String color = colorList.get(colorPos).key;
        String angle = angleList.get(anglePos).key;
        String dense = densityList.get(densityPos).key;
        mLoading.show();
        HttpUtils.saveWatermark(watermarkText, color, dense, size, angle, transparency / 100 + "", sourceContractFile, new JsonCallback<BaseEntity<WatermarkBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<WatermarkBean>> response) {
                disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<WatermarkBean> baseEntity1 = response.body();
                    if (TextUtils.equals("200", baseEntity1.getCode())) {
                        // Indexes are stored rather than values, which is why initData must
                        // restore them before the lists are built.
                        WatermarkSetBean watermarkSetBean = new WatermarkSetBean(sizePos, colorPos, anglePos, densityPos, watermarkText, transparency, UserUtils.getInstance().getUid());
                        UserUtils.getInstance().saveValue("watermark_set", GsonUtils.toJson(watermarkSetBean));
                        WatermarkBean watermarkBean = baseEntity1.getResult();
                        // Receivers of the "watermark" channel get the server's WatermarkBean, and
                        // the screen then closes.
                        LiveDataBus.get().with("watermark", WatermarkBean.class).postValue(watermarkBean);
                        finish();
                    } else {
                        ToastUtils.showShort(baseEntity1.getMsg());
                    }


                }
            }

            @Override
            public void onError(Response<BaseEntity<WatermarkBean>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                disMissDialog();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_preview, R.id.tv_save, R.id.ll_size, R.id.ll_angle, R.id.ll_density, R.id.tv_delete})
    public void onBindClick(View view) {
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
            case R.id.ll_size:
                showSelectDialog(1, sizeList, sizePos);
                break;
            case R.id.ll_angle:
                showSelectDialog(2, angleList, anglePos);
                break;
            case R.id.ll_density:
                showSelectDialog(3, densityList, densityPos);
                break;
            case R.id.tv_delete:
                showTipDialog();
                break;
        }
    }

    /**
     * 删除提示
     */
    private void showTipDialog() {
        CommonDialog commonDialog = new CommonDialog(mCtx, "提示", "确定删除水印", "确定");
        commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                // Deletion is reported as a WatermarkBean with two empty fields on the same
                // channel as a save; no request is sent.
                LiveDataBus.get().with("watermark", WatermarkBean.class).postValue(new WatermarkBean("", ""));
                finish();
            }

            @Override
            public void onNo() {

            }
        });
        commonDialog.show();
    }

    /**
     * type picks both the title and the index field the choice writes back to: 1 = size, 2 =
     * angle, 3 = density; any other value updates nothing.
     */
    private void showSelectDialog(int type, List<KeyValueBean> dataList, int po) {
        String title = "";
        if (type == 1) {
            title = "选择字号";
        } else if (type == 2) {
            title = "选择水印角度";
        } else if (type == 3) {
            title = "选择水印密度";
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle(title);
        picker.setHeight(SizeUtils.dp2px(300f));
        picker.setData(dataList);
        // -1 skips preselection and leaves the picker at its default; all callers here pass a
        // current index.
        if (po != -1) {
            picker.setDefaultPosition(po);
        }
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // The callback shares dataList with the picker, so position indexes the same list
                // that was shown.
                if (type == 1) {
                    sizePos = position;
                    tvSize.setText(dataList.get(position).value);
                } else if (type == 2) {
                    anglePos = position;
                    tvAngle.setText(dataList.get(position).value);
                } else if (type == 3) {
                    densityPos = position;
                    tvDensity.setText(dataList.get(position).value);
                }
            }
        });
        picker.show();
    }

}
