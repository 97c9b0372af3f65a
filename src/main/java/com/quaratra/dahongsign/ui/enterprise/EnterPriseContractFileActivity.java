/*
 * Shows the enterprise contract archive, either at its root or inside one folder, depending on
 * whether the "folder" extra is present. initView reads the "ser" subject and the optional folder,
 * then sets the title and wires back and search. It then hands the subject, the folder id and
 * "lev" to a single ContractFileFragment.
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 合同归档, first level (extra "ser", the enterprise subject); EnterPriseContractFileSecondActivity
 * shows a folder (extras "folder" and "lev") with the same fragment.
 */
public class EnterPriseContractFileActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_contract_file;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        SubjectBean subject = (SubjectBean) getIntent().getSerializableExtra("ser");
        // A null folder means the root: the title falls back to "合同归档" and the fragment gets an
        // empty folder id.
        FolderBean folder = (FolderBean) getIntent().getSerializableExtra("folder");
        ((TextView) findViewById(R.id.tv_title)).setText(folder == null ? "合同归档" : folder.typeName);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_search).setOnClickListener(v -> IntentUtils.EnterpriseFolderContractSearchActivity(mCtx, subject));
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second one over it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            ContractFileFragment fragment = new ContractFileFragment(subject, folder == null ? "" : folder.id, getIntent().getIntExtra("lev", 1), false);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override
    protected void initData() {
    }
}
