/*
 * Lets the user pick a target folder, one level per screen, either to move a folder or to archive
 * a contract. initView reads the subject, the current folder and "lev" (default 1). At the root
 * the folder is null, giving folder id "" and the title "选择文件夹". It then hosts a
 * ContractFileFragment built with true as its fourth argument. initListener closes this screen
 * when "folder_success" carries "1".
 */
package com.quaratra.dahongsign.ui.enterprise;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.BaseActivity;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Folder picker: archives the "contract" extra, or moves the "move_folder" extra, into a folder
 * ("subject", "folder" null at the root, "lev"). Every picker level closes once it is done
 * ("folder_success" "1").
 */
public class EnterPriseContractFolderActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_enterprise_contract_folder;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        SubjectBean subject = (SubjectBean) getIntent().getSerializableExtra("subject");
        FolderBean folder = (FolderBean) getIntent().getSerializableExtra("folder");
        FolderBean moveFolder = (FolderBean) getIntent().getSerializableExtra("move_folder");
        int lev = getIntent().getIntExtra("lev", 1);
        String folderId = folder == null ? "" : folder.id;
        ((TextView) findViewById(R.id.tv_title)).setText(folder == null ? "选择文件夹" : folder.typeName);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            // When both "move_folder" and "contract" are set, the move wins. The explicit cast
            // selects the contract overload of the constructor, and a missing "contract" extra
            // passes null.
            ContractFileFragment fragment = moveFolder != null
                    ? new ContractFileFragment(subject, folderId, lev, true, moveFolder)
                    : new ContractFileFragment(subject, folderId, lev, true, (SingContractStateBean) getIntent().getSerializableExtra("contract"));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        LiveDataBus.get().with("folder_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any other value, null included, is ignored, since TextUtils.equals accepts null.
                if (TextUtils.equals("1", s)) {
                    finish();
                }
            }
        });
    }
}
