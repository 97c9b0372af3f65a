/*
 * Builds a bottom-anchored dialog that collects one signatory, either a person (name, mobile,
 * signing mode) or an enterprise (handler name, mobile, enterprise name, seal), and hands a filled
 * SignDotBean to an OnOkListener. Construction inflates the layout and registers with EventBus.
 * Contact picks arrive as ContactBean events, while sign-mode options and a preset bean are pushed
 * in through public setters that depend on the views the constructor already built. Confirm
 * validates the active tab, then validateUserPhone runs, and on code "200" getIsReal runs; on
 * success getIsReal fills headImg and isReal and calls onOk. Typing an enterprise name starts a
 * remote search whose matches appear in a PopupWindow above the field.
 */
package com.quaratra.dahongsign.dialog;

import static android.Manifest.permission.READ_CONTACTS;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ContactBean;
import com.quaratra.dahongsign.entity.IsRealBean;
import com.quaratra.dahongsign.entity.SearchEnterpriseBean;
import com.quaratra.dahongsign.entity.TabEntity;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.adapters.QianFanglistAdapter;
import com.quaratra.dahongsign.ui.sign.beans.SealModeBean;
import com.quaratra.dahongsign.ui.sign.beans.SignDotBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.RecentUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加签署方弹框
 */
public class AddSignatoryDialog extends Dialog {

    /**
     * Hosting activity, needed because contact pickers, PermissionX and startActivityForResult all
     * work on an activity rather than the dialog's context.
     */
    private FragmentActivity context;
    /**
     * Tracks which tab is visible; it decides which form confirm validates and which fields an
     * incoming ContactBean fills.
     */
    private boolean isPersonal = true;
    private boolean isCS = false;//是否抄送
    /**
     * Sign-mode options handed to CheckDialog when the personal mode text is tapped; replaced by
     * setListPM.
     */
    List<SealModeBean> listPM = new ArrayList<>();
    List<SealModeBean> listEM = new ArrayList<>();
    /**
     * Recent signatories shown in the two lists; the constructor stores the caller's list
     * references, and deletions are made on these lists directly.
     */
    List<SignDotBean> listPersonal = new ArrayList<>();
    List<SignDotBean> listEnterprise = new ArrayList<>();
    /**
     * Result beans that are reused: each confirm on a tab writes into the same instance and passes
     * it to onOk, so a listener that keeps a reference will see later edits.
     */
    SignDotBean beanP = new SignDotBean(true);
    SignDotBean beanE = new SignDotBean(true);
    private QianFanglistAdapter mAdapter1,mAdapter2;
    /**
     * -1 shows both tabs, 0 locks the dialog to the personal form, and 1 locks it to the
     * enterprise form.
     */
    private int mType = -1;
    private String[] mTitles = {"添加个人","添加企业"};
    private CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private LinearLayout mLlPersonal,mLlEnterprise;
    private TextView mTvPmode,mTvEmode;
    private EditText mEtPersonalName,mEtEnterpriseAdmin,mEtEnterpriseName,mEtPersonalTel,mEtEnterpriseTel;
    /**
     * Shared progress dialog, shown before each verification request and dismissed in both the
     * success and error callbacks.
     */
    private Dialog loadingDialog;
    private OnOkListener onOkListener;
    /**
     * Cleared by setEnterpriseName while it sets text in code, so the TextWatcher skips the remote
     * search for that change.
     */
    private boolean needSearch = true;
    /**
     * Bean passed to setDefult; its id, coordinates and joinNeed are copied onto beanP or beanE so
     * an edited signatory keeps them.
     */
    private SignDotBean mSignDotBean;


