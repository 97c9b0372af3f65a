/*
 * Covers the enterprise contract archive screens under Robolectric against canned server replies.
 * These are the folder list, opening a folder, archiving a contract into a folder, and searching
 * the archive by archived state. subject, fragment and folders are helpers shared by the tests.
 * ContractFileFragment is found at R.id.fragment, and its list's header holds the folder list.
 * Requests are inspected through the recorded bodies and query parameters. settle waits until a
 * condition holds as asynchronous replies arrive.
 */
package com.quaratra.dahongsign.ui.enterprise;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.entity.FolderBean;
import com.quaratra.dahongsign.ui.contract.beans.SingContractStateBean;
import com.quaratra.dahongsign.ui.sign.beans.SubjectBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** E5 the enterprise contract archive: folders, archiving into a folder, search. */
public class EnterpriseArchiveTest extends AppTest {

    /**
     * An enterprise subject with id "e1" and isAdmin "1", passed as the "ser" or "subject" extra.
     */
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
        // The folder list is the first child of the header layout of the contract list's adapter.
        return (RecyclerView) ((ViewGroup) ((BaseQuickAdapter<?, ?>) fragment.recyclerView.getAdapter()).getHeaderLayout()).getChildAt(0);
    }

    @Test
    public void archiveListsFoldersOpensOneAndSearches() {
        loggedIn();
        // The folder-level reply holds a single folder, f1.
        replies.put("/app/signDocumentation/archivedTypeLevel", "{\"code\":\"200\",\"result\":[{\"id\":\"f1\",\"typeName\":\"采购合同\"}]}");
        EnterPriseContractFileActivity screen = launch(EnterPriseContractFileActivity.class,
                new Intent(context(), EnterPriseContractFileActivity.class).putExtra("ser", subject()));
        RecyclerView folders = folders(fragment(screen));
        settle(() -> folders.getAdapter().getItemCount() == 1);
        row(folders, 0).performClick();
        Intent open = nextStarted(screen);
        assertEquals(EnterPriseContractFileSecondActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("f1", ((FolderBean) open.getSerializableExtra("folder")).id);
        // A folder opened from the root screen is given level 2.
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
        // An empty record list for the folder's own contracts, so the picker screen loads with
        // nothing in it.
        replies.put("/app/signDocumentation/archivedEnterprise", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        EnterPriseContractFolderActivity screen = launch(EnterPriseContractFolderActivity.class, new Intent(context(), EnterPriseContractFolderActivity.class)
                .putExtra("subject", subject()).putExtra("folder", folder).putExtra("contract", contract).putExtra("lev", 2));
        View archive = screen.findViewById(R.id.tv_folder);
        assertEquals(View.VISIBLE, archive.getVisibility());
        // A "500" reply with a message must toast that message and leave the picker open.
        replies.put("/app/signDocumentation/contractArchived", "{\"code\":\"500\",\"msg\":\"合同未完成\"}");
        archive.performClick();
        // The archive request body must name both the folder f1 and the contract c1.
        String sent = request("/app/signDocumentation/contractArchived").getBody().readUtf8();
        assertTrue(sent, sent.contains("f1") && sent.contains("c1"));
        settle(() -> "合同未完成".equals(Toasts.last()));
        assertFalse(screen.isFinishing());
        // A "200" reply closes the picker and toasts 存档成功.
        replies.put("/app/signDocumentation/contractArchived", "{\"code\":\"200\"}");
        archive.performClick();
        settle(screen::isFinishing);
        assertEquals("存档成功", Toasts.last());
    }

    @Test
    public void searchFromTheArchiveAndArchiveAContractFromTheResults() {
        loggedIn();
        EnterPriseContractFileActivity archive = launch(EnterPriseContractFileActivity.class,
                new Intent(context(), EnterPriseContractFileActivity.class).putExtra("ser", subject()));
        archive.findViewById(R.id.iv_search).performClick();
        ActivityController<EnterpriseFolderContractSearchActivity> searching =
                Robolectric.buildActivity(EnterpriseFolderContractSearchActivity.class, nextStarted(archive)).setup();
        EnterpriseFolderContractSearchActivity search = searching.get();
        ((EditText) search.findViewById(R.id.et_search)).setText("租房");
        // The counts reply: 2 archived and 1 not yet archived.
        replies.put("/app/signDocumentation/archivedEnterpriseNum", "{\"code\":\"200\",\"result\":{\"hasArchived\":2,\"noArchived\":1}}");
        replies.put("/app/signDocumentation/archivedEnterprise", "{\"code\":\"200\",\"result\":{\"records\":[{\"signContractId\":\"c1\","
                + "\"contractName\":\"租房合同\",\"signState\":\"3\",\"signStateTxt\":\"已失效\"}]}}");
        // The 待归档 tab searches the contracts not yet archived.
        CommonTabLayout tabs = search.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Accepts the list request whether or not it carries a query string.
        settle(() -> requests.stream().anyMatch(r -> r.getPath().startsWith("/app/signDocumentation/archivedEnterprise?") || r.getPath().equals("/app/signDocumentation/archivedEnterprise")));
        // The body is URL-encoded, so it is decoded before the search text is checked.
        // archivedType=0 selects contracts not yet archived.
        String sent = URLDecoder.decode(request("/app/signDocumentation/archivedEnterprise").getBody().readUtf8(), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("租房") && sent.contains("archivedType=0"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_content).getVisibility());
        // The tab title takes the noArchived count, 1, from the counts reply.
        settle(() -> "待归档(1)".equals(tabs.getTitleView(1).getText().toString()));
        RecyclerView results = ((FolderContractListFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragment)).recyclerView;
        settle(() -> results.getAdapter().getItemCount() == 1);
        View result = row(results, 0);
        assertEquals("租房合同", ((TextView) result.findViewById(R.id.item_title)).getText().toString());
        // A contract not yet archived offers 归档 on but_bottom_3.
        TextView archiveButton = result.findViewById(R.id.but_bottom_3);
        assertEquals(View.VISIBLE, archiveButton.getVisibility());
        assertEquals("归档", archiveButton.getText().toString());
        archiveButton.performClick();

        // The folder picker: the root lists the folders, a folder takes the contract.
        Intent pick = nextStarted(search);
        assertEquals(EnterPriseContractFolderActivity.class.getName(), pick.getComponent().getClassName());
        // The picker receives the chosen contract in the "contract" extra.
        assertEquals("c1", ((SingContractStateBean) pick.getSerializableExtra("contract")).signContractId);
        replies.put("/app/signDocumentation/archivedTypeLevel", "{\"code\":\"200\",\"result\":[{\"id\":\"f1\",\"typeName\":\"采购合同\"}]}");
        EnterPriseContractFolderActivity root = launch(EnterPriseContractFolderActivity.class, pick);
        RecyclerView folders = folders(fragment(root));
        settle(() -> folders.getAdapter().getItemCount() == 1);
        row(folders, 0).performClick();
        // Picking a folder in the picker starts another picker for that folder, titled with the
        // folder's name.
        EnterPriseContractFolderActivity folder = launch(EnterPriseContractFolderActivity.class, nextStarted(root));
        assertEquals("采购合同", ((TextView) folder.findViewById(R.id.tv_title)).getText().toString());
        replies.put("/app/signDocumentation/contractArchived", "{\"code\":\"200\"}");
        folder.findViewById(R.id.tv_folder).performClick();
        String archived = request("/app/signDocumentation/contractArchived").getBody().readUtf8();
        assertTrue(archived, archived.contains("f1") && archived.contains("c1"));
        settle(folder::isFinishing);
        assertEquals("存档成功", Toasts.last());

        // Recreated by the system, the screen keeps its one list, and the next search goes to it.
        searching.recreate();
        EnterpriseFolderContractSearchActivity again = searching.get();
        requests.clear();
        EditText box = again.findViewById(R.id.et_search);
        box.setText("租房");
        // The keyboard's search action starts a search, just as the tab click did.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        request("/app/signDocumentation/archivedEnterpriseNum");
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FolderContractListFragment).count());
    }
}
