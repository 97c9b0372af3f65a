/*
 * Hosts InitiateSigningFragment to start a signing again, loads the user's subject list and pushes
 * the chosen subject to both the fragment and the header. The subject whose enterpriseId matches
 * the "enterPriseId" extra is picked if one matches; without that extra the subject flagged as
 * default is picked; otherwise the first subject is used. Leaving through the back key or the back
 * icon asks for confirmation only when the fragment reports unsaved content. The activity finishes
 * on "signing_completed" or "pageN" events, and a contact picked for request 131 is cleaned up and
 * posted on EventBus.
 */
package com.quaratra.dahongsign.ui.sign;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.entity.ContactBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 重新发起 签章页面
 */

public class ResubmitActivity extends BaseActivity implements View.OnClickListener {


    private String TAG = "ResubmitActivity";

    private ImageView ivBack;
    private TextView tvAccount;
    private TextView tvSignNum;
    private List<SubjectBean> listSubject = new ArrayList<>();
    private LinearLayout llAccount;
    /**
     * Created in initView and then used by the subject-list callback and by needSave, so initView
     * must run before either of them.
     */
    private InitiateSigningFragment mInitiateSigningFragment;
    private SubjectBean subjectBean;
    /**
     * The optional enterprise id chooses both the fragment constructor and how a subject is picked
     * from the list.
     */
    private String mEnterPriseId;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        mEnterPriseId = getIntent().getStringExtra("enterPriseId");
        ivBack = findViewById(R.id.iv_back);
        llAccount = findViewById(R.id.ll_account);
        tvAccount = findViewById(R.id.tv_account);
        tvSignNum = findViewById(R.id.tv_sign_num);
        ivBack.setOnClickListener(this);
        llAccount.setOnClickListener(this);

        // A non-empty enterprise id creates the fragment through its boolean constructor with
        // true.
        if (TextUtils.isEmpty(mEnterPriseId)){
            mInitiateSigningFragment = new InitiateSigningFragment();
        }else{
            mInitiateSigningFragment = new InitiateSigningFragment(true);
        }
        addFragment(mInitiateSigningFragment);


    }


    private void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds the fragment to the R.id.fragment container of this layout.
        transaction.add(R.id.fragment, fragment);
        transaction.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        getSubjectList();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_resubmit;
    }


    /**
     * 获取主体列表
     */
    private void getSubjectList() {
        // The loading dialog is dismissed in both onSuccess and onError, so each outcome of the
        // request closes it.
        showDialog();
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                dialogDismiss();
                if (response.isSuccessful()){
                    BaseEntity<List<SubjectBean>> body = response.body();
                    // Only a body code of "200" with a non-empty result updates anything; any
                    // other code leaves the header and fragment unchanged without a message.
                    if (TextUtils.equals("200",body.getCode())){
                        listSubject = body.getResult();
                        if (listSubject!=null&&listSubject.size()>0){
                            if (!TextUtils.isEmpty(mEnterPriseId)){
                                for (int i = 0; i < listSubject.size(); i++) {
                                    // With an id of "E2" and subjects E1, E2, E3, the loop stops
                                    // at E2; if none matches, subjectBean stays null and the first
                                    // subject is used below.
                                    if (TextUtils.equals(mEnterPriseId,listSubject.get(i).enterpriseId)){
                                        subjectBean = listSubject.get(i);
                                        break;
                                    }
                                }
                            }else{
                                for (int i = 0; i < listSubject.size(); i++) {
                                    // Without an enterprise id, the first subject whose
                                    // defaultSubject equals "1" is picked.
                                    if (TextUtils.equals("1", listSubject.get(i).defaultSubject)) {
                                        subjectBean = listSubject.get(i);
                                        break;
                                    }

                                }
                            }


                            if (subjectBean == null) {
                                subjectBean = listSubject.get(0);
                            }

                            // Marks the picked subject as the checked one in the shared list.
                            subjectBean.isCheck = true;

                            // The fragment receives the picked subject, and the header shows its
                            // name and sign count.
                            mInitiateSigningFragment.updateHost(subjectBean);
                            tvAccount.setText(subjectBean.sujectName);
                            tvSignNum.setText("鸿签次数:" + subjectBean.signNum);
                        }



                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                dialogDismiss();
            }
        });

    }

    private void showDialog() {
        // Showing and dismissing the loading dialog are wrapped so that any exception is only
        // printed and never reaches the network callback.
        try {
            mLoading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialogDismiss() {
        try {
            mLoading.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // The exit prompt appears only when the fragment says there is something to save;
        // otherwise the default back handling runs.
        if (needSave()) {
            CommonDialog commonDialog = new CommonDialog(mCtx, "提示", "确定退出当前页面？", "确定");
            commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    finish();
                }

                @Override
                public void onNo() {

                }
            });
            commonDialog.show();


        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // Either event closes this screen, and the payload is ignored.
        LiveDataBus.get().with("signing_completed", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String s) {
                finish();
            }
        });

        LiveDataBus.get().with("pageN", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (needSave()) {
                    CommonDialog commonDialog = new CommonDialog(mCtx, "提示", "确定退出当前页面？", "确定");
                    commonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onOk() {
                            finish();
                        }

                        @Override
                        public void onNo() {

                        }
                    });
                    commonDialog.show();

                } else {

                    finish();
                }

                break;
        }
    }

    /**
     * 判断是否需要保存草稿
     */
    private boolean needSave() {
        // The fragment alone decides whether leaving needs confirmation.
        return mInitiateSigningFragment.needSave();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 131 that carries data is read; all other results
        // are only passed to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == 131 && data != null) {
            try {
                String phoneNum = null;
                String contactName = null;
                Uri contactData = data.getData();
                ContentResolver resolver = getContentResolver();
                Cursor cursor = null;
                if (contactData != null) {
                    cursor = resolver.query(contactData,
                            new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                            null,
                            null,
                            null);
                }

                // When several rows come back, the name and number from the last row are kept.
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    phoneNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                }
                cursor.close();
                if (phoneNum != null) {
                    // Dashes become spaces and then all spaces are removed, so "138-0000 1111"
                    // becomes "13800001111".
                    phoneNum = phoneNum.replaceAll("-", " ").replaceAll(" ", "");
                }

                // The contact is posted even when the name or number is null.
                ContactBean contactBean = new ContactBean(contactName, phoneNum);

                //发送通讯录数据
                EventBus.getDefault().post(contactBean);

            } catch (Exception e) {


                // Any exception while reading the contact is printed and nothing is posted.
                e.printStackTrace();
            }

        }

    }
}
