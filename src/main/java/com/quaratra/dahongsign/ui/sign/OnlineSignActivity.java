/*
 * Hosts a three-tab signing screen: a pager of fragments for starting a signature from scratch,
 * from a template or from a draft, with a header that shows the chosen signing subject and its
 * remaining sign count. initView builds the tabs and initData fetches the subject list, whose pick
 * is pushed into all three fragments through updateHost. Bus observers forward incoming templates
 * to the tab on screen or close the screen, and currentPage, kept by setSize, decides which
 * fragment gets them. Leaving asks for confirmation only when the first tab reports unsaved input,
 * and a picked phone contact is cleaned and broadcast over EventBus.
 */
package com.quaratra.dahongsign.ui.sign;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.LogUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.base.MyViewPagerAdapter;
import com.quaratra.dahongsign.dialog.CommonDialog;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.entity.ContactBean;
import com.quaratra.dahongsign.entity.MyTemplateBean;
import com.quaratra.dahongsign.entity.NewTemplateBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.my.VerifyActivity;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineSignActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private LinearLayout llAccount;
    private CommonDialog mCommonDialog;
    private TextView tvAccount,tvSignNum;
    private Toolbar toolbar;
    private SlidingTabLayout tablayoutMain;
    private ViewPager viewPager;
    /**
     * Order matters: index 0, 1 and 2 are the tab positions that currentPage, setSize and the bus
     * observers use, and they line up with mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private final String[] mTitles = {"新建发起", "模板发起","草稿发起"};
    private String TAG = "OnlineSignActivity";
    /**
     * Replaced wholesale by each successful subject fetch; the account dialog is built from this
     * list.
     */
    private List<SubjectBean> listSubject=new ArrayList<>();
    private SubjectBean subjectBean;
    private String mEnterPriseId;
    private InitiateSigningFragment mInitiateSigningFragment;
    /**
     * Selected tab index; written only by setSize, so the two must be called together whenever the
     * tab changes.
     */
    private int currentPage=0;
    private ModelSigningFragment mModelSigningFragment;
    private DraftsInitiateSigningFragment mDraftsInitiateSigningFragment;
    /**
     * Set just before a reload from the account row so the fetch callback knows to open the
     * picker; both callbacks clear it again.
     */
    private boolean isClickAccount=false;
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();
        // A non-empty id switches the first fragment to its enterprise form and makes the subject
        // fetch match on this id instead of the default flag.
        mEnterPriseId=getIntent().getStringExtra("enterPriseId");
        NewTemplateBean model = (NewTemplateBean) getIntent().getSerializableExtra("ser");
        ivBack = (ImageView) findViewById(R.id.iv_back);
        llAccount = (LinearLayout) findViewById(R.id.ll_account);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        tvSignNum = (TextView) findViewById(R.id.tv_sign_num);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tablayoutMain = (SlidingTabLayout) findViewById(R.id.tablayout_main);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        ivBack.setOnClickListener(this);
        llAccount.setOnClickListener(this);
        if (TextUtils.isEmpty(mEnterPriseId)) {
            mInitiateSigningFragment = new InitiateSigningFragment();
        } else {
            mInitiateSigningFragment = new InitiateSigningFragment(true);
        }
        mFragments.add(mInitiateSigningFragment);
        // 模板发起
        mModelSigningFragment = new ModelSigningFragment();
        mFragments.add(mModelSigningFragment);
        // 草稿箱发起
        mDraftsInitiateSigningFragment = new DraftsInitiateSigningFragment();
        mFragments.add(mDraftsInitiateSigningFragment);

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // With a limit equal to the page count, all three fragments stay alive, so updateHost and
        // the bus updates reach tabs that are not on screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tablayoutMain.setViewPager(viewPager);
       viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
           @Override
           public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

           }

           @Override
           public void onPageSelected(int position) {
              setSize(position);
           }

           @Override
           public void onPageScrollStateChanged(int state) {

           }
       });
       // The listener only fires on later changes, so the initial tab is styled here by hand.
       setSize(currentPage);
       tablayoutMain.setCurrentTab(currentPage);
        // A template passed in the launch intent goes to the first tab, after setIsRestart(false)
        // is set on that fragment.
        if(model!=null){
            mInitiateSigningFragment.setIsRestart(false);
            mInitiateSigningFragment.setNewModel(model);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an unverified user gets the prompt again each time the screen
        // returns. Both buttons close this screen; one opens verification first.
        if(!mUtils.isRealName()){
            mCommonDialog = new CommonDialog(mCtx,
                    "根据国家《电子签名法》规定\n实名认证后即可签署电子合同",
                    "", "去实名认证");
            mCommonDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    startActivity(new Intent(mCtx, VerifyActivity.class));
                    finish();
                }

                @Override
                public void onNo() {
                    finish();
                }
            });
            mCommonDialog.show();
        }else {
            Animation enterAnimation = new AlphaAnimation(0.5f, 1f);
            enterAnimation.setDuration(300);
            enterAnimation.setFillAfter(true);

            Animation exitAnimation = new AlphaAnimation(1f, 0.5f);
            exitAnimation.setDuration(300);
            exitAnimation.setFillAfter(true);



            // alwaysShow(false) lets the library skip the five-page guide under the label "page"
            // once it has been shown, so it normally appears on the first resume only.
            NewbieGuide.with(this)
                    .setLabel("page")
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {
                            Log.e(TAG, "NewbieGuide onShowed: ");
                        }

                        @Override
                        public void onRemoved(Controller controller) {
                            Log.e(TAG, "NewbieGuide  onRemoved: ");
                        }
                    })
                    .setOnPageChangedListener(new OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int page) {

                        }
                    })
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_sign_1)
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_sign_2)
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_sign_3)
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_sign_4)
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_sign_5)
                            .setEnterAnimation(enterAnimation)
                            .setExitAnimation(exitAnimation))
                    .show();
        }
    }

    /**
     * Styles the chosen tab and records it. For position 1, tab 1 gets 15sp bold while tabs 0 and
     * 2 get 14sp normal. Position must be within mTitles, or getTitleView has no view for it.
     */
    private void setSize(int currentPage) {
        this.currentPage=currentPage;
        for (int i=0;i<mTitles.length;i++){
            if(currentPage==i){
                tablayoutMain.getTitleView(currentPage).setTextSize(15);
                tablayoutMain.getTitleView(currentPage).setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                tablayoutMain.getTitleView(i).setTextSize(14);
                tablayoutMain.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }

    }

    @Override
    protected void initData() {
        getSubjectList();
    }

    /**
     * Loads the subjects, picks one, and shows it in the header and in every fragment. Opened from
     * the account row, it then shows the picker.
     */
    private void getSubjectList() {
        showDialog();
        HttpUtils.getSubjectList(new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                dialogDismiss();
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> entity=response.body();
                    // Only code "200" is treated as a result; any other code leaves the current
                    // subject, fragments and header as they were.
                    if(TextUtils.equals("200",entity.getCode())){
                        listSubject=entity.getResult();
                        if(listSubject!=null&&listSubject.size()>0){
                             // Pick order: with an enterprise id, the first subject whose
                             // enterpriseId matches; otherwise the first with defaultSubject "1";
                             // failing both, the first in the list. With subjects A(default "0")
                             // and B(default "1") and no id, B is chosen.
                             if(!TextUtils.isEmpty(mEnterPriseId)){
                                 for (int i=0;i<listSubject.size();i++){
                                     if(TextUtils.equals(mEnterPriseId,listSubject.get(i).enterpriseId)){
                                         subjectBean=listSubject.get(i);
                                         break;
                                     }
                                 }
                             }else{
                                 for (int i = 0; i < listSubject.size(); i++) {
                                     if(TextUtils.equals("1",listSubject.get(i).defaultSubject)){
                                         subjectBean=(listSubject.get(i));
                                         break;
                                     }
                                 }
                             }
                            // subjectBean is not cleared before the search, so on a reload with no
                            // match it keeps the earlier pick rather than falling back to the
                            // first item.
                            if(subjectBean==null){
                                subjectBean=(listSubject.get(0));
                            }
                            // Marks the pick in the list itself, since the account dialog gets
                            // this same list.
                            subjectBean.isCheck=true;
                            mInitiateSigningFragment.updateHost(subjectBean);
                            mDraftsInitiateSigningFragment.updateHost(subjectBean);
                            mModelSigningFragment.updateHost(subjectBean);
                            tvAccount.setText(subjectBean.sujectName);
                            tvSignNum.setText("鸿签次数:"+subjectBean.signNum);
                            // A reload triggered by the account row opens the picker; every tab
                            // already has the subject shown, whether or not another is picked.
                            if(isClickAccount) {
                                showAccountDialog();
                            }
                        }
                    }
                }
                // Reached on every success path, including failed codes and empty lists, so a
                // later reload without a tap does not open the picker.
                isClickAccount=false;
            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                isClickAccount=false;
                dialogDismiss();
            }
        });
    }

    /**
     * Both helpers catch any exception from the shared loading view, so a show or dismiss that
     * throws cannot escape into the network callback.
     */
    private void showDialog(){
        try {
            mLoading.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void dialogDismiss(){
        try {
            mLoading.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same confirm-before-leave rule as the back icon in onClick. Cancelling the dialog leaves the
     * user on the screen.
     */
    @Override
    public void onBackPressed() {
        if(needSave()){
            CommonDialog dialog = new CommonDialog(mCtx, "提示",
                    "确定退出当前页面？", "确定");
            dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                @Override
                public void onOk() {
                    finish();
                }

                @Override
                public void onNo() {

                }
            });
            dialog.show();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both of these bus keys just close the screen; the values they carry are ignored.
        LiveDataBus.get().with("signing_completed",String.class).observe(OnlineSignActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                  finish();
            }
        });
        LiveDataBus.get().with("pageN",Integer.class).observe(OnlineSignActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                finish();
            }
        });
        // An incoming template never stays on the template tab: from tab 1 the pager jumps to tab
        // 0 and then hands it to the first fragment. On tab 2 it goes to the drafts fragment.
        LiveDataBus.get().with("new_model", NewTemplateBean.class).observe(this, new Observer<NewTemplateBean>() {
            @Override
            public void onChanged(NewTemplateBean model) {
               if(currentPage==1){
                   currentPage=0;
                   tablayoutMain.setCurrentTab(currentPage);
                   setSize(currentPage);
               }
                if(currentPage==0){
                    mInitiateSigningFragment.updateNewModel(model);
                } else if(currentPage==2){
                    mDraftsInitiateSigningFragment.updateNewModel(model);
                }
            }
        });
        // Unlike new_model, this does not switch tabs. It is dropped when the template tab is
        // showing or when the value is null.
        LiveDataBus.get().with("template", MyTemplateBean.class).observe(this, new Observer<MyTemplateBean>() {
                    @Override
                    public void onChanged(MyTemplateBean objectList) {
                        LogUtils.eTag("TEMPLATE--Online");
                        if(objectList==null)return;

                        if(currentPage == 0){
                            mInitiateSigningFragment.updateTemplate(objectList);
                        } else if(currentPage == 2){
                            mDraftsInitiateSigningFragment.updateTemplate(objectList);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.iv_back:
               if(needSave()){
                   CommonDialog dialog = new CommonDialog(mCtx, "提示",
                           "确定退出当前页面？", "确定");
                   dialog.setOnClickListener(new CommonDialog.OnClickListener() {
                       @Override
                       public void onOk() {
                           finish();
                       }

                       @Override
                       public void onNo() {

                       }
                   });
                   dialog.show();
               }else {
                   finish();
               }
               break;
           case R.id.ll_account:
               // The flag must be set before the fetch starts, since the callback reads it to
               // decide whether to open the picker.
               isClickAccount=true;
               getSubjectList();
               break;
       }
    }

    /**
     * Opens the picker on the current subject and the loaded list. The listener is attached after
     * show(), and a pick replaces subjectBean and updates all three fragments and the header, the
     * same way the fetch callback does.
     */
    private void showAccountDialog() {
        AccountDialog dialog = new AccountDialog(this, subjectBean, listSubject);
        dialog.setIsLunch(true);
        dialog.show();
        dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean item) {
                // 改变当前UI数据
                subjectBean = item;
                mInitiateSigningFragment.updateHost(subjectBean);
                mModelSigningFragment.updateHost(subjectBean);
                mDraftsInitiateSigningFragment.updateHost(subjectBean);
                tvAccount.setText(subjectBean.sujectName);
                tvSignNum.setText("鸿签次数:"+subjectBean.signNum);
            }
        });
    }

    /**
     * Only the first tab's state counts; unsaved work in the template or draft tab does not
     * trigger the exit prompt.
     */
    private boolean needSave() {
       return mInitiateSigningFragment.needSave();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other codes, a failed result or no data are ignored; any exception while
        // reading the contact is printed and nothing is posted.
        if (requestCode == 131 && resultCode == RESULT_OK && null != data) {
            try {
                // 获得Uri并解析,获取联系人姓名与电话号码
                Uri contactData = data.getData();
                //通过ContentProvider查询联系人数据
                ContentResolver resolver = getContentResolver();
                Cursor cursor = null;
                String name = null;
                String number = null;
                if (contactData != null) {
                    cursor = resolver.query(contactData, new String[]{"display_name", "data1"}, null, null, null);
                }
                // If the cursor has several rows, the last row wins, since each pass overwrites
                // name and number.
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex("display_name"));
                    number = cursor.getString(cursor.getColumnIndex("data1"));
                }
                cursor.close();
                //对手机号进行处理，去除空格和"-"分隔符
                if (number != null) {
                    // Dashes become spaces, then every space is removed. For example "138-0013
                    // 8000" turns into "13800138000".
                    number = number.replaceAll("-", " ");
                    number = number.replaceAll(" ", "");
                }
                //通过EventBus发送联系人数据
                ContactBean contact = new ContactBean(name, number);
                // The contact is broadcast, not passed to a fragment; receivers registered on the
                // default bus get it. The name or number may be null if the query found no rows.
                EventBus.getDefault().post(contact);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_online_sign;
    }
}
