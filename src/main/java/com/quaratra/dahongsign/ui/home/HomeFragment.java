/*
 * Home page fragment whose only behaviour is supplying the agentweb_error_page layout to
 * BaseFragment.
 */
package com.quaratra.dahongsign.ui.home;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseFragment;

/**
 * 描述：首页
 */

public class HomeFragment extends BaseFragment {


    @Override
    public int initLayoutId() {
        return R.layout.agentweb_error_page;
    }
}
