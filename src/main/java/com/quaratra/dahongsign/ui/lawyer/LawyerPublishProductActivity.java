/*
 * Lets a lawyer create or edit a contract template product by choosing a contract type, name,
 * description, price and a Word file, then submitting them. When the launching intent carries a
 * ServiceBean under "ser", the screen is in edit mode: initData copies that record into the form
 * and may load the contract-type list to find the saved type's index. A picked file comes back
 * through the LiveDataBus channel named by liveDataName, after the permission check and file
 * chooser. pdf2img2 uploads it and keeps the returned contract path and image path as element 0 of
 * uploadContracts and uploadPdf2img. The ok button validates every field and checks the price
 * against the selected type's bounds. It then submits directly for an approved record, or after a
 * confirmation dialog otherwise; success posts a refresh and closes the screen.
 */
package com.quaratra.dahongsign.ui.lawyer;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.PublishServiceTipDialog;
import com.quaratra.dahongsign.entity.PDFFileInfo;
import com.quaratra.dahongsign.entity.Pdf2ImgBean;
import com.quaratra.dahongsign.entity.ServiceBean;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.square.beans.ContractTypeBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.MyCommonUtil;
import com.quaratra.dahongsign.view.EditInputFilter;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品
 */
public class LawyerPublishProductActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_contract_type)
    public TextView tvContractType;
    @BindView(R.id.ll_contract_type)
    public LinearLayout llContractType;
    @BindView(R.id.et_contract_name)
    public EditText etContractName;
    @BindView(R.id.tv_contract_desc)
    public TextView tvContractDesc;
    @BindView(R.id.ll_contract_desc)
    public LinearLayout llContractDesc;
    @BindView(R.id.ll_add_file)
    public LinearLayout llAddFile;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.ll_file)
    public LinearLayout llFile;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.iv_file_type)
    public ImageView ivFileType;
    @BindView(R.id.tv_file_name)
    public TextView tvFileName;

    /**
     * Null in create mode. When set, the screen is in edit mode and its id becomes serviceId,
     * which is sent with the submission.
     */
    private ServiceBean mServiceBean;
    /**
     * Stays null until getContractTypeList succeeds. The type row fetches the list when it is
     * still null and opens the picker when it is loaded. It is indexed by contractTypePos.
     */
    private List<ContractTypeBean> contactTypeList;
    /**
     * Image path produced from the contract file. Only element 0 is submitted, so the code clears
     * this list before adding to it.
     */
    private List<String> uploadPdf2img = new ArrayList<>();

    /**
     * Contract file path returned by the server. Submission is blocked while this list is empty,
     * and only element 0 is sent.
     */
    private List<String> uploadContracts = new ArrayList<>();
    /**
     * Index into contactTypeList. The value -1 means no type is chosen, and the ok handler refuses
     * to submit while it is -1.
     */
    private int contractTypePos = -1;
    private String mLawyerId;
    @BindView(R.id.et_price)
    public EditText etPrice;
    private String serviceId;
    /**
     * Set when an edited record has state 1. It hides the delete button, lets the ok button submit
     * without the tip dialog, and is passed through to addServiceProduct.
     */
    private boolean isApproved = false;
    @BindView(R.id.ll_contract_file)
    public LinearLayout llContractFile;
    /**
     * Channel key shared by chooseFile, which hands it to the chooser, and the observer in
     * initListener, which receives the picked file.
     */
    private String liveDataName = "select_file_product";
    List<String> listHT = new ArrayList<>();//已选合同文件名
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Default storage permissions. On Android 11 and later, chooseFilePermission replaces this
     * array with one that also includes MANAGE_EXTERNAL_STORAGE.
     */
    protected String[] chooseFilePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar)
                .statusBarDarkFont(true).init();
        // In edit mode, initData later overwrites this title and the ok button text.
        tvTitle.setText("上传合同模板");

        InputFilter[] filters = {new EditInputFilter()};
        etPrice.setFilters(filters);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mLawyerId = intent.getStringExtra("lawyerId");
        //编辑模式时传入服务记录
        mServiceBean = (ServiceBean) intent.getSerializableExtra("ser");
        if (mServiceBean != null) {
            serviceId = mServiceBean.id;
            tvTitle.setText("编辑合同模板");
            tvOk.setText("保存");
            // Only records of type "1" load the type list on open. Otherwise the list is fetched
            // when the user taps the type row. Until a saved type is matched, contractTypePos
            // stays -1 and submission is blocked.
            if (TextUtils.equals(mServiceBean.type, "1")) {
                getContractTypeList();
            }

            if (mServiceBean.state == 1) {
                ivDelete.setVisibility(View.GONE);//删除合同
                isApproved = true;
            }
            // fillData runs after isApproved is set, so a record's file row is shown even when its
            // delete button is hidden.
            fillData();
        }
    }

    private void fillData() {
        etContractName.setText(mServiceBean.serviceName);
        tvContractDesc.setText(mServiceBean.sketch);
        etPrice.setText(mServiceBean.servicePrice);
        // Falls back to the service name so the file row always has a label to show at listHT
        // index 0.
        if(!TextUtils.isEmpty(mServiceBean.fileName)){
            listHT.add(mServiceBean.fileName);
        }else{
            listHT.add(mServiceBean.serviceName);
        }
        isAddFileGone();
        setContractFile();
        // Only the type text is restored here. The type index comes from getContractTypeList, so
        // the ok check can still fail with the type text filled in.
        tvContractType.setText(mServiceBean.contractTypeName);
    }

    //合同文件初始化
    private void setContractFile() {
        // Clearing before adding keeps the saved contract and image at index 0, which is what
        // submission reads.
        uploadContracts.clear();
        uploadContracts.add(mServiceBean.contractFile);
        //pdf生成图片
        uploadPdf2img.clear();
        uploadPdf2img.add(mServiceBean.contractImg);
    }


    @Override
    public void initListener() {
        //接收选择的文件
        LiveDataBus.get().with(liveDataName, PDFFileInfo.class).observe(this, new Observer<PDFFileInfo>() {
            @Override
            public void onChanged(PDFFileInfo pdfFileInfo) {
                // Null events and empty paths are ignored. Only files that
                // MyCommonUtil.isContractFileWord accepts are uploaded; anything else gets a
                // toast.
                if (pdfFileInfo != null) {
                    String filePath = pdfFileInfo.getFilePath();
                    if(TextUtils.isEmpty(filePath)){
                        return;
                    }
                    if(MyCommonUtil.isContractFileWord(filePath)){
                        pdf2img2(new File(filePath), pdfFileInfo.getFileName());
                    }else{
                        ToastUtils.showShort("请选择一个word文件");
                    }
                }
            }
        });
    }

    /**
     * 上传word文件，获取转换后的合同文件与图片地址
     */
    private void pdf2img2(File file, String fileName) {
        mLoading.show();
        HttpUtils.pdf2img2(file, new JsonCallback<BaseEntity<Pdf2ImgBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<Pdf2ImgBean>> response) {
                mLoading.dismiss();
                BaseEntity<Pdf2ImgBean> body = response.body();
                // The server code is compared as the string "200". Any other code shows the server
                // message and keeps the previous file state.
                if (TextUtils.equals(body.getCode(), "200")) {
                    try {
                        // Prefills the name with the text before the first dot, so "lease.v2.docx"
                        // becomes "lease". A null name or a name made only of dots throws, and the
                        // catch leaves the field unchanged.
                        etContractName.setText(fileName.split("\\.")[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Pdf2ImgBean pdf2ImgBean = body.getResult();

                    //图片
                    uploadPdf2img.clear();
                    uploadPdf2img.add(pdf2ImgBean.imagePaths);

                    //合同文件
                    uploadContracts.clear();
                    uploadContracts.add(pdf2ImgBean.filePath);

                    // listHT is appended rather than replaced. This works because adding a file is
                    // only reachable after delete has cleared it, or before any file was set.
                    listHT.add(fileName);
                    isAddFileGone();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<Pdf2ImgBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * pdf转图片
     */
    private void pdf2img(File file, String fileName) {
        mLoading.show();
        HttpUtils.pdf2img(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    try {
                        etContractName.setText(fileName.split("\\.")[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    uploadPdf2img.clear();
                    // This endpoint returns the image path in the message field, not in the
                    // result.
                    String path = body.getMsg();
                    uploadPdf2img.add(path);
                    //上传pdf文件
                    uploadImage(file, fileName);
                } else {
                    mLoading.dismiss();
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    private void uploadImage(File file, String fileName) {
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                BaseEntity<String> body = response.body();
                if (TextUtils.equals(body.getCode(), "200")) {
                    String path = body.getMsg();
                    // Appends without clearing, so the contract path lands at index 0 only when
                    // the list was already empty.
                    uploadContracts.add(path);
                    listHT.add(fileName);
                    isAddFileGone();
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Swaps the add button for the file row and shows the first name. listHT must be non-empty,
     * and every caller adds a name before calling.
     */
    private void isAddFileGone() {
        llAddFile.setVisibility(View.GONE);
        llFile.setVisibility(View.VISIBLE);
        tvFileName.setText(listHT.get(0));
    }


    @OnClick({R.id.iv_back, R.id.ll_contract_type, R.id.ll_contract_desc, R.id.tv_ok, R.id.ll_add_file, R.id.iv_delete, R.id.tv_tips})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_contract_type:
                // getContractTypeList opens the picker by itself when no saved type matches, so
                // one tap is enough in either branch.
                if (contactTypeList != null) {
                    showContractTypeDialog();
                } else {
                    getContractTypeList();
                }
                break;
            case R.id.ll_contract_desc:
                // Request code 1000 must match the check in onActivityResult, which writes the
                // edited text back into tvContractDesc.
                Intent intent = new Intent(mCtx, ContractDescActivity.class);
                intent.putExtra("content", tvContractDesc.getText().toString().trim());
                startActivityForResult(intent, 1000);
                break;
            case R.id.tv_ok:
                // Checks run in a fixed order: type text, name, description, price, type index,
                // price range, then file. The first failure shows a toast, usually the field's
                // hint, and stops.
                String contactType = tvContractType.getText().toString().trim();
                if (TextUtils.isEmpty(contactType)) {
                    ToastUtils.showShort(tvContractType.getHint());
                    return;
                }
                String contractName = etContractName.getText().toString().trim();
                if (TextUtils.isEmpty(contractName)) {
                    ToastUtils.showShort(etContractName.getHint());
                    return;
                }
                String contractDesc = tvContractDesc.getText().toString().trim();
                if (TextUtils.isEmpty(contractDesc)) {
                    ToastUtils.showShort(tvContractDesc.getHint());
                    return;
                }
                String contractPrice = etPrice.getText().toString().trim();
                if (TextUtils.isEmpty(contractPrice)) {
                    ToastUtils.showShort(etPrice.getHint());
                    return;
                }
                //价格区间校验需要已选的合同类型
                if (contractTypePos == -1) {
                    ToastUtils.showShort("请选择合同模板类型");
                    return;
                }
                // Both bounds are inclusive. With a range of 100 to 500, prices of 100 and 500
                // pass while 99.99 fails. Text that does not parse throws, and the click returns
                // with no toast.
                try {
                    double price = Double.parseDouble(contractPrice);
                    if (price < contactTypeList.get(contractTypePos).priceMinimum
                            || price > contactTypeList.get(contractTypePos).priceHighest) {
                        ToastUtils.showShort("价格区间：" + etPrice.getHint());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (uploadContracts.size() == 0) {
                    ToastUtils.showShort("请添加合同模板文件");
                    return;
                }
                // Approved records skip the confirmation dialog. The money type is always sent as
                // an empty string.
                if (isApproved) {
                    addServiceProduct(contractName, contractDesc, "", contractPrice,
                            uploadContracts.get(0), uploadPdf2img.get(0), contactTypeList.get(contractTypePos).id,
                            tvFileName.getText().toString().trim());
                } else {
                    showTipDialog(contractName, contractDesc, contractPrice);
                }
                break;
            case R.id.ll_add_file:
                chooseFilePermission();
                break;
            case R.id.iv_delete:
                //删除文件
                listHT.clear();
                uploadContracts.clear();
                llAddFile.setVisibility(View.VISIBLE);
                llFile.setVisibility(View.GONE);
                break;
            case R.id.tv_tips:
                //合同模板周知
                IntentUtils.IntentToCommonWebView(LawyerPublishProductActivity.this, true, false, R.color.CE8_3C_3C2, true,
                        URLBuilder.getUrl("/copilot/index.html#/lawyer-manage-contract-standard") + "?userId=" + mUtils.getUid());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the description request is handled. Any result that carries data is applied,
        // whatever the result code.
        if (requestCode == 1000 && data != null) {
            String contentData = data.getStringExtra("content");
            tvContractDesc.setText(contentData);
        }
    }

    private void showTipDialog(String contractName, String contractDesc, String contractPrice) {
        PublishServiceTipDialog publishServiceTipDialog = new PublishServiceTipDialog(mCtx);
        publishServiceTipDialog.setOnClickListener(new PublishServiceTipDialog.OnClickListener() {
            @Override
            public void onOk() {
                // Name, description and price are captured when ok is pressed. The file paths,
                // type id and file name are read again at confirmation time.
                addServiceProduct(contractName, contractDesc, "", contractPrice, uploadContracts.get(0), uploadPdf2img.get(0),
                        contactTypeList.get(contractTypePos).id, tvFileName.getText().toString().trim());
            }

            @Override
            public void onNo() {

            }
        });
        publishServiceTipDialog.show();
    }

    private void addServiceProduct(String contractName, String contractDesc, String moneyType, String contractPrice,
                                   String contractFile, String contractImg, String contractTypeId, String fileName) {
        mLoading.show();
        HttpUtils.addServiceProduct(serviceId, mLawyerId, "1", contractPrice, contractFile, contractImg,
                contractTypeId, contractName, contractDesc, moneyType, fileName, isApproved,
                new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        mLoading.dismiss();
                        BaseEntity<String> body = response.body();
                        if (TextUtils.equals(body.getCode(), "200")) {
                            // The refresh event is posted before finish so that listeners can
                            // reload the lawyer's data. A non-empty server message is shown on
                            // success and on failure.
                            LiveDataBus.get().with("lawyer_data_refresh", String.class).postValue("1");
                            finish();
                        }
                        if (!TextUtils.isEmpty(body.getMsg())) {
                            ToastUtils.showShort(body.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<String>> response) {
                        // Unlike the other requests on this screen, a network error here only
                        // hides the loading indicator and shows no toast.
                        super.onError(response);
                        mLoading.dismiss();
                    }
                });
    }

    private void getContractTypeList() {
        mLoading.show();
        HttpUtils.getContractTypeList("0", new JsonCallback<BaseEntity<List<ContractTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ContractTypeBean>>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<ContractTypeBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        contactTypeList = body.getResult();

                        if (contactTypeList != null && contactTypeList.size() != 0) {
                            if (mServiceBean != null) {
                                // The loop does not break, so the last entry whose id equals the
                                // saved contractTypeId sets the index and the price hint.
                                for (int i = 0; i < contactTypeList.size(); i++) {
                                    if (TextUtils.equals(contactTypeList.get(i).id, mServiceBean.contractTypeId)) {
                                        contractTypePos = i;
                                        // The hint gets a currency sign and a range suffix here.
                                        // The picker sets a plain "min-max" hint instead, and the
                                        // ok handler reuses the hint in its range toast.
                                        etPrice.setHint("￥" + MyCommonUtil.formatMoney(contactTypeList.get(contractTypePos).priceMinimum + "")
                                                + "-" + MyCommonUtil.formatMoney(contactTypeList.get(contractTypePos).priceHighest + "") + "区间");
                                    }
                                }
                            }
                            // In create mode, or when the saved type is not found, the picker
                            // opens as soon as the list arrives.
                            if (contractTypePos == -1) {
                                showContractTypeDialog();
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMsg());
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<ContractTypeBean>>> response) {
                super.onError(response);
                ToastUtils.showShort(response.message());
                mLoading.dismiss();
            }
        });
    }

    private void showContractTypeDialog() {
        OptionPicker picker = new OptionPicker(this);
        picker.setTitle("选择服务类型");
        picker.setData(contactTypeList);
        // Preselects the current type so that reopening the picker starts at the previous choice.
        if (contractTypePos != -1) {
            picker.setDefaultPosition(contractTypePos);
        }

        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Picking a type updates the index, the type text and the price hint together,
                // which keeps the range check and the toast consistent.
                contractTypePos = position;
                tvContractType.setText(contactTypeList.get(contractTypePos).contractTypeName);
                etPrice.setHint(MyCommonUtil.formatMoney(contactTypeList.get(contractTypePos).priceMinimum + "") + "-" + MyCommonUtil.formatMoney(contactTypeList.get(contractTypePos).priceHighest + ""));
            }
        });
        picker.show();
    }

    /**
     * 选择合同文件的权限设置 PermissionX
     */
    private void chooseFilePermission() {
        // On Android 11 and later, MANAGE_EXTERNAL_STORAGE is added by replacing the field, so
        // later calls also request it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            chooseFilePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
        }

        // PermissionX shows a reason dialog before asking, and a settings dialog for permissions
        // that were permanently denied. The file chooser opens only when every permission in the
        // array is granted.
        PermissionX.init(this)
                .permissions(chooseFilePermissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, StringUtils.getString(R.string.storge_permission),
                                "确定", "取消");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList,
                                "您可以到设置-应用管理-权限设置界面打开相关权限",
                                "确定", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            //选择文件
                            chooseFile();
                        } else {
                            ToastUtils.showShort("您拒绝了权限，将无法上传合同");
                        }
                    }
                });
    }

    private void chooseFile() {
        // Passing liveDataName is what routes the chosen file back to the observer registered in
        // initListener.
        IntentUtils.FileChooseActivity(mCtx, liveDataName, 0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_lawyer_publish_product;
    }
}
