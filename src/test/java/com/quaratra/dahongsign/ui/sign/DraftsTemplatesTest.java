/*
 * Exercises the sign screen's draft and template tabs and the my-templates picker against stubbed
 * replies. The tests cover saving a draft, resuming, launching and deleting a draft, launching
 * from a saved template once its open signatory slot is filled, the enterprise permission check,
 * and turning one of my templates into the contract. Each test opens the sign screen through the
 * helpers of OnlineSignTest and finds a tab fragment by its class. It reads what the app posted by
 * URL-decoding the recorded body.
 */
package com.quaratra.dahongsign.ui.sign;

import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.COMPANY;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.PERSON;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.addFileBy;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.fillSignatory;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.grantStorage;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.latestDialog;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.openSignScreen;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.pickContractFile;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.pullToRefresh;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.rowText;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.rows;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.started;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tab;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tap;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tapRow;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.webview.FaceWebActivity;
import com.quaratra.dahongsign.entity.WatermarkBean;
import com.quaratra.dahongsign.ui.my.MyTemplateListActivity;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;

import java.net.URLDecoder;

/** D2 drafts and D3 templates: the sign screen's draft and template tabs, and my templates. */
public class DraftsTemplatesTest extends AppTest {

    /**
     * The bus channels are static and outlive each test, so they are emptied first, as in
     * OnlineSignTest.
     */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        OnlineSignTest.resetBus();
    }

    /**
     * One draft row. The resume and delete tests expect its id d1 in the forms they post.
     */
    private static final String DRAFTS = "{\"code\":\"200\",\"result\":{\"records\":[{\"signContractId\":\"d1\","
            + "\"contractName\":\"租房合同\",\"updateTime\":\"2026-12-01\"}]}}";
    /**
     * The draft's detail has two signatories and no cc. The resumed form should therefore show two
     * signatory rows, its name and one file.
     */
    private static final String DRAFT = "{\"code\":\"200\",\"result\":{\"contractSigning\":{\"id\":\"d1\",\"contractName\":\"租房合同\","
            + "\"contractFileName\":\"租房合同.pdf\",\"contractFile\":\"/f/租房.pdf\",\"contractImg\":\"/i/租房.png\"},"
            + "\"signatories\":[{\"id\":\"s1\",\"signMode\":\"1\",\"signModeName\":\"手绘签名\",\"signUserPhone\":\"13800000000\","
            + "\"signUserName\":\"张三\",\"signType\":0,\"isReal\":\"1\",\"headImg\":\"h\"},{\"id\":\"s2\",\"signMode\":\"1\","
            + "\"signModeName\":\"手绘签名\",\"signUserPhone\":\"13900000001\",\"signUserName\":\"李四\",\"signType\":0,\"isReal\":\"1\",\"headImg\":\"h\"}],"
            + "\"ccSignatories\":[]}}";

    /**
     * Decodes the whole url-encoded body, so assertions can look for JSON fragments in plain text.
     * readUtf8 drains the body buffer, so each recorded request can be read this way only once.
     */
    private static String form(String path) throws Exception {
        return URLDecoder.decode(request(path).getBody().readUtf8(), "UTF-8");
    }

    /** Lets the looper clock run until the condition holds: the lists load by an animated pull-to-refresh. */
    @Test
    public void saveDraftFromNewTabReloadsDraftList() throws Exception {
        loggedIn();
        grantStorage();
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        // The upload reply supplies the stored path that the draft form must carry.
        replies.put("/upload/pdf2img/v3", "{\"code\":\"200\",\"result\":{\"filePath\":\"/f/借款.pdf\",\"imagePaths\":\"/i/借款.png\"}}");
        pickContractFile(sign, tab, "借款.pdf");
        waitFor(() -> rows(tab, R.id.recycler_view_file) == 1);

        replies.put("/app/contractSigning/addDraftContractSigning", "{\"code\":\"200\",\"msg\":\"保存成功\"}");
        // Clears the recorded requests, so the form read below comes from this tap and not from
        // earlier loads.
        requests.clear();
        tap(tab.findViewById(R.id.ll_drafts_faqi));
        String form = form("/app/contractSigning/addDraftContractSigning");
        // The contract name is the picked file's name without its extension.
        assertTrue(form, form.contains("\"contractFile\":\"/f/借款.pdf\"") && form.contains("\"contractName\":\"借款\""));
        assertTrue(form, form.contains("\"userPhone\":\"13800000000\""));
        // No end date was picked: the draft keeps none.
        assertTrue(form, form.contains("\"signEndTime\":\"\""));
        toast("保存成功");
        // The draft tab is told to reload its list.
        request("/app/contractSigning/queryDraftPageList");
    }

    @Test
    public void resumeDraftThenLaunchIt() throws Exception {
        loggedIn();
        // Stubbed before the screen opens: the draft tab fills its list without a pull, as the
        // wait below shows.
        replies.put("/app/contractSigning/queryDraftPageList", DRAFTS);
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, DraftsInitiateSigningFragment.class).getView();
        waitFor(() -> rows(tab, R.id.recycler_view) == 1);
        // The list page and the form page take turns: the form is not shown beside the list.
        assertTrue(tab.findViewById(R.id.recycler_view).isShown());
        assertFalse(tab.findViewById(R.id.et_contract_name).isShown());

        // A watermark made on the first tab's contract reaches this tab too: the draft is launched with its own file.
        LiveDataBus.get().with("watermark", WatermarkBean.class).setValue(new WatermarkBean("/f/wm.pdf", "/i/wm.png"));
        // Tapping the row asks for the draft's detail by its id. The form fills from that reply.
        replies.put("/app/contractSigning/reContractSignV2", DRAFT);
        tapRow(tab.findViewById(R.id.recycler_view), 0);
        assertTrue(form("/app/contractSigning/reContractSignV2").contains("signContractId=d1"));
        waitFor(() -> rows(tab, R.id.recycler_view_signatory) == 2);
        assertEquals("租房合同", ((TextView) tab.findViewById(R.id.et_contract_name)).getText().toString());
        assertEquals(1, rows(tab, R.id.recycler_view_file));
        // The sign options block becomes visible once the draft is resumed.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_sign).getVisibility());
        assertTrue(tab.findViewById(R.id.et_contract_name).isShown());
        assertFalse(tab.findViewById(R.id.recycler_view).isShown());

        replies.put("/app/contractPrestoreInfo/add", "{\"code\":\"200\",\"result\":\"NO7\"}");
        // Launching posts the prestore record. The form carries the draft's own file even though a
        // watermark was posted on the bus before.
        tap(tab.findViewById(R.id.tv_lunch));
        String form = form("/app/contractPrestoreInfo/add");
        assertTrue(form, form.contains("\"id\":\"d1\"") && form.contains("\"contractFile\":\"/f/租房.pdf\""));
        assertTrue(form, form.contains("\"signEndTime\":\"\""));
        Intent web = started(sign);
        assertEquals(FaceWebActivity.class.getName(), web.getComponent().getClassName());
        // The result of the prestore reply comes back as contractInfoNo in the web screen's URL.
        assertTrue(web.getStringExtra("URL").contains("contractInfoNo=NO7&signLaunchAction=1"));
    }

    @Test
    public void deleteDraftAfterConfirming() throws Exception {
        loggedIn();
        replies.put("/app/contractSigning/queryDraftPageList", DRAFTS);
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, DraftsInitiateSigningFragment.class).getView();
        waitFor(() -> rows(tab, R.id.recycler_view) == 1);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // tapRow also lays the list out. Without that, the holder lookup below finds nothing to
        // click.
        tapRow(list, 0);
        requests.clear();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        // The delete action asks for confirmation first. Nothing is posted until the dialog's ok
        // is clicked.
        latestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(form("/app/contractSigning/deleteContractSign").contains("signContractId=d1"));
        // Once the only row is gone, the list is empty and the empty view shows.
        waitFor(() -> rows(tab, R.id.recycler_view) == 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.empty_view).getVisibility());
    }

    private static final String TEMPLATES = "{\"code\":\"200\",\"result\":{\"records\":[{\"id\":\"m1\",\"contractName\":\"采购模板\","
            + "\"updateTime\":\"2026-12-01\",\"updateName\":\"张三\"}]}}";
    /**
     * Two signatory slots and one enclosure. The second slot is the open one, and the toast names
     * it by its signatoryName. endTimeType 3 leaves the end date to the user.
     */
    private static final String TEMPLATE = "{\"code\":\"200\",\"result\":{\"id\":\"m1\",\"contractName\":\"采购模板\","
            + "\"contractFileName\":\"采购模板.pdf\",\"contractFile\":\"/f/m1.pdf\",\"contractImg\":\"/i/m1.png\",\"endTimeType\":\"3\","
            + "\"enclosure\":\"/f/a.pdf\",\"enclosureName\":\"附件A\",\"contractModelSignatorys\":["
            + "{\"sginCategory\":\"1\",\"joinNeed\":\"2\",\"signType\":0,\"signMode\":\"1\",\"signModeName\":\"手绘签名\",\"signatoryName\":\"甲方\"},"
            + "{\"sginCategory\":\"1\",\"joinNeed\":\"0\",\"signType\":0,\"signMode\":\"1\",\"signModeName\":\"手绘签名\",\"signatoryName\":\"乙方\"}]}}";

    @Test
    public void launchFromSavedTemplateAfterFillingItsOpenSlot() throws Exception {
        loggedIn();
        UserUtils.getInstance().saveUserName("张三");
        replies.put("/app/contractModel/list", TEMPLATES);
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, ModelSigningFragment.class).getView();
        // The template list is loaded through the refresh listener, which pullToRefresh calls
        // directly.
        pullToRefresh(tab.findViewById(R.id.refresh_layout));
        waitFor(() -> rows(tab, R.id.recycler_view) == 1);
        // List mode shows the search field and hides the contract form. Picking a template swaps
        // the two.
        assertTrue(tab.findViewById(R.id.et_search).isShown());
        assertFalse(tab.findViewById(R.id.et_contract_name).isShown());

        replies.put("/app/contractModel/queryById", TEMPLATE);
        tapRow(tab.findViewById(R.id.recycler_view), 0);
        waitFor(() -> rows(tab, R.id.recycler_view_signatory) == 2);
        assertTrue(tab.findViewById(R.id.et_contract_name).isShown());
        assertFalse(tab.findViewById(R.id.et_search).isShown());
        assertEquals("采购模板", ((TextView) tab.findViewById(R.id.et_contract_name)).getText().toString());
        // The template's enclosure fills the enclosure list with one row.
        assertEquals(1, rows(tab, R.id.recycler_view_enclosure));

        // The template's open slot must be filled first: it is named by its label.
        tap(tab.findViewById(R.id.tv_ok));
        // Launching is refused while the open slot is empty, and no prestore request is made yet.
        toast("请添加乙方");
        // Tapping the open slot opens the add-signatory dialog, which is filled in as a person.
        tapRow(tab.findViewById(R.id.recycler_view_signatory), 1);
        fillSignatory("李四", "13900000001", null);
        // Stubbed before the second launch tap, so that tap's post has its reply.
        replies.put("/app/contractPrestoreInfo/add", "{\"code\":\"200\",\"result\":\"NO9\"}");
        waitFor(() -> rowText(tab.findViewById(R.id.recycler_view_signatory), 1).contains("李四"));
        tap(tab.findViewById(R.id.tv_ok));
        String form = form("/app/contractPrestoreInfo/add");
        // The form links back to the template by contractModelId and keeps its enclosure name.
        assertTrue(form, form.contains("\"contractModelId\":\"m1\"") && form.contains("\"enclosureName\":\"附件A\""));
        assertTrue(form, form.contains("\"userName\":\"李四\""));
        // The template leaves the end date to the user (endTimeType 3), who picked none.
        assertTrue(form, form.contains("\"signEndTime\":\"\""));
        String url = started(sign).getStringExtra("URL");
        // A template launch opens a different web page than a file launch. It carries the user id
        // and the new contract number.
        assertTrue(url, url.contains("/copilot/index.html#/temp-launch?userId=u1&contractInfoNo=NO9"));
    }

    @Test
    public void enterpriseTemplateNeedsTheSigningPermission() {
        loggedIn();
        replies.put("/app/contractModel/list", TEMPLATES);
        // The company subject is what brings in the permission check here.
        OnlineSignActivity sign = openSignScreen(COMPANY);
        View tab = tab(sign, ModelSigningFragment.class).getView();
        ((androidx.viewpager.widget.ViewPager) sign.findViewById(R.id.viewPager)).setCurrentItem(1);
        pullToRefresh(tab.findViewById(R.id.refresh_layout));
        waitFor(() -> rows(tab, R.id.recycler_view) == 1);
        // The refusal comes on the row tap itself, so the template detail is never fetched.
        tapRow(tab.findViewById(R.id.recycler_view), 0);
        toast("权限不足，请联系管理员");
        // The absence of any detail request shows that the check ran before the fetch.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().startsWith("/app/contractModel/queryById")));
    }

    @Test
    public void pickOneOfMyTemplatesAsTheContract() {
        loggedIn();
        grantStorage();
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        // Choosing the template option from the add-file dialog opens the my-templates screen. Its
        // intent is returned to launch by hand.
        Intent open = addFileBy(sign, tab, R.id.dialog_take_template, MyTemplateListActivity.class);

        // A template bought from a lawyer: its row shows the lawyer.
        replies.put("/app/signUserModel/list", "{\"code\":\"200\",\"result\":{\"records\":[{\"modelName\":\"劳动合同.docx\","
                + "\"modelFile\":\"/f/劳动.docx\",\"modelImgUrls\":\"/i/劳动.png\",\"isBuy\":\"1\",\"lawyerName\":\"王律师\","
                + "\"lawyerHeadImg\":\"/h/王.png\"}]}}");
        // Launched with the intent from the first tab, so the pick is handed back to that tab.
        MyTemplateListActivity mine = launch(MyTemplateListActivity.class, open);
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        pullToRefresh(mine.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        String row = rowText(list, 0);
        // With isBuy set, the row shows the paid label and the lawyer's name.
        assertTrue(row, row.contains("劳动合同.docx") && row.contains("王律师") && row.contains("付费模板"));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_lawyer).getVisibility());
        tapRow(list, 0);
        // Tapping a row picks it and finishes the picker at once, with no confirm step.
        assertTrue(mine.isFinishing());
        waitFor(() -> rows(tab, R.id.recycler_view_file) == 1);
        // The contract name drops the .docx extension of the template's file name.
        assertEquals("劳动合同", ((TextView) tab.findViewById(R.id.et_contract_name)).getText().toString());
    }
}