    /**
     * Delivered on the main thread because it writes to EditTexts. Registration lasts from
     * construction until onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactBean bean) {
        if (bean != null){
            // The fields filled follow the tab showing when the event arrives, not the button that
            // opened the picker.
            if (isPersonal) {
                mEtPersonalTel.setText(bean.phone);
                mEtPersonalName.setText(bean.name);
            } else {
                mEtEnterpriseTel.setText(bean.phone);
                mEtEnterpriseAdmin.setText(bean.name);
                // Enterprise name is only replaced when the event carries one, so an existing name
                // is kept otherwise. setEnterpriseName is used so this fill does not start a
                // search.
                if (!TextUtils.isEmpty(bean.enterpriseName)){
                    setEnterpriseName(bean.enterpriseName);
                }
            }
        }
    }

    /**
     * Request code (0x83, i.e. 131) used by both the system contact picker and the in-app contact
     * list. The result goes to the hosting activity, since a Dialog has no onActivityResult.
     */
    public static final int CONTACT_REQUEST_CODE = 0X83;

    /**
     * Leaves mType at -1, so both tabs are built and the personal form is shown first.
     */
    public AddSignatoryDialog(@NonNull FragmentActivity context, boolean isCS, List<SignDotBean> listEnterprise, List<SignDotBean> listPersonal) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.isCS = isCS;
        this.listEnterprise = listEnterprise;
        this.listPersonal = listPersonal;
        this.loadingDialog = DialogUtil.loadingDialog(context,"加载中");
        // Must run before the EventBus register and before any setter, because every setter and
        // the event handler write to views created here.
        setCustomDialog();
        EventBus.getDefault().register(this);
    }

    /**
     * type 1 switches isPersonal to false before the layout is built, so confirm validates the
     * enterprise form that setCustomDialog makes visible.
     */
    public AddSignatoryDialog(@NonNull FragmentActivity context, boolean isCS, List<SignDotBean> listEnterprise, List<SignDotBean> listPersonal, int type) {
        super(context, R.style.ShoppingDeleteDialog);
        this.context = context;
        this.isCS = isCS;
        this.listEnterprise = listEnterprise;
        this.listPersonal = listPersonal;
        this.loadingDialog = DialogUtil.loadingDialog(context,"加载中");
        mType = type;
        if (mType == 1){
            isPersonal = false;
        } else {
            isPersonal = true;
        }
        setCustomDialog();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters here, so a dialog that is shown again after stopping no longer receives
        // ContactBean events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty or null input is ignored and the old options stay. Otherwise the last item with
     * isCheck set becomes the preselected seal. If none is checked, the label and beanE's mode
     * become empty strings.
     */
    public void setListEM(List<SealModeBean> listEM) {
        if (listEM == null || listEM.size() <= 0) return;
        this.listEM = listEM;
        String id = "";
        String name = "";
        for(int i = 0;i<listEM.size();i++){
            if (listEM.get(i).isCheck){
                id = listEM.get(i).id;
                name = listEM.get(i).sealTypeName;
            }
        }
        mTvEmode.setText(name);
        beanE.signMode = id;
        beanE.signModeName = name;
    }

    /**
     * Same preselection rule as setListEM, applied to the personal mode label and beanP.
     */
    public void setListPM(List<SealModeBean> listPM) {
        if (listPM == null || listPM.size() <= 0) return;
        this.listPM = listPM;
        String id = "";
        String name = "";
        for(int i = 0;i<listPM.size();i++){
            if (listPM.get(i).isCheck){
                id = listPM.get(i).id;
                name = listPM.get(i).sealTypeName;
            }
        }
        mTvPmode.setText(name);
        beanP.signMode = id;
        beanP.signModeName = name;
    }

    /**
     * Prefills the form for editing an existing signatory: type 0 targets the personal form, type
     * 1 the enterprise form, and any other type only stores the bean.
     */
    public void setDefult(SignDotBean data){
        this.mSignDotBean = data;
        if (mSignDotBean!= null){
            if (mSignDotBean.type == 0){
                mEtPersonalName.setText(mSignDotBean.userName);
                mEtPersonalTel.setText(mSignDotBean.userPhone);
                mTvPmode.setText(mSignDotBean.signModeName);
                beanP.signMode = mSignDotBean.signMode;
                beanP.signModeName = mSignDotBean.signModeName;
                beanP.coordinateList = mSignDotBean.coordinateList;
                beanP.id = mSignDotBean.id;
                beanP.joinNeed = mSignDotBean.joinNeed;
            } else if (mSignDotBean.type == 1){
                mEtEnterpriseAdmin.setText(mSignDotBean.userName);
                mEtEnterpriseTel.setText(mSignDotBean.userPhone);
                setEnterpriseName(mSignDotBean.enterpriseName);
                mTvEmode.setText(mSignDotBean.signModeName);
                beanE.signMode = mSignDotBean.signMode;
                beanE.signModeName = mSignDotBean.signModeName;
                beanE.coordinateList = mSignDotBean.coordinateList;
                beanE.id = mSignDotBean.id;
                beanE.joinNeed = mSignDotBean.joinNeed;
                // With mType 1 there is a single tab at index 0 that already shows the enterprise
                // form, so the tab is only moved when two tabs exist.
                if (mTitles.length > 1){
                    mTabLayout.setCurrentTab(1);
                }
                // Tab selection is set by hand because setCurrentTab here is not relied on to fire
                // onTabSelect. The flag and form visibility are updated directly.
                isPersonal = false;
                mLlPersonal.setVisibility(View.GONE);
                mLlEnterprise.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds all views and listeners once; called only from the constructors, so mType and isCS
     * must be set before it runs.
     */
    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_add_signatory, null);
        mTvPmode = mView.findViewById(R.id.tv_personal_mode);
        mTvEmode = mView.findViewById(R.id.tv_enterprise_mode);
        ImageView ivClose = mView.findViewById(R.id.dialog_cancel);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        LinearLayout llPersonalBot = mView.findViewById(R.id.ll_personal_bot);
        LinearLayout llEnterpriseBot = mView.findViewById(R.id.ll_enterprise_bot);
        // In copy (isCS) mode both bottom sections are hidden, and further down the sign-mode
        // choice is neither required nor stored in the beans.
        if (isCS){
            llPersonalBot.setVisibility(View.GONE);
            llEnterpriseBot.setVisibility(View.GONE);
        } else {
            llPersonalBot.setVisibility(View.VISIBLE);
            llEnterpriseBot.setVisibility(View.VISIBLE);
        }
        mTabLayout = mView.findViewById(R.id.tablayout);
        mLlPersonal = mView.findViewById(R.id.dialog_item_personal);
        mLlEnterprise = mView.findViewById(R.id.dialog_item_enterprise);
        // A locked type disables its mode selector until setSignModeEnable(true) and replaces the
        // title array, so the tab count below becomes one.
        if (mType == 0){
            mTvPmode.setEnabled(false);
            mTitles = new String[]{"添加个人"};
        } else if (mType == 1){
            mLlPersonal.setVisibility(View.GONE);
            mLlEnterprise.setVisibility(View.VISIBLE);
            mTvEmode.setEnabled(false);
            mTitles = new String[]{"添加企业"};
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout.setTabData(mTabEntities);
        // Index 0 is either the personal tab or, when only the enterprise title exists, the
        // enterprise tab.
        mTabLayout.setCurrentTab(0);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position decides isPersonal. This position mapping holds only in the two-tab
                // layout: with a single enterprise tab, reselection cannot reach this branch.
                if (position == 0) {
                    isPersonal = true;
                    mLlPersonal.setVisibility(View.VISIBLE);
                    mLlEnterprise.setVisibility(View.GONE);
                } else {
                    isPersonal = false;
                    mLlPersonal.setVisibility(View.GONE);
                    mLlEnterprise.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mEtPersonalName = mView.findViewById(R.id.dialog_personal_name);
        mEtEnterpriseAdmin = mView.findViewById(R.id.dialog_enterprise_admin);
        mEtEnterpriseName = mView.findViewById(R.id.dialog_enterprise_name);
        mEtPersonalTel = mView.findViewById(R.id.dialog_personal_tel);
        mEtEnterpriseTel = mView.findViewById(R.id.dialog_enterprise_tel);
        ImageView ivContactP = mView.findViewById(R.id.iv_contact_p);
        ivContactP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system contact picker only after READ_CONTACTS is granted.
                getPermission(true);
            }
        });
        ImageView ivContactE = mView.findViewById(R.id.iv_contact_e);
        LinearLayout llMorePerson = mView.findViewById(R.id.ll_more_person);
        // Opens the in-app contact list, passing "0" for people and "1" for enterprises, with the
        // same request code as the system picker.
        llMorePerson.setOnClickListener(view -> IntentUtils.MyContactListActivity(context, "0",CONTACT_REQUEST_CODE));
        LinearLayout llMoreEnterprise = mView.findViewById(R.id.ll_more_enterprise);
        llMoreEnterprise.setOnClickListener(view -> IntentUtils.MyContactListActivity(context, "1",CONTACT_REQUEST_CODE));

        ivContactE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermission(true);
            }
        });
        RecyclerView rvContacts = mView.findViewById(R.id.recycler_view_contacts);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // Both lists use the same adapter setup (the 5 argument and setGone(true)). Only the
        // iv_close child view is wired for clicks, which opens the delete confirmation.
        mAdapter1 = new QianFanglistAdapter(listPersonal,5);
        mAdapter1.setGone(true);
        mAdapter1.addChildClickViewIds(R.id.iv_close);
        rvContacts.setLayoutManager(mLayoutManager);
        rvContacts.setAdapter(mAdapter1);
        mAdapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showDeleteDialog(listPersonal,position,true);
            }
        });
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a recent person copies name and phone into the form; the sign mode is
                // left as it is.
                SignDotBean item = (SignDotBean) adapter.getItem(position);
                if (item != null){
                    mEtPersonalName.setText(item.userName);
                    mEtPersonalTel.setText(item.userPhone);
                }
            }
        });
        RecyclerView rvContacts2 = mView.findViewById(R.id.recycler_view_contacts_2);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(context);
        mAdapter2 = new QianFanglistAdapter(listEnterprise,5);
        mAdapter2.setGone(true);
        rvContacts2.setLayoutManager(mLayoutManager2);
        rvContacts2.setAdapter(mAdapter2);
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a recent enterprise copies handler, phone and enterprise name. The name
                // goes through setEnterpriseName, so no search popup appears.
                SignDotBean item = (SignDotBean) adapter.getItem(position);
                if (item != null){
                    mEtEnterpriseAdmin.setText(item.userName);
                    setEnterpriseName(item.enterpriseName);
                    mEtEnterpriseTel.setText(item.userPhone);
                }
            }
        });
        mAdapter2.addChildClickViewIds(R.id.iv_close);
        mAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showDeleteDialog(listEnterprise,position,false);
            }
        });
        //签署方式选择
        mTvPmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen option's id and name go into beanP only outside copy mode. The label
                // is updated either way, so the placeholder check on confirm still passes in copy
                // mode.
                CheckDialog dialog = new CheckDialog(context,true, listPM);
                dialog.show();
                dialog.setOnCheckListener(new CheckDialog.OnCheckListener() {
                    @Override
                    public void onCheck(boolean isPerson, String name,String id) {
                        mTvPmode.setText(name);
                        if (!isCS){
                            beanP.signMode = id;
                            beanP.signModeName = name;
                        }
                    }
                });
            }
        });
        mTvEmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enterprise counterpart of the personal selector, writing into beanE.
                CheckDialog dialog = new CheckDialog(context,false, listEM);
                dialog.show();
                dialog.setOnCheckListener(new CheckDialog.OnCheckListener() {
                    @Override
                    public void onCheck(boolean isPerson, String name,String id) {
                        mTvEmode.setText(name);
                        if (!isCS){
                            beanE.signMode = id;
                            beanE.signModeName = name;
                        }
                    }
                });
            }
        });


        mView.findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: non-empty name,
                // Chinese-only name via RegexUtils.isZh, mobile format via isMobileSimple, then a
                // mode label other than the "请选择" placeholder unless in copy mode.
                if (isPersonal) {
                    String personTel = mEtPersonalTel.getText().toString().trim();
                    String personName = mEtPersonalName.getText().toString().trim();
                    String personalMode = mTvPmode.getText().toString().trim();
                    if (TextUtils.isEmpty(personName)) {
                        ToastUtils.showShort("请输入姓名");
                        return;
                    }
                    if (!RegexUtils.isZh(personName)){
                        ToastUtils.showShort("请输入中文");
                        return;
                    }
                    if (!RegexUtils.isMobileSimple(personTel)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }
                    if (!isCS){
                        if (TextUtils.equals(personalMode,"请选择")) {
                            ToastUtils.showShort("请选择签署方式");
                            return;
                        }
                    }
                    // Without a listener, validation still runs but nothing is sent; the whole
                    // verification chain only starts when onOkListener is set, which getIsReal
                    // depends on.
                    if (onOkListener != null) {
                        beanP.type = 0;
                        beanP.userPhone = personTel;
                        beanP.userName = personName;
                        validateUserPhone(beanP);
                    }
                } else {
                    // Enterprise checks follow the same order as the personal ones, with the
                    // enterprise-name check added after the phone check, and the seal placeholder
                    // check last.
                    String enterpriseName = mEtEnterpriseName.getText().toString().trim();
                    String enterpiseSignMode = mTvEmode.getText().toString().trim();
                    String enterpriseAdmin = mEtEnterpriseAdmin.getText().toString().trim();
                    String enterpriseTel = mEtEnterpriseTel.getText().toString().trim();

                    if (TextUtils.isEmpty(enterpriseAdmin)) {
                        ToastUtils.showShort("请输入经办人姓名");
                        return;
                    }
                    if (!RegexUtils.isZh(enterpriseAdmin)){
                        ToastUtils.showShort("请输入中文");
                        return;
                    }
                    if (!RegexUtils.isMobileSimple(enterpriseTel)) {
                        ToastUtils.showShort("请输入正确的手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(enterpriseName)) {
                        ToastUtils.showShort("请输入企业名称");
                        return;
                    }
                    if (!isCS){
                        if (TextUtils.equals(enterpiseSignMode,"请选择")) {
                            ToastUtils.showShort("请选择签署印章");
                            return;
                        }
                    }

                    if (onOkListener != null) {
                        beanE.type = 1;
                        beanE.userPhone = enterpriseTel;
                        beanE.userName = enterpriseAdmin;
                        beanE.enterpriseName = enterpriseName;
                        validateUserPhone(beanE);
                    }
                }
            }
        });
        // Content view is set before the TextWatcher is attached, and all fields are already
        // bound. A watcher added earlier could fire before setEnterpriseName's guard existed.
        setContentView(mView);

        mEtEnterpriseName.addTextChangedListener(new TextWatcher() {
            private int beforeTextLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text typed by the user starts a search. Clearing the field or a
                // programmatic setEnterpriseName hides the popup and cancels pending searches.
                if (!TextUtils.isEmpty(s.toString()) && needSearch){
                    searchEnterprise(s.toString());
                } else {
                    hidePop();
                }
            }
        });
    }

    /**
     * First verification step: sends phone and name to the server. Only code "200" moves on to
     * getIsReal; any other code shows the server message in a risk dialog and stops, so onOk is
     * not called.
     */
    private void validateUserPhone(SignDotBean data) {
        loadingDialog.show();
        HttpUtils.validateUserPhone(data.userPhone,data.userName, new JsonCallback<BaseEntity<IsRealBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<IsRealBean>> response) {
                loadingDialog.dismiss();
                BaseEntity<IsRealBean> body = response.body();
                // The body is read without a null check; the "200" comparison is the only success
                // test.
                if (TextUtils.equals("200",body.getCode())){
                    getIsReal(data);
                } else {
                    showConfirmDialog(data,body.getMsg());//风险弹框提示
                }
            }

            @Override
            public void onError(Response<BaseEntity<IsRealBean>> response) {
                super.onError(response);
                loadingDialog.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
    }

    /**
     * Shows the server's risk message with a single "好的" button. Both callbacks are empty, so
     * closing it leaves the signatory dialog open for edits.
     */
    private void showConfirmDialog(SignDotBean data, String msg) {
        CommonDialog dialog = new CommonDialog(context,"风险提示",msg,"好的");
        dialog.hideLeftBtn();
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {

            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }


    /**
     * Second verification step. A person is looked up by phone and an enterprise by name, with the
     * type sent as the string "0" or "1".
     */
    private void getIsReal(SignDotBean data) {
        int type = data.type;
        String phoneOrName = type == 0? data.userPhone:data.enterpriseName;
        loadingDialog.show();
        HttpUtils.signUserOrEnterpriseIsReal(type + "", phoneOrName, new JsonCallback<BaseEntity<IsRealBean>>() {

            @Override
            public void onSuccess(Response<BaseEntity<IsRealBean>> response) {
                loadingDialog.dismiss();
                BaseEntity<IsRealBean> body = response.body();
                if (TextUtils.equals("200",body.getCode())){
                    // A "200" response with a null result ends the flow silently, with no toast
                    // and no onOk.
                    IsRealBean result = body.getResult();
                    if (result != null){
                        data.headImg = result.headImg;
                        // isReal is turned into a string by concatenation, e.g. an int 1 becomes
                        // "1".
                        data.isReal = result.isReal + "";
                        // No null check is needed here because this method is only reached through
                        // the confirm path that requires onOkListener.
                        onOkListener.onOk(data);
                    }
                } else {
                    ToastUtils.showShort(body.getMsg());
                }
            }

            @Override
            public void onError(Response<BaseEntity<IsRealBean>> response) {
                super.onError(response);
                loadingDialog.dismiss();
                ToastUtils.showShort(response.message());
            }
        });
        // Runs right after the request is queued, not in the callback, so the dialog closes while
        // the lookup is still running, and any error toast appears after it is gone.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Queries enterprises matching the current text. Each keystroke fires a new request, and
     * hidePop cancels pending ones by tag.
     */
    private void searchEnterprise(String content) {
        HttpUtils.selectEnterpriseList(content, new JsonCallback<BaseEntity<List<SearchEnterpriseBean>>>() {

            @Override
            public void onSuccess(Response<BaseEntity<List<SearchEnterpriseBean>>> response) {
                BaseEntity<List<SearchEnterpriseBean>> body = response.body();
                if (TextUtils.equals("200",body.getCode())){
                    List<SearchEnterpriseBean> result = body.getResult();
                    if (result != null && result.size() > 0){
                        // Suppresses the popup when the only match equals the typed text exactly,
                        // e.g. after the user finishes typing a full name. An existing popup is
                        // left as it is in that case.
                        if (!(result.size() == 1 && TextUtils.equals(content,result.get(0).enterpriseName))){
                            popWindow(result);
                        }
                    } else {
                        hidePop();
                    }
                } else {
                    hidePop();
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SearchEnterpriseBean>>> response) {
                super.onError(response);
                hidePop();
            }
        });
    }

    /**
     * Cancels OkGo requests tagged with the enterprise-search path, then closes the popup if it is
     * showing. popWindow calls it first, so only one popup exists at a time.
     */
    private void hidePop() {
        OkGo.getInstance().cancelTag("/app/signEnterprise/selectEnterpriseList");
        if (mPopWindow != null && mPopWindow.isShowing()){
            mPopWindow.dismiss();
        }
    }

    private PopupWindow mPopWindow;
    private void popWindow(List<SearchEnterpriseBean> list) {
        hidePop();
        View mView = LayoutInflater.from(context).inflate(R.layout.enterprise_popwindow,null);
        mPopWindow = new PopupWindow(mView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);//点击外部区域pop消失
        mPopWindow.setElevation(SizeUtils.dp2px(5));
        RecyclerView recyclerView = mView.findViewById(R.id.pop_recycle_view);
        // Lists longer than four entries are capped at 130dp of height and scroll; shorter lists
        // wrap their content.
        if (list != null && list.size() > 4){
            recyclerView.getLayoutParams().height = SizeUtils.dp2px(130);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        EnterpriseSelectAdapter adapter = new EnterpriseSelectAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Picking a match sets the name without starting a new search, then closes the
                // popup.
                setEnterpriseName(list.get(position).enterpriseName);
                mPopWindow.dismiss();
            }
        });
        //设置view控件在pop弹窗的中间靠上位置
        //一定要调用,不然下面的获取到的view高度与宽度为0
        mView.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, giving the popup's natural size before it has a
        // window.
        int measuredHeight = mView.getMeasuredHeight();
        mView.getMeasuredWidth();
        int[] location = new int[2];
        mEtEnterpriseName.getLocationOnScreen(location);   //获取view控件在屏幕中的坐标
        //参1：指定一个父视图， 2：指定pop的对齐方式(START/END, TOP/BOTTOM) ，3:x偏移值，4:y偏移值
        mPopWindow.showAtLocation(mEtEnterpriseName, Gravity.NO_GRAVITY,location[0] + mEtEnterpriseName.getWidth()/2,location[1] - measuredHeight - SizeUtils.dp2px(10));
    }

    /**
     * position is captured when the dialog opens. On confirm the entry is removed from the shared
     * list, the remaining list is saved through RecentUtils for the person or enterprise store,
     * and the matching adapter animates the removal.
     */
    private void showDeleteDialog(List<SignDotBean> list, int position, boolean isPerson) {
        CommonDialog dialog = new CommonDialog(context,"提示","确定删除该常用联系人","确定");
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onOk() {
                list.remove(position);
                RecentUtils.saveData(list,isPerson);
                if (isPerson){
                    mAdapter1.notifyItemRemoved(position);
                } else {
                    mAdapter2.notifyItemRemoved(position);
                }
            }

            @Override
            public void onNo() {

            }
        });
        dialog.show();
    }

    protected String[] permissions = new String[]{
            READ_CONTACTS
    };
    /**
     * Asks for READ_CONTACTS with an explanation first, and points the user to settings after a
     * permanent denial. Only full grant opens the picker; a denial shows a toast.
     */
    private void getPermission(boolean isPerson){
        PermissionX.init(context)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, "读取联系人权限:我们申请该权限用于你获取联系人信息","确定", "取消"))
                .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(deniedList, "您可以到设置-应用管理-权限设置界面打开相关权限","确定", "取消"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        intentToContact();
                    } else {
                        ToastUtils.showShort("您拒绝了权限，将无法打开联系人列表");
                    }
                });
    }

    /**
     * Picks from the phone-number directory (phone_v2) rather than whole contacts. The result goes
     * to the activity's onActivityResult with CONTACT_REQUEST_CODE.
     */
    private void intentToContact(){
        Intent intent = new Intent();
        //整个联系人表
        intent.setAction(Intent.ACTION_PICK);
        //添加分类目录
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        intent.setType("vnd.android.cursor.dir/phone_v2");
        context.startActivityForResult(intent, CONTACT_REQUEST_CODE);
    }

    /**
     * Only enables. Passing false leaves the selectors in their current state, including those
     * disabled by a locked mType.
     */
    public void setSignModeEnable(boolean isEnable){
        if (isEnable){
            mTvEmode.setEnabled(true);
            mTvPmode.setEnabled(true);
        }
    }
    /**
     * setText calls the TextWatcher synchronously, so clearing needSearch around it keeps this
     * assignment from starting a search or keeping a popup open.
     */
    private void setEnterpriseName(String name){
        needSearch = false;
        mEtEnterpriseName.setText(name);
        needSearch = true;
    }

    /**
     * Must be set before the user confirms, otherwise confirm validates input but never verifies
     * or returns a result.
     */
    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(com.quaratra.dahongsign.R.style.dialog_anim_style);
        //设置弹出窗口大小和起始位置
        WindowManager.LayoutParams attribute = getWindow().getAttributes();
        attribute.gravity = Gravity.BOTTOM;
        attribute.width = WindowManager.LayoutParams.MATCH_PARENT;
        attribute.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attribute);
    }

    /**
     * Called once per successful confirm with beanP or beanE after both server checks pass, with
     * headImg and isReal filled in.
     */
    public interface OnOkListener {
        /**
         * 用户确认后的监听
         */
        void onOk(SignDotBean data);
    }
}
