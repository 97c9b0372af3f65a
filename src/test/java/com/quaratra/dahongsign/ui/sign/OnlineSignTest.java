/*
 * Drives the sign screen's first tab under Robolectric against a stubbed server: each test fills
 * the inherited replies map with canned JSON keyed by request path, opens screens with launch,
 * taps views, and then reads back what the app sent with request(path) and what it started with
 * nextStarted or started. The static helpers are shared by the tests and are package-visible so
 * other tests in the package can call them. State outlives a test in static fields (the
 * LiveDataBus map, SecondClickUtils and ButterKnife click guards), so the helpers reset it before
 * they rely on it. The usual order is loggedIn, stub replies, open the screen, act, then assert on
 * the recorded form body and the next started intent.
 */
package com.quaratra.dahongsign.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.account.AccountDialog;
import com.quaratra.dahongsign.base.webview.FaceWebActivity;
import com.quaratra.dahongsign.ui.file.FileChooseActivity;
import com.quaratra.dahongsign.ui.my.VerifyActivity;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

/** D1, D4, D6: the sign screen's first tab, from the subject to the launch. */
public class OnlineSignTest extends AppTest {

    /**
     * One enterprise subject, marked admin and default, with five signings left and enterprise id
     * e1, which later surfaces as signEnterpriseId and in the launch URL; keys such as sujectName
     * are spelled as the app parses them.
     */
    static final String COMPANY = "{\"code\":\"200\",\"result\":[{\"sujectName\":\"甲公司\",\"sujectType\":\"1\","
            + "\"enterpriseId\":\"e1\",\"isAdmin\":\"1\",\"signNum\":\"5\",\"defaultSubject\":\"1\"}]}";
    /**
     * One personal default subject of type 2 with three signings and no enterprise id, so the
     * folder row stays hidden for it.
     */
    static final String PERSON = "{\"code\":\"200\",\"result\":[{\"sujectName\":\"张三\",\"sujectType\":\"2\","
            + "\"signNum\":\"3\",\"defaultSubject\":\"1\"}]}";
    /**
     * Exactly one personal and one enterprise seal mode, and empty top-contact lists, so no
     * contacts are preset.
     */
    static final String MODES = "{\"code\":\"200\",\"result\":{\"personalMode\":[{\"id\":\"1\",\"sealTypeName\":\"手绘签名\"}],"
            + "\"enterpriseMode\":[{\"id\":\"3\",\"sealTypeName\":\"企业章\"}],\"personalTopContacts\":[],\"enterpriseTopContacts\":[]}}";

