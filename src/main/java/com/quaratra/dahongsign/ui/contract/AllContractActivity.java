/*
 * Shows one contract list for a position taken from the intent (2, 4 and 6 set the title), with a
 * subject/account picker, a slide-in search bar and a sign-state filter. A single
 * ContractNewListFragment is created once a subject is known: at once when the intent carries a
 * SubjectBean, otherwise after getSubjectList picks the first subject returned. Search text and
 * filter state are kept in signState and searchStr and always pushed together through
 * setFilterHome, while a newly picked subject goes through setEnterpriseId. LiveDataBus messages
 * can reload the subjects or reveal the top bar, and onResume broadcasts the position once the
 * list was created from the request.
 */
package com.quaratra.dahongsign.ui.contract;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.dialog.ContractFilterPopupWindow;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.dialog.account.AccountPopupWindow;
import com.quaratra.dahongsign.entity.ContractStateBean;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.net.http.HttpUtils;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AllContractActivity extends BaseActivity {
    /**
     * Id of the selected subject, copied from subjectBean by setData and handed to the fragment.
     */
    String enterpriseId;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.fragment)
    public FragmentContainerView fragment;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.iv_filter)
    public ImageView ivFilter;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    /**
     * The only list fragment. It stays null until initFragment runs, which is why most callers
     * check it before filtering.
     */
    private ContractNewListFragment mFragment;
    /**
     * The intent extra "position" (0 when absent). It picks the title and is sent both to the
     * subject request and to the fragment.
     */
    private int mPosition;
    /**
     * Filter states from getSignStateList. It stays null until that request returns code "200",
     * and until then the filter button does nothing.
     */
    private List<ContractStateBean> mStateBeanList;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    private SubjectBean subjectBean;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<SubjectBean> listSubject = new ArrayList<>();
    /**
     * Turns false only when getSubjectList itself creates the fragment, which enables the onResume
     * broadcast.
     */
    private boolean isFirst = true;
    /**
     * Set in onDestroy so a late network callback cannot add the fragment to a destroyed activity.
     */
    private boolean isDestroyed = false;
    /**
     * Empty means no state filter; otherwise it holds the state string of the chosen entry in
     * mStateBeanList.
     */
    private String signState = "";
    private String searchStr = "";
    /**
     * -1 means no state is chosen; any other value is an index into mStateBeanList.
     */
    private int signStatePos = -1;

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        this.tvTitle.setText("我发起的");
        this.tvAccount.setVisibility(View.GONE);
        this.mPosition = getIntent().getIntExtra("position", 0);
        // Any position other than 2, 4 or 6 keeps the default title and a visible filter icon.
        if (this.mPosition == 2) {
            this.tvTitle.setText("我发起的");
        } else if (this.mPosition == 4) {
            this.tvTitle.setText("待我签署");
            this.ivFilter.setVisibility(View.GONE);
        } else if (this.mPosition == 6) {
            this.tvTitle.setText("签署完成");
            this.ivFilter.setVisibility(View.GONE);
        }
        // With a subject passed in, the list starts immediately; otherwise it waits for
        // getSubjectList to choose one.
        this.subjectBean = (SubjectBean) getIntent().getSerializableExtra("SubjectBean");
        if (this.subjectBean != null) {
            initFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst only becomes false on the request path, so when the subject came through the
        // intent this never posts.
        if (!this.isFirst) {
            LiveDataBus.get().with("contract_position", Integer.class).postValue(this.mPosition);
        }
    }

    private void initFragment() {
        // setData has to run first because it fills enterpriseId, which the fragment constructor
        // takes; subjectBean must be non-null here.
        setData();
        this.mFragment = new ContractNewListFragment(this.mPosition, this.enterpriseId, 1);
        addFragment(this.mFragment);
    }

    private void addFragment(Fragment fragment) {
        // initFragment can be reached from a network callback, so the add is skipped once the
        // activity is destroyed; commitAllowingStateLoss lets it proceed even after state has been
        // saved.
        if (this.isDestroyed) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.isDestroyed = true;
    }

    @Override
    protected void initData() {
        // The two requests are independent, and either may finish first.
        getSubjectList(this.mPosition);
        getSignStateList();
    }

    private void getSignStateList() {
        HttpUtils.getSignState(new JsonCallback<BaseEntity<List<ContractStateBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<ContractStateBean>>> response) {
                // Only an HTTP success with code "200" stores the list. Other codes are dropped
                // without a message, and an HTTP failure shows its message as a toast.
                if (response.isSuccessful()) {
                    BaseEntity<List<ContractStateBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        AllContractActivity.this.mStateBeanList = body.getResult();
                        return;
                    }
                    return;
                }
                ToastUtils.showShort(response.message());
            }

            @Override
            public void onError(Response<BaseEntity<List<ContractStateBean>>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        LiveDataBus.get().with("refresh", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                if (TextUtils.equals("100", str)) {
                }
            }
        });
        LiveDataBus.get().with("refresh_subject", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // The message "1" reloads the subjects, which refreshes the account label through
                // setData without recreating the fragment.
                if (TextUtils.equals(str, "1")) {
                    AllContractActivity.this.getSubjectList(AllContractActivity.this.mPosition);
                }
            }
        });
        LiveDataBus.get().with("show_subject", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // The posted number is ignored; the top bar appears only when the current
                // subject's enterpriseId is "-1".
                if (AllContractActivity.this.subjectBean != null && TextUtils.equals(AllContractActivity.this.subjectBean.enterpriseId, "-1")) {
                    AllContractActivity.this.rlTop.setVisibility(View.VISIBLE);
                }
            }
        });
        this.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key stores the text and reapplies it with the current state filter.
                // Returning false leaves the action unconsumed, while every other action returns
                // true.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    AllContractActivity.this.searchStr = AllContractActivity.this.etContent.getText().toString();
                    if (AllContractActivity.this.mFragment != null) {
                        AllContractActivity.this.mFragment.setFilterHome(AllContractActivity.this.signState, AllContractActivity.this.searchStr);
                    }
                    return false;
                }
                return true;
            }
        });
        this.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                // Gaining focus shows Cancel; losing it closes the search bar and reapplies the
                // filters.
                if (z) {
                    AllContractActivity.this.tvCancel.setVisibility(View.VISIBLE);
                } else {
                    AllContractActivity.this.showAddEnterprise();
                }
            }
        });
        this.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field resets searchStr but does not requery, so the list updates on
                // the next search, clear or loss of focus.
                if (TextUtils.isEmpty(editable.toString())) {
                    AllContractActivity.this.searchStr = "";
                    AllContractActivity.this.ivClear.setVisibility(View.GONE);
                    return;
                }
                AllContractActivity.this.ivClear.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showAddEnterprise() {
        // Hides the keyboard and drops focus before sliding the bar out, then applies the current
        // signState and searchStr.
        KeyboardUtils.hideSoftInput(this);
        this.etContent.clearFocus();
        exitAnimal();
        if (this.mFragment != null) {
            this.mFragment.setFilterHome(this.signState, this.searchStr);
        }
    }

    @OnClick({R.id.iv_filter, R.id.iv_search, R.id.iv_back, R.id.tv_cancel, R.id.iv_clear, R.id.tv_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_clear:
                // setText("") also triggers afterTextChanged, which hides the clear icon; the list
                // is requeried at once with an empty search but keeps the state filter.
                this.etContent.setText("");
                this.searchStr = "";
                if (this.mFragment != null) {
                    this.mFragment.setFilterHome(this.signState, "");
                }
                return;
            case R.id.iv_filter:
                // The filter popup opens only after the state list has loaded and is non-empty.
                if (this.mStateBeanList != null && this.mStateBeanList.size() > 0) {
                    showFilterPop();
                    return;
                }
                return;
            case R.id.iv_search:
                showSearch();
                return;
            case R.id.tv_account:
                // When no subjects are loaded yet, a tap reloads them instead of opening the
                // popup; a second tap is needed once they arrive.
                if (this.listSubject != null && this.listSubject.size() != 0) {
                    showAccountPop();
                    return;
                } else {
                    getSubjectList(this.mPosition);
                    return;
                }
            case R.id.tv_cancel:
                // The text is emptied before showAddEnterprise, so the filters it applies use a
                // searchStr that may still hold the last submitted search.
                this.etContent.setText("");
                showAddEnterprise();
                return;
            default:
                return;
        }
    }

    private void showSearch() {
        enterAnimal();
        this.llSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Slides llSearch in from one screen width to the right over 500 ms; on a 1080 px wide screen,
     * translationX goes from 1080 to 0.
     */
    private void enterAnimal() {
        int width = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.llSearch, "translationX", width, 0.0f);
        animator.setDuration(500L);
        animatorSet.play(animator);
        animatorSet.start();
    }

    private void exitAnimal() {
        // Reverse of enterAnimal, from 0 to the screen width. The bar stays VISIBLE and simply
        // rests off screen.
        int width = ScreenUtils.getAppScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translation = ObjectAnimator.ofFloat(this.llSearch, "translationX", 0.0f, width);
        translation.setDuration(500L);
        animatorSet.play(translation);
        animatorSet.start();
    }

    private void showFilterPop() {
        ContractFilterPopupWindow dialog = new ContractFilterPopupWindow(this, this.signStatePos, this.mStateBeanList);
        dialog.setOnCheckListener(new ContractFilterPopupWindow.OnCheckListener() {
            @Override
            public void onCheck(int pos) {
                // The icon is updated first. Position -1 clears the state, and any other position
                // reads that entry's state, so it must be a valid index into mStateBeanList.
                AllContractActivity.this.signStatePos = pos;
                AllContractActivity.this.setFilterIcon();
                if (AllContractActivity.this.signStatePos == -1) {
                    AllContractActivity.this.signState = "";
                } else {
                    AllContractActivity.this.signState = AllContractActivity.this.mStateBeanList.get(AllContractActivity.this.signStatePos).state;
                }
                if (AllContractActivity.this.mFragment != null) {
                    AllContractActivity.this.mFragment.setFilterHome(AllContractActivity.this.signState, AllContractActivity.this.searchStr);
                }
            }
        });
        dialog.showAsDropDown(this.llTop);
    }

    private void setFilterIcon() {
        // A black icon means no state filter and a red one means a state is active.
        if (this.signStatePos == -1) {
            this.ivFilter.setImageResource(R.mipmap.filter_black);
        } else {
            this.ivFilter.setImageResource(R.mipmap.filter_red_42);
        }
    }

    private void showAccountPop() {
        SubjectBean subjectBean = this.subjectBean;
        if (subjectBean != null) {
            // Marks the current subject as checked before the popup gets it, so it can show as
            // selected.
            subjectBean.isCheck = true;
        }
        AccountPopupWindow dialog = new AccountPopupWindow(this, this.subjectBean, this.listSubject, 1);
        dialog.setOnCheckListener(new AccountDialog.OnCheckListener() {
            @Override
            public void onCheck(SubjectBean bean) {
                // Picking a subject updates the label and the fragment's enterpriseId, but the
                // search and state filters stay as they were.
                AllContractActivity.this.subjectBean = bean;
                AllContractActivity.this.setData();
                AllContractActivity.this.mFragment.setEnterpriseId(AllContractActivity.this.enterpriseId);
            }
        });
        dialog.showAsDropDown(this.llTop);
    }

    private void setData() {
        // Requires a non-null subjectBean. The label is the name with the count in parentheses:
        // name "A" and toSignNum 3 give "A(3)".
        this.enterpriseId = this.subjectBean.enterpriseId;
        this.tvAccount.setVisibility(View.VISIBLE);
        this.tvAccount.setText(this.subjectBean.sujectName + "(" + this.subjectBean.toSignNum + ")");
    }

    private void getSubjectList(int position) {
        // The loading dialog is dismissed in both onSuccess and onError, so it never stays up
        // after the request.
        this.mLoading.show();
        HttpUtils.launchSignSubjectList(position, new JsonCallback<BaseEntity<List<SubjectBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<SubjectBean>>> response) {
                AllContractActivity.this.disMissDialog();
                if (response.isSuccessful()) {
                    BaseEntity<List<SubjectBean>> body = response.body();
                    if (TextUtils.equals("200", body.getCode())) {
                        AllContractActivity.this.listSubject = body.getResult();
                        // An existing selection is swapped for the fresh entry with the same
                        // enterpriseId, keeping the old object if none matches, and only the label
                        // is refreshed. With no selection yet, the first subject is chosen and the
                        // fragment is created; an empty or null list leaves the screen without a
                        // fragment.
                        if (AllContractActivity.this.subjectBean != null) {
                            for (int i = 0; i < AllContractActivity.this.listSubject.size(); i++) {
                                if (TextUtils.equals(AllContractActivity.this.subjectBean.enterpriseId, AllContractActivity.this.listSubject.get(i).enterpriseId)) {
                                    AllContractActivity.this.subjectBean = AllContractActivity.this.listSubject.get(i);
                                    break;
                                }
                            }
                            AllContractActivity.this.setData();
                        } else if (AllContractActivity.this.listSubject != null && AllContractActivity.this.listSubject.size() > 0) {
                            AllContractActivity.this.subjectBean = AllContractActivity.this.listSubject.get(0);
                            AllContractActivity.this.isFirst = false;
                            AllContractActivity.this.initFragment();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseEntity<List<SubjectBean>>> response) {
                super.onError(response);
                AllContractActivity.this.disMissDialog();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_all_contract;
    }
}
