/*
 * Hosts EnterpriseFragment in R.id.fragment, adding it only when the container is empty, so a
 * recreated activity keeps the fragment the FragmentManager restored instead of gaining a second
 * one.
 */
package com.quaratra.dahongsign.ui.enterprise;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;

/**
 * 企业管理: hosts EnterpriseFragment, whose back button finishes this screen.
 */
public class EnterpriseActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise;
    }

    @Override
    protected void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, new EnterpriseFragment()).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
