package com.quaratra.dahongsign.ui.enterprise;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;

import org.junit.Test;

/** E5 the enterprise contract archive: folders, archiving into a folder, search. */
public class EnterpriseArchiveTest extends AppTest {

    static SubjectBean subject() {
        SubjectBean subject = new SubjectBean();
        subject.enterpriseId = "e1";
        subject.sujectName = "甲公司";
        subject.isAdmin = "1";
        return subject;
    }

    static ContractFileFragment fragment(AppCompatActivity screen) {
        return (ContractFileFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The folder list that the fragment puts above the contracts as the list's header. */
    static RecyclerView folders(ContractFileFragment fragment) {
        return (RecyclerView) ((ViewGroup) ((BaseQuickAdapter<?, ?>) fragment.recyclerView.getAdapter()).getHeaderLayout()).getChildAt(0);
    }

    @Test
    public void archiveListsFoldersOpensOneAndSearches() {
        loggedIn();
        replies.put("/app/signDocumentation/archivedTypeLevel", "{\"code\":\"200\",\"result\":[{\"id\":\"f1\",\"typeName\":\"采购合同\"}]}");
        EnterPriseContractFileActivity screen = launch(EnterPriseContractFileActivity.class,
                new Intent(context(), EnterPriseContractFileActivity.class).putExtra("ser", subject()));
        RecyclerView folders = folders(fragment(screen));
        settle(() -> folders.getAdapter().getItemCount() == 1);
        row(folders, 0).performClick();
        Intent open = nextStarted(screen);
        assertEquals(EnterPriseContractFileSecondActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("f1", ((FolderBean) open.getSerializableExtra("folder")).id);
        assertEquals(2, open.getIntExtra("lev", 0));
        screen.findViewById(R.id.iv_search).performClick();
        assertEquals(EnterpriseFolderContractSearchActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void archivingIntoAFolderShowsARefusalOrClosesThePicker() {
        loggedIn();
        FolderBean folder = new FolderBean();
        folder.id = "f1";
        folder.typeName = "采购合同";
        SingContractStateBean contract = new SingContractStateBean();
        contract.signContractId = "c1";
        replies.put("/app/signDocumentation/archivedEnterprise", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        EnterPriseContractFolderActivity screen = launch(EnterPriseContractFolderActivity.class, new Intent(context(), EnterPriseContractFolderActivity.class)
                .putExtra("subject", subject()).putExtra("folder", folder).putExtra("contract", contract).putExtra("lev", 2));
        View archive = screen.findViewById(R.id.tv_folder);
        assertEquals(View.VISIBLE, archive.getVisibility());
        replies.put("/app/signDocumentation/contractArchived", "{\"code\":\"500\",\"msg\":\"合同未完成\"}");
        archive.performClick();
        String sent = request("/app/signDocumentation/contractArchived").getBody().readUtf8();
        assertTrue(sent, sent.contains("f1") && sent.contains("c1"));
        settle(() -> "合同未完成".equals(Toasts.last()));
        assertFalse(screen.isFinishing());
        replies.put("/app/signDocumentation/contractArchived", "{\"code\":\"200\"}");
        archive.performClick();
        settle(screen::isFinishing);
        assertEquals("存档成功", Toasts.last());
    }
}
