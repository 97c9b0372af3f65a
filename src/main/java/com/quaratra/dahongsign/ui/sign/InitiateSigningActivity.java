/*
 * Lets the user build and submit a contract-signing request. The request holds PDF contract files,
 * signatories, attachments, carbon-copy recipients, a contract name, an optional end date and a
 * launching subject account. On start it loads the subject accounts, signing modes and frequent
 * contacts from the server, and these feed the account and add-signatory dialogs. Submitting
 * validates the form and asks the user to order the signatories. It then uploads every contract
 * and attachment and converts each contract PDF to an image, all in parallel. The three upload
 * result lists are shared state; the final request goes out only when their sizes match the local
 * file lists.
 */
package com.quaratra.dahongsign.ui.sign;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.AddSignatoryDialog;
import com.quaratra.dahongsign.dialog.FileChooseDialog;
import com.quaratra.dahongsign.dialog.SignSortDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.ChaoSonglistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FilelistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.FuJianlistAdapter;
import com.quaratra.dahongsign.ui.sign.adapters.QianFanglistAdapter;
import com.quaratra.dahongsign.ui.sign.beans.PostContractSigning;
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.quaratra.dahongsign.ui.sign.beans.SignModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SigningSuccessBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.CommonUtils;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InitiateSigningActivity extends BaseActivity {

    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.recycler_view_file)
    RecyclerView recyclerViewFile;
    @BindView(R.id.tv_add_signatory)
    TextView tvAddSignatory;
    @BindView(R.id.ll_add_signatory)
    LinearLayout llAddSignatory;
    @BindView(R.id.recycler_view_signatory)
    RecyclerView recyclerViewSignatory;
    @BindView(R.id.recycler_view_enclosure)
    RecyclerView recyclerViewEnclosure;
    @BindView(R.id.et_contract_name)
    EditText etContractName;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_add_file_2)
    TextView tvAddFile2;
    @BindView(R.id.tv_add_signatory_2)
    TextView tvAddSignatory2;
    @BindView(R.id.recycler_view_cc)
    RecyclerView recyclerViewCc;
    /**
     * Each adapter wraps one of the lists below directly, so the code changes the list and then
     * calls a notify method to redraw the rows.
     */
    private FilelistAdapter adapterFile;
    private QianFanglistAdapter adapterQ;
    private FuJianlistAdapter adapterFu;
    private ChaoSonglistAdapter adapterCc;

    List<SignDotBean> listCc = new ArrayList<>();
    List<SignDotBean> listSign = new ArrayList<>();
    /**
     * Local paths of the chosen contract PDFs and attachments. Their sizes are the targets
     * isSuccessImg compares the upload results against.
     */
    List<String> listHT = new ArrayList<>();
    List<String> listFJ = new ArrayList<>();
    /**
     * getModeList replaces these with the server's contact lists. A dialog opened before that
     * response arrives gets the initial empty lists.
     */
    List<SignDotBean> listPersonal = new ArrayList<>();//个人常用联系人
    List<SignDotBean> listEnterprise = new ArrayList<>();//企业常用联系人

    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Personal and enterprise seal modes. getModeList swaps them for new list objects and does not
     * fill the existing ones.
     */
    List<SealModeBean> listPM = new ArrayList<>();
    List<SealModeBean> listEM = new ArrayList<>();
    private String cName;//合同名称
    /**
     * The selected launching subject. It stays null until getSubjectList succeeds or the user
     * picks one, and post refuses to continue while it is null.
     */
    private SubjectBean subjectBean;
    /**
     * Callbacks fill these server-side paths, and post clears them at the start of every
     * submission.
     */
    private List<String> uploadContracts = new ArrayList<>();//上传合同文件结果
    private List<String> uploadEnclosure = new ArrayList<>();//上传附件结果
    private List<String> uploadPdf2img = new ArrayList<>();//上传pdf转图片
    private AddSignatoryDialog addSignatoryDialog;
    @Override
    protected int getContentView() {
        return R.layout.activity_initiate_signing;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        //合同文件
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapterFile = new FilelistAdapter(listHT);
        recyclerViewFile.setLayoutManager(layoutManager);
        recyclerViewFile.setAdapter(adapterFile);
        // Only the iv_close view in a row reports clicks. Because the adapter shares listHT, the
        // clicked position indexes straight into that list.
        adapterFile.addChildClickViewIds(R.id.iv_close);
        adapterFile.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listHT.remove(position);
                // Refreshes the adapter and switches between the empty-state block and the list
                // view.
                isAddFileGone();
            }
        });
        //签署方
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        adapterQ = new QianFanglistAdapter(listSign);
        recyclerViewSignatory.setLayoutManager(layoutManager2);
        recyclerViewSignatory.setAdapter(adapterQ);
        adapterQ.addChildClickViewIds(R.id.iv_close);
        // The close button removes that signatory, then the list and the add controls are
        // refreshed together.
        adapterQ.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listSign.remove(position);
                isAddSignatoryGone();
            }
        });


        //附件
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        adapterFu = new FuJianlistAdapter(listFJ);
        recyclerViewEnclosure.setLayoutManager(layoutManager3);
        recyclerViewEnclosure.setAdapter(adapterFu);
        adapterFu.addChildClickViewIds(R.id.iv_close);
        adapterFu.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listFJ.remove(position);
                // Attachments have no empty-state block, so a plain refresh is enough here.
                adapterFu.notifyDataSetChanged();
            }
        });

        //抄送人
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        adapterCc = new ChaoSonglistAdapter(listCc);
        recyclerViewCc.setLayoutManager(layoutManager4);
        recyclerViewCc.setAdapter(adapterCc);
        adapterCc.addChildClickViewIds(R.id.iv_close);
        adapterCc.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                listCc.remove(position);
                adapterCc.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests run asynchronously and do not depend on each other, so either response may
        // arrive first.
        getSubjectList();
        getModeList();
    }

    @OnClick({R.id.tv_add_file, R.id.tv_add_file_2, R.id.tv_add_signatory, R.id.tv_add_signatory_2,
            R.id.iv_back, R.id.tv_ok, R.id.tv_over_time, R.id.tv_account, R.id.iv_add_chaosong, R.id.iv_add_enclosure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_file://添加合同文件
            case R.id.tv_add_file_2:
                FileChooseDialog fileChooseDialog = new FileChooseDialog(this, true);
                fileChooseDialog.show();
                fileChooseDialog.setOnCheckListener(new FileChooseDialog.OnCheckListener() {
                    @Override
                    public void onOk(String path, String name) {
                        // Every contract path is later passed to pdf2img, so only paths ending in
                        // ".pdf" are accepted. Any other path shows a toast and leaves listHT
                        // unchanged.
                        if (!path.endsWith(".pdf")) {
                            ToastUtils.showShort("请选择一个pdf文件");
                            return;
                        }
                        listHT.add(path);
                        isAddFileGone();
                    }

                    @Override
                    public void onChooseFile() {

                    }

                });
                break;
            case R.id.tv_add_signatory://添加签署方
            case R.id.tv_add_signatory_2:
                // A new dialog is built on each tap using the current list references. After
                // getModeList succeeds, it receives the server lists.
                addSignatoryDialog = new AddSignatoryDialog(this,false,listEnterprise,listPersonal);
                addSignatoryDialog.setListEM(listEM);
                addSignatoryDialog.setListPM(listPM);
                addSignatoryDialog.show();
                addSignatoryDialog.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean ew) {
                        listSign.add(ew);
                        isAddSignatoryGone();
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_ok:
                post();//提交
                break;

            case R.id.tv_over_time://签署有效时间
                onYearMonthDay(tvOverTime);
                break;

            case R.id.tv_account://选择账号

                // If the subjects are not loaded yet, the tap only requests them again and opens
                // nothing. A later tap, after the response, opens the dialog.
                if (listSubject == null || listSubject.size() == 0) {
                    getSubjectList();
                    return;
                }
                AccountDialog subjectSelectDialog = new AccountDialog(this, subjectBean, listSubject);
                subjectSelectDialog.show();
                subjectSelectDialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
                    @Override
                    public void onCheck(SubjectBean subjectBean1) {
                        subjectBean = subjectBean1;
                        // The chosen subject is kept in the field that postData later reads for
                        // the launch type and enterprise ID.
                        tvAccount.setText(subjectBean.sujectName);
                    }
                });
                break;
            case R.id.iv_add_chaosong://选择抄送人
                // Uses the same dialog class as for signatories, but with true as the second
                // argument and without seal modes. The chosen entry goes to listCc.
                AddSignatoryDialog addSignatoryDialog1 = new AddSignatoryDialog(this, true, listEnterprise, listPersonal);
                addSignatoryDialog1.show();
                addSignatoryDialog1.setOnOkListener(new AddSignatoryDialog.OnOkListener() {
                    @Override
                    public void onOk(SignDotBean ew) {
                        listCc.add(ew);
                        adapterCc.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.iv_add_enclosure://添加附件
                FileChooseDialog fileChooseDialog1 = new FileChooseDialog(this, false);
                fileChooseDialog1.show();
                fileChooseDialog1.setOnCheckListener(new FileChooseDialog.OnCheckListener() {
                    @Override
                    public void onOk(String path, String name) {
                        // Attachments pass no extension check, so any chosen path is added.
                        listFJ.add(path);
                        adapterFu.notifyDataSetChanged();
                    }

                    @Override
                    public void onChooseFile() {

                    }

                });
                break;
        }
    }


    /**
     * 判断提交
     */
    private void post() {
        // Clearing first means results from an earlier submission, possibly a partly failed one,
        // cannot count toward this one's completion check.
        uploadContracts.clear();
        uploadEnclosure.clear();
        uploadPdf2img.clear();
        if (listHT == null || listHT.size() == 0) {
            ToastUtils.showShort("请添加合同文件");
            return;
        }

        if (listSign == null || listSign.size() == 0) {
            ToastUtils.showShort("请添加签署方");
            return;
        }

        cName = etContractName.getText().toString();
        if (TextUtils.isEmpty(cName)) {
            ToastUtils.showShort("请输入合同名称");
            return;
        }

        if (subjectBean == null) {
            ToastUtils.showShort("请选择主体");
            return;
        }

        // Checks run in this order: contract files, then signatories, then contract name, then
        // account. Only after the sort dialog is confirmed do the uploads start.
        SignSortDialog signSortDialog = new SignSortDialog(InitiateSigningActivity.this, listSign, 0);
        signSortDialog.show();
        signSortDialog.setOnCheckListener(new SignSortDialog.OnCheckListener() {
            @Override
            public void onCheck(List<SignDotBean> list) {
                // The list argument of the callback is not read. The signatory adapter is redrawn
                // from listSign before the uploads start.
                adapterQ.notifyDataSetChanged();
                if (listHT != null && listHT.size() != 0)
                    for (String contractPath : listHT) {
                        // Each contract starts two requests, an upload and a PDF-to-image
                        // conversion. With two contracts and one attachment, five requests run at
                        // once.
                        uploadImage(new File(contractPath), false);//合同文件
                        pdf2img(new File(contractPath));
                    }
                if (listFJ != null && listFJ.size() != 0)
                    for (String contractPath : listFJ) {
                        uploadImage(new File(contractPath), true);//附件
                    }
            }
        });
    }

    /*
     * 添加文件状态
     * */
    private void isAddFileGone() {
        // The adapter is refreshed first, then the empty-state block is shown only while listHT is
        // empty.
        adapterFile.notifyDataSetChanged();
        if (listHT == null || listHT.size() == 0) {
            llAddFile.setVisibility(View.VISIBLE);
            tvAddFile2.setVisibility(View.GONE);
        } else {
            llAddFile.setVisibility(View.GONE);
            tvAddFile2.setVisibility(View.GONE);
        }
    }

    /*
     * 添加签署方状态
     * */
    private void isAddSignatoryGone() {
        // When listSign is empty, the large placeholder is shown and the small add link is hidden.
        // Otherwise it is the other way round.
        adapterQ.notifyDataSetChanged();
        if (listSign == null || listSign.size() == 0) {
            llAddSignatory.setVisibility(View.VISIBLE);
            tvAddSignatory2.setVisibility(View.GONE);
        } else {
            llAddSignatory.setVisibility(View.GONE);
            tvAddSignatory2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择截至日期
     */
    public void onYearMonthDay(TextView tvDate) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added. March reads 2 and becomes 3, matching
        // the 1-based month that DateEntity.target receives.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        DatePicker picker = new DatePicker(this);
        picker.setBodyWidth(240);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        // For current year Y, the range runs from January 1 of Y-50 to today's month and day in
        // Y+5, and the wheels start on today.
        wheelLayout.setRange(DateEntity.target(year - 50, 1, 1), DateEntity.target(year + 5, month, day), DateEntity.target(year, month, day));
        wheelLayout.setDateMode(0);
        wheelLayout.setDateLabel("年", "月", "日");
        picker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {

                // Month and day pass through CommonUtils.num2SerialNum before being joined with
                // dashes. postData later reads this text back as the end time.
                tvDate.setText(year + "-" + CommonUtils.num2SerialNum(month) + "-" + CommonUtils.num2SerialNum(day));
            }
        });
        picker.show();

    }

    private void getModeList() {
        HttpUtils.getSignModeList(new JsonCallback<BaseEntity<SignModeBean>>() {
            @Override

            public void onSuccess(Response<BaseEntity<SignModeBean>> response) {
                // The lists are replaced only on an HTTP success whose body code is "200". Any
                // other response leaves them as they were and shows nothing.
                if (response.isSuccessful()) {
                    BaseEntity<SignModeBean> resultEntity = response.body();
                    if (TextUtils.equals("200", resultEntity.getCode())) {
                        SignModeBean signModeBean = resultEntity.getResult();
                        listPM = signModeBean.getPersonalMode();
                        listEM = signModeBean.getEnterpriseMode();
                        listPersonal = signModeBean.getPersonalTopContacts();
                        listEnterprise = signModeBean.getEnterpriseTopContacts();
                        // Each enterprise contact gets type 1 and each personal contact gets type
                        // 0, and null entries are skipped. A null or empty list is left untouched.
                        if (listEnterprise != null && listEnterprise.size() != 0) {
                            for (SignDotBean dotBean : listEnterprise) {
                                if (dotBean != null) {
                                    dotBean.type = 1 ;
                                }
                            }
                        }
                        if (listPersonal != null && listPersonal.size() != 0) {
                            for (SignDotBean dotBean : listPersonal) {
                                if (dotBean != null) {
                                    dotBean.type = 0 ;
                                }
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取发起主体
     */
    private void getSubjectList() {
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override

            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> resultEntity = response.body();
                    if (TextUtils.equals("200", resultEntity.getCode())) {
                        listSubject = resultEntity.getResult();
                        // The loop body always reads index 0, so the first subject becomes the
                        // selection, is marked checked and is shown in tvAccount. An empty list
                        // leaves subjectBean unchanged.
                        for (int i = 0; i < listSubject.size(); i++) {
                            subjectBean = listSubject.get(0);
                            subjectBean.isCheck = true;
                            tvAccount.setText(subjectBean.sujectName);
                        }
                    }
                }
            }


        });
    }


    /**
     * 上传文件
     */
    private void uploadImage(File file, boolean isEnclosure) {
        // Each upload shows the loading view. It is dismissed by isSuccessImg after the last
        // result, or by the first failure.
        mLoading.show();
        HttpUtils.uploadImage(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> resultEntity = response.body();
                // On code "200" the stored file path is read from the message field, not from the
                // result.
                if (TextUtils.equals(resultEntity.getCode(), "200")) {
                    String filePath = resultEntity.getMsg();
                    // The flag decides which result list receives the path. That list's size is
                    // what isSuccessImg counts.
                    if (!isEnclosure)
                        uploadContracts.add(filePath);
                    else
                        uploadEnclosure.add(filePath);
                    isSuccessImg();
                } else {
                    // On a failure code, the loading view closes and the server message is shown.
                    // Requests still in flight keep running, but postData cannot fire until the
                    // counts match.
                    mLoading.dismiss();
                    ToastUtils.showShort(resultEntity.getMsg());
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

    private void isSuccessImg() {
        // Every success callback calls this, and only the call that completes all three counts
        // goes on. Example: two contracts and one attachment give five callbacks. After four of
        // them the counts might be 2/2, 1/1 and 1/2, so nothing happens; the fifth makes all three
        // match. With no attachments, 0 equals 0.
        if (listHT.size() == uploadContracts.size() && listFJ.size() == uploadEnclosure.size() && listHT.size() == uploadPdf2img.size()) {
            mLoading.dismiss();
            postData();//提交数据接口
        }
    }

    /**
     * 上传pdf转图片
     */
    private void pdf2img(File file) {
        mLoading.show();
        HttpUtils.pdf2img(file, new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                BaseEntity<String> resultEntity = response.body();
                if (TextUtils.equals(resultEntity.getCode(), "200")) {
                    String filePath = resultEntity.getMsg();
                    // Converted image paths are added in the order their responses arrive, which
                    // can differ from the order of listHT.
                    uploadPdf2img.add(filePath);
                    isSuccessImg();
                } else {
                    mLoading.dismiss();
                    ToastUtils.showShort(resultEntity.getMsg());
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

    private void postData() {

        PostContractSigning contractSigning = new PostContractSigning() ;
        // Only index 0 of the contract and image results is sent. post has already ensured listHT,
        // and so both result lists, hold at least one entry.
        contractSigning.contractFile = uploadContracts.get(0);
        contractSigning.contractImg = uploadPdf2img.get(0);
        contractSigning.contractName = cName;
        String s = tvOverTime.getText().toString();
        // If tvOverTime still shows its placeholder text, an empty end time is sent. Otherwise the
        // picked "year-MM-DD" text is sent.
        contractSigning.signEndTime = TextUtils.equals("过期则无法签署",s)?"":s;
        String uploadEnclosurePath = "";
        if (uploadEnclosure != null && uploadEnclosure.size() > 0) {
            // The attachment paths are joined with commas and the trailing comma is cut off. For
            // example, ["a","b"] builds "a,b," and becomes "a,b". With no attachments the value
            // stays empty.
            for (int i = 0; i < uploadEnclosure.size(); i++) {
                uploadEnclosurePath += uploadEnclosure.get(i) + ",";
            }
            uploadEnclosurePath = uploadEnclosurePath.substring(0, uploadEnclosurePath.length() - 1);
        }
        contractSigning.enclosure = uploadEnclosurePath;
        // The launch type and enterprise ID come from the subject chosen in the account dialog or
        // taken by default from getSubjectList.
        contractSigning.launchType = subjectBean.sujectType;//发起类型
        contractSigning.signEnterpriseId = subjectBean.enterpriseId;//签署主体企业ID
        mLoading.show();
        // Signatories and carbon-copy recipients are passed as object lists alongside the request
        // bean, so their current order is what gets submitted.
        HttpUtils.addContractSigning(listSign, listCc, contractSigning, new JsonCallback<BaseEntity<SigningSuccessBean>>() {
            @Override

            public void onSuccess(Response<BaseEntity<SigningSuccessBean>> response) {
                mLoading.dismiss();
                if (response.isSuccessful()) {
                    BaseEntity<SigningSuccessBean> resultEntity = response.body();
                    if (TextUtils.equals("200", resultEntity.getCode())) {
                        SigningSuccessBean bean = resultEntity.getResult();
                        // On code "200" this screen closes and the result screen opens with the
                        // server result and the subject. A non-empty server message is shown as a
                        // toast whatever the code.
                        finish();
                        IntentUtils.initiateSigningOverActivity(InitiateSigningActivity.this, bean,subjectBean);
                    }
                    if (!TextUtils.isEmpty(resultEntity.getMsg()))
                        ToastUtils.showShort(resultEntity.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<SigningSuccessBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

}