    /**
     * The bus and the guards are static: screens of earlier tests (never destroyed) would still get this test's
     * posts, so each test starts on fresh channels.
     */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        // Kept in a static helper so other test classes can clear the same channels.
        resetBus();
    }

    /**
     * Empties the private map held by the LiveDataBus singleton, dropping every channel and the
     * observers earlier screens attached to it.
     */
    static void resetBus() throws ReflectiveOperationException {
        // Found by field name through reflection: a rename makes getDeclaredField throw and the
        // test fail before it starts.
        Field bus = com.quaratra.dahongsign.utils.LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((java.util.Map<?, ?>) bus.get(com.quaratra.dahongsign.utils.LiveDataBus.get())).clear();
    }

    /** The end of a pull on the list: the listener the screen set runs (the pull animation can't run here). */
    static void pullToRefresh(View refreshLayout) {
        try {
            // The listener lives in a private field; if the screen never set one, the cast
            // succeeds on null and onRefresh throws a NullPointerException.
            Field listener = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
            listener.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) listener.get(refreshLayout))
                    .onRefresh((com.scwang.smart.refresh.layout.SmartRefreshLayout) refreshLayout);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion failures, so callers need no throws clause.
            throw new AssertionError(e);
        }
        // A wait whose condition holds at once, used here as after each tap to let the work the
        // refresh posted run before the caller checks the list.
        waitFor(() -> true);
    }

    /** The server's subjects, seal modes and empty template and draft lists. */
    static void serverLists(String subjects) {
        // Plain put replaces any earlier subject and mode reply, while putIfAbsent keeps a
        // template or draft list a test stubbed before calling.
        replies.put("/app/signUsers/getSubjectList", subjects);
        replies.put("/app/contractSigning/signModeListV2", MODES);
        replies.putIfAbsent("/app/contractModel/list", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        replies.putIfAbsent("/app/contractSigning/queryDraftPageList", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
    }

    /** The sign screen as MainActivity's add button opens it, with the server's subject list. */
    static OnlineSignActivity openSignScreen(String subjects) {
        serverLists(subjects);
        // isReal 1 lets the app's real-name check on each added signatory pass, which
        // fillSignatory waits for.
        replies.put("/app/contractSigning/signUserOrEnterpriseIsReal", "{\"code\":\"200\",\"result\":{\"isReal\":1}}");
        OnlineSignActivity activity = launch(OnlineSignActivity.class, new Intent(context(), OnlineSignActivity.class));
        TextView account = activity.findViewById(R.id.tv_account);
        // The account label filling in shows the subject list reply was handled; opening further
        // dialogs before that would act on an empty subject.
        waitFor(() -> account.getText().length() > 0);
        // Confirms the screen asked for the seal modes before the test starts tapping.
        request("/app/contractSigning/signModeListV2");
        waitFor(() -> true);
        return activity;
    }

    /**
     * Unchecked cast is sound because isInstance was checked first.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type; with none, the failure message is the
        // missing class's simple name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** A tap, past the screens' guard against double taps. */
    static void tap(View view) {
        try {
            // Zeroing the last click time makes the next tap look far from any earlier one, so the
            // double-tap guard never swallows it.
            Field last = SecondClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // ButterKnife's guard is static too, and a test that stops early leaves it shut.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick returns true only when the view has a click listener, so tapping an inert
        // view fails here.
        assertTrue(view.performClick());
        waitFor(() -> true);
    }

    /** The app as the system knows it, so that the storage manager check finds its package. */
    static void grantStorage() {
        // Grants permissions first, then registers the external storage path, otherwise the
        // chooser's storage check would not find the app's directory.
        grantAll();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /** The latest toast's words (the app's toasts carry them in their own view). */
    static String latestToast() {
        // Null when no toast was shown since the last reset.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with a custom view has no plain text, so its TextViews are read instead.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textsOf(toast.getView());
    }

    /**
     * Depth-first concatenation without separators: a layout holding TextViews reading a and b
     * yields ab; a view that is neither a TextView nor a group yields an empty string.
     */
    static String textsOf(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    static void toast(String text) {
        try {
            // Compares against the latest toast only, so an earlier matching toast followed by
            // another one does not pass.
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            // Rethrown with the actual text so a mismatch names both strings.
            throw new AssertionError("expected toast " + text + " but was " + latestToast());
        }
    }

    /** The screen the activity started, once the reply that starts it has been handled. */
    static Intent started(Activity from) {
        // A one-element array carries the result out of the lambda, which can't assign a local.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** The first tab's 添加文件 dialog, one of its choices, and the screen that choice opens. */
    static Intent addFileBy(Activity sign, View tab, int choice, Class<? extends Activity> screen) {
        tap(tab.findViewById(R.id.ll_add_file));
        // The dialog is shown asynchronously; waiting on the choice's view also rules out an older
        // dialog still being the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(choice) != null);
        // The choice is clicked directly, not with tap, as the dialog's own click handler is used.
        latestDialog().findViewById(choice).performClick();
        // No wait: the choice is expected to start its screen synchronously, and the class check
        // fails with a null pointer if it didn't.
        Intent open = nextStarted(sign);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /**
     * Depth-first in child order, returning the first TextView whose text equals the string
     * exactly; contentEquals lets styled text match too; null when nothing matches.
     */
    static View textIn(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textIn(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapRow(RecyclerView list, int position) {
        // Measures 1000 wide and at most 2000 tall then lays out, because a RecyclerView binds no
        // holders until laid out and findViewHolderForAdapterPosition would return null; rows
        // beyond that height still return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        waitFor(() -> true);
    }

    /**
     * Same layout step; a row that is not bound gives an empty string instead of failing, so it
     * can sit inside a waitFor.
     */
    static String rowText(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : textsOf(holder.itemView);
    }

    /**
     * Counts adapter items, which includes rows not laid out.
     */
    static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Fills the add-signatory dialog's personal or enterprise form and confirms it. */
    static void fillSignatory(String name, String phone, String enterprise) {
        Dialog dialog = latestDialog();
        // A null enterprise selects the personal form's fields; otherwise the name goes into the
        // admin field.
        if (enterprise == null) {
            ((TextView) dialog.findViewById(R.id.dialog_personal_name)).setText(name);
            ((TextView) dialog.findViewById(R.id.dialog_personal_tel)).setText(phone);
        } else {
            ((TextView) dialog.findViewById(R.id.dialog_enterprise_admin)).setText(name);
            ((TextView) dialog.findViewById(R.id.dialog_enterprise_tel)).setText(phone);
            ((TextView) dialog.findViewById(R.id.dialog_enterprise_name)).setText(enterprise);
        }
        // Clears the log so the request check below finds the check made by this confirm, not one
        // from opening the screen.
        requests.clear();
        dialog.findViewById(R.id.dialog_sure).performClick();
        request("/app/contractSigning/signUserOrEnterpriseIsReal");
        // The dialog closes only once the check reply is handled, so rows can be counted after
        // this.
        waitFor(() -> !dialog.isShowing());
    }

    /** A contract file on the device, picked through the file screen the first tab opens. */
    static void pickContractFile(Activity sign, View tab, String name) throws IOException {
        // Writes a small file starting with a PDF header at the storage root, where the chooser
        // lists it.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        Intent open = addFileBy(sign, tab, R.id.dialog_choose_file, FileChooseActivity.class);
        FileChooseActivity chooser = launch(FileChooseActivity.class, open);
        RecyclerView files = chooser.findViewById(R.id.recycler_view);
        // Expects exactly one listed file; tapping row 0 would pick another file if more were
        // present.
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        tapRow(files, 0);
        chooser.findViewById(R.id.tv_ok).performClick();
        // Finishing shows the chooser accepted the choice and handed it back.
        assertTrue(chooser.isFinishing());
    }

    /**
     * Full launch as an enterprise subject: upload a file, add a person, an enterprise and a copy
     * recipient, pick an end date and folder, then check the submitted form and the signing page
     * opened.
     */
    @Test
    public void launchFromFileWithSignatoriesCcEndDateAndFolder() throws Exception {
        loggedIn();
        grantStorage();
        OnlineSignActivity sign = openSignScreen(COMPANY);
        // Five comes from the subject's signNum.
        assertEquals("鸿签次数:5", ((TextView) sign.findViewById(R.id.tv_sign_num)).getText().toString());
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        // The single row is the user's own subject, listed before any added signatory.
        assertEquals(1, rows(tab, R.id.recycler_view_signatory));
        // The folder row shows because the default subject is an enterprise.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_folder).getVisibility());

        replies.put("/upload/pdf2img/v3", "{\"code\":\"200\",\"result\":{\"filePath\":\"/f/采购合同.pdf\",\"imagePaths\":\"/i/1.png\"}}");
        pickContractFile(sign, tab, "采购合同.pdf");
        RecordedRequest upload = request("/upload/pdf2img/v3");
        // The multipart upload carries the file name.
        assertTrue(upload.getBody().readUtf8().contains("采购合同.pdf"));
        waitFor(() -> rows(tab, R.id.recycler_view_file) == 1);
        // The contract name is the file name less its extension, and the add-file row hides once
        // one file is in.
        assertEquals("采购合同", ((TextView) tab.findViewById(R.id.et_contract_name)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_add_file).getVisibility());

        tap(tab.findViewById(R.id.ll_add_person));
        fillSignatory("李四", "13900000001", null);
        // Two rows: the preset user plus the new person; the enterprise makes three, while the
        // copy recipient goes to its own list.
        waitFor(() -> rows(tab, R.id.recycler_view_signatory) == 2);
        tap(tab.findViewById(R.id.ll_add_enterprise));
        fillSignatory("王五", "13900000002", "乙公司");
        waitFor(() -> rows(tab, R.id.recycler_view_signatory) == 3);
        tap(tab.findViewById(R.id.iv_add_chaosong));
        fillSignatory("赵六", "13900000003", null);
        waitFor(() -> rows(tab, R.id.recycler_view_cc) == 1);

        tap(tab.findViewById(R.id.tv_over_time));
        // Confirming the picker without moving it keeps today's date.
        textIn(latestDialog().getWindow().getDecorView(), "确定").performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, ((TextView) tab.findViewById(R.id.tv_over_time)).getText().toString());

        replies.put("/app/contractModelArchived/queryUserArchivedType", "{\"code\":\"200\",\"result\":[{\"id\":\"f1\",\"typeName\":\"采购\"}]}");
        replies.put("/app/contractModelArchived/queryByUIdAndEnterpriseId", "{\"code\":\"200\",\"result\":{\"dataScopeLevel\":\"6\",\"roleFolderIds\":[]}}");
        tap(tab.findViewById(R.id.tv_folder));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        Dialog folders = latestDialog();
        tapRow(folders.findViewById(R.id.recycler_view), 0);
        folders.findViewById(R.id.tv_ok).performClick();
        assertEquals("采购", ((TextView) tab.findViewById(R.id.tv_folder)).getText().toString());

        replies.put("/app/contractPrestoreInfo/add", "{\"code\":\"200\",\"result\":\"NO123\"}");
        tap(tab.findViewById(R.id.tv_lunch));
        // The form is URL-decoded, then each field is cut out with two regexes: (?s) lets dot
        // cross line breaks, the first drops everything up to the field name and the second drops
        // from the next ampersand, so a=1&contractSigning={...}&b=2 leaves {...}.
        String form = URLDecoder.decode(request("/app/contractPrestoreInfo/add").getBody().readUtf8(), "UTF-8");
        JsonObject contract = GsonUtils.fromJson(form.replaceAll("(?s).*contractSigning=", "").replaceAll("(?s)&.*", ""), JsonObject.class);
        assertEquals("/f/采购合同.pdf", contract.get("contractFile").getAsString());
        assertEquals("采购合同", contract.get("contractName").getAsString());
        // The picked date is sent with the end of that day appended.
        assertEquals(today + " 23:59:59", contract.get("signEndTime").getAsString());
        assertEquals("f1", contract.get("archivedTypeId").getAsString());
        assertEquals("e1", contract.get("signEnterpriseId").getAsString());
        JsonArray signers = GsonUtils.fromJson(form.replaceAll("(?s).*enterpriseSignDtoList=", "").replaceAll("(?s)&.*", ""), JsonArray.class);
        // Three signers in the order added, so the enterprise added last sits at index 2.
        assertEquals(3, signers.size());
        assertEquals("乙公司", signers.get(2).getAsJsonObject().get("enterpriseName").getAsString());
        JsonArray cc = GsonUtils.fromJson(form.replaceAll("(?s).*ccDtoList=", "").replaceAll("(?s)&.*", ""), JsonArray.class);
        assertEquals("赵六", cc.get(0).getAsJsonObject().get("userName").getAsString());

        Intent web = started(sign);
        assertEquals(FaceWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("URL");
        // The URL carries the logged-in user's id, the number from the prestore reply, the launch
        // action and the subject's enterprise id.
        assertTrue(url, url.contains("/skipSigningV2/index.html?userId=u1&contractInfoNo=NO123&signLaunchAction=1&enterpriseId=e1"));
        // The signers other than the user are kept as recent contacts.
        assertTrue(UserUtils.getInstance().getRecentPerson().contains("13900000001"));
    }

    /**
     * Every action that needs a contract file refuses with the same toast while none has been
     * added, and sends nothing.
     */
    @Test
    public void launchWithoutContractFileIsRefused() {
        loggedIn();
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        for (int id : new int[]{R.id.tv_lunch, R.id.ll_drafts_faqi, R.id.tv_watermark}) {
            // Reset so each button's toast is checked on its own and not matched by the previous
            // one.
            ShadowToast.reset();
            tap(tab.findViewById(id));
            toast("请添加合同文件");
        }
        // Neither the launch nor the draft save reached the server.
        assertTrue(requests.stream().noneMatch(r -> r.getPath().startsWith("/app/contractPrestoreInfo")
                || r.getPath().startsWith("/app/contractSigning/addDraft")));
    }

    /**
     * A user not marked as real-name verified gets a gate dialog on opening; confirming it opens
     * verification and closes the sign screen.
     */
    @Test
    public void notVerifiedUserIsSentToRealNameVerification() {
        loggedIn();
        UserUtils.getInstance().saveIsRealName("0");
        // Launched directly, as openSignScreen would wait for an account label this path never
        // fills.
        serverLists(PERSON);
        OnlineSignActivity sign = launch(OnlineSignActivity.class, new Intent(context(), OnlineSignActivity.class));
        Dialog gate = latestDialog();
        assertTrue(((TextView) gate.findViewById(R.id.dialog_title)).getText().toString().contains("实名认证"));
        gate.findViewById(R.id.dialog_ok).performClick();
        assertEquals(VerifyActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
        assertTrue(sign.isFinishing());
    }

    /**
     * Picks a personal signatory from saved contacts, edits the row, then switches the signing
     * order to one after another.
     */
    @Test
    public void pickSignatoryFromMyContactsThenEditAndOrder() {
        loggedIn();
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        tap(tab.findViewById(R.id.ll_add_person));
        Dialog add = latestDialog();
        add.findViewById(R.id.ll_more_person).performClick();
        Intent open = nextStarted(sign);
        assertEquals(MyContactListActivity.class.getName(), open.getComponent().getClassName());
        // The type extra 0 asks the contact list for personal contacts.
        assertEquals("0", open.getStringExtra("type"));

        replies.put("/app/signContacts/list", "{\"code\":\"200\",\"result\":{\"records\":[{\"contactsName\":\"李四\","
                + "\"contactsPhone\":\"13900000001\",\"type\":\"0\"}]}}");
        MyContactListActivity contacts = launch(MyContactListActivity.class, open);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        // The list loads on a pull, so the test runs the refresh listener.
        pullToRefresh(contacts.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        contacts.findViewById(R.id.tv_ok).performClick();
        assertTrue(contacts.isFinishing());
        TextView phone = add.findViewById(R.id.dialog_personal_tel);
        // The chosen contact comes back into the still-open add dialog, filling phone and name.
        waitFor(() -> "13900000001".contentEquals(phone.getText()));
        assertEquals("李四", ((TextView) add.findViewById(R.id.dialog_personal_name)).getText().toString());
        requests.clear();
        add.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> rows(tab, R.id.recycler_view_signatory) == 2);

        // Edit the new row: the dialog opens on its values.
        tapRow(tab.findViewById(R.id.recycler_view_signatory), 1);
        // Tapping a signatory row reopens the same add dialog prefilled with that row's values.
        Dialog edit = latestDialog();
        assertEquals("13900000001", ((TextView) edit.findViewById(R.id.dialog_personal_tel)).getText().toString());
        ((TextView) edit.findViewById(R.id.dialog_personal_name)).setText("李小四");
        edit.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> rowText(tab.findViewById(R.id.recycler_view_signatory), 1).contains("李小四"));
        // Confirming an edit replaces the row rather than adding one.
        assertEquals(2, rows(tab, R.id.recycler_view_signatory));

        // Order: sign one after another.
        tap(tab.findViewById(R.id.ll_sign_sort));
        Dialog order = latestDialog();
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        ((android.widget.CheckBox) order.findViewById(R.id.dialog_switch)).setChecked(true);
        order.findViewById(R.id.dialog_sure).performClick();
        waitFor(() -> true);
        java.util.List<com.quaratra.dahongsign.ui.sign.beans.SignDotBean> signers = tab(sign, InitiateSigningFragment.class).listSign;
        // Sequential order opens only the first level and numbers signers by list position,
        // starting at one.
        assertEquals(1, signers.get(0).openSignLevel);
        assertEquals(1, signers.get(0).signLevel);
        assertEquals(2, signers.get(1).signLevel);
    }

    @Test
    public void aPickerClosedWithoutAChoiceLeavesEveryTabOnTheAccountShown() {
        loggedIn();
        // Builds a two-subject list: replacing PERSON's closing brackets with a comma plus COMPANY
        // from after its opening bracket gives an array of the person then the company, and the
        // company's defaultSubject is set to 0 so the person stays the default.
        OnlineSignActivity sign = openSignScreen(PERSON.replace("}]}", "}," + COMPANY.substring(COMPANY.indexOf('[') + 1)
                .replace("\"defaultSubject\":\"1\"", "\"defaultSubject\":\"0\"")));
        View template = tab(sign, ModelSigningFragment.class).getView();
        tap(sign.findViewById(R.id.ll_account));
        waitFor(() -> latestDialog() instanceof AccountDialog && latestDialog().isShowing());
        tapRow(latestDialog().findViewById(R.id.recycler_view), 1);
        // Tapping the company row in the picker is enough for the template tab to show its folder
        // row.
        assertEquals(View.VISIBLE, template.findViewById(R.id.rl_folder).getVisibility());

        tap(sign.findViewById(R.id.ll_account));
        waitFor(() -> latestDialog() instanceof AccountDialog && latestDialog().isShowing());
        // Cancelling the reopened picker must bring every tab back to the subject the account
        // label shows, the person, whose template tab has no folder row.
        latestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals("张三", ((TextView) sign.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("the template tab has no company folder for a person", View.GONE, template.findViewById(R.id.rl_folder).getVisibility());
    }

    /**
     * Deleting the contact currently chosen must leave nothing chosen, so confirming warns instead
     * of closing.
     */
    @Test
    public void deletingTheChosenContactLeavesNoneChosen() {
        loggedIn();
        replies.put("/app/signContacts/list", "{\"code\":\"200\",\"result\":{\"records\":[{\"id\":\"c1\",\"contactsName\":\"李四\","
                + "\"contactsPhone\":\"13900000001\",\"type\":\"0\"}]}}");
        replies.put("/app/signContacts/delete", "{\"code\":\"200\",\"msg\":\"删除成功\"}");
        // Opened directly with only the type extra, as the sign screen would pass it.
        MyContactListActivity contacts = launch(MyContactListActivity.class, new Intent().putExtra("type", "0"));
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        pullToRefresh(contacts.findViewById(R.id.refresh_layout));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        // A long press on the row asks to delete it; the dialog's OK sends the delete.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        latestDialog().findViewById(R.id.dialog_ok).performClick();
        request("/app/signContacts/delete");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        contacts.findViewById(R.id.tv_ok).performClick();
        toast("请选择联系人");
        // The screen stays open after the warning.
        assertFalse(contacts.isFinishing());
    }

    @Test
    public void renewalReminderAndWatermarkFollowTheMemberLimits() throws Exception {
        loggedIn();
        grantStorage();
        OnlineSignActivity sign = openSignScreen(COMPANY);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        // Over the member's limit: the upgrade offer, not the date picker.
        replies.put("/app/vipRights/getTransfiniteJudgmentV2", "{\"code\":\"501\",\"msg\":\"升级会员后可设置续约提醒\"}");
        tap(tab.findViewById(R.id.tv_remind_time));
        // The limit check names the subject's enterprise as the main body and a type value for
        // this feature.
        String limit = request("/app/vipRights/getTransfiniteJudgmentV2").getBody().readUtf8();
        assertTrue(limit, limit.contains("\"mainBodyId\":\"e1\"") && limit.contains("\"type\":\"6\""));
        // A non-200 code shows the server's message in an offer dialog instead of the date picker.
        waitFor(() -> textIn(latestDialog().getWindow().getDecorView(), "升级会员后可设置续约提醒") != null);
        textIn(latestDialog().getWindow().getDecorView(), "立即升级").performClick();
        assertEquals(com.quaratra.dahongsign.ui.my.PurchaseMemberActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
        // Declining the picker path leaves no reminder date set.
        assertEquals("", ((TextView) tab.findViewById(R.id.tv_remind_time)).getText().toString());

        replies.put("/app/vipRights/getTransfiniteJudgmentV2", "{\"code\":\"200\"}");
        requests.clear();
        tap(tab.findViewById(R.id.tv_remind_time));
        // A 200 reply lets the picker open; its clear button shows it is the reminder picker.
        request("/app/vipRights/getTransfiniteJudgmentV2");
        waitFor(() -> textIn(latestDialog().getWindow().getDecorView(), "清除") != null);
        textIn(latestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(today, ((TextView) tab.findViewById(R.id.tv_remind_time)).getText().toString());

        replies.put("/upload/pdf2img/v3", "{\"code\":\"200\",\"result\":{\"filePath\":\"/f/服务合同.pdf\",\"imagePaths\":\"/i/s.png\"}}");
        pickContractFile(sign, tab, "服务合同.pdf");
        waitFor(() -> rows(tab, R.id.recycler_view_file) == 1);
        requests.clear();
        tap(tab.findViewById(R.id.tv_watermark));
        // The watermark asks the same endpoint with its own type value.
        assertTrue(request("/app/vipRights/getTransfiniteJudgmentV2").getBody().readUtf8().contains("\"type\":\"67\""));
        Intent watermark = started(sign);
        // The watermark screen gets the uploaded file's path, not the local file.
        assertEquals("/f/服务合同.pdf", watermark.getStringExtra("sourceContractFile"));
        // What the watermark screen hands back.
        com.quaratra.dahongsign.utils.LiveDataBus.get().with("watermark", com.quaratra.dahongsign.entity.WatermarkBean.class)
                .setValue(new com.quaratra.dahongsign.entity.WatermarkBean("/f/wm.pdf", "/i/wm.png"));
        // The label changes only from the bus post; the posted file then replaces the contract
        // file sent at launch.
        assertEquals("已设置", ((TextView) tab.findViewById(R.id.tv_watermark)).getText().toString());

        replies.put("/app/contractPrestoreInfo/add", "{\"code\":\"201\"}");
        tap(tab.findViewById(R.id.tv_lunch));
        String form = URLDecoder.decode(request("/app/contractPrestoreInfo/add").getBody().readUtf8(), "UTF-8");
        // The watermarked file is sent as contractFile, with the reminder date as picked.
        assertTrue(form, form.contains("\"contractFile\":\"/f/wm.pdf\"") && form.contains("\"renewalRemindTime\":\"" + today + "\""));
        // No end date was picked: none is sent.
        assertTrue(form, form.contains("\"signEndTime\":\"\""));
        // Out of signings: the offer to buy more.
        waitFor(() -> textIn(latestDialog().getWindow().getDecorView(), "立即购买") != null);
    }
}
