/*
 * Covers the enterprise console. permit replaces the app's permission list with a single entry for
 * e1 holding the given keys, and the console checks these keys before opening the info actions.
 * Legal-person change refuses an empty name without a request, shows a server refusal, and on 200
 * finishes and opens the success screen. Administrator transfer is refused until a code is
 * entered, then sends the member and the code.
 */
package com.quaratra.dahongsign.ui.enterprise;

import static com.quaratra.dahongsign.ui.contract.ContractListTest.row;
import static com.quaratra.dahongsign.ui.contract.ContractListTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.entity.EnterpriseManagerResultBean;
import com.quaratra.dahongsign.entity.UserPermissionBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

/** E2 the enterprise console: legal person, administrator transfer. */
public class EnterpriseConsoleTest extends AppTest {

    /**
     * An enterprise record e1 whose legal person name pre-fills the change form.
     */
    static EnterpriseManagerResultBean.RecordsBean record() {
        EnterpriseManagerResultBean.RecordsBean bean = new EnterpriseManagerResultBean.RecordsBean();
        bean.id = "e1";
        bean.enterpriseName = "甲公司";
        bean.legalPerson = "张三";
        bean.legalIdNumber = "110101199001011234";
        return bean;
    }

    /**
     * With no keys the list holds an entry for e1 that grants nothing, which is the state the
     * refusal test needs.
     */
    static void permit(String... keys) {
        UserPermissionBean per = new UserPermissionBean();
        per.enterpriseId = "e1";
        per.permissions = Arrays.asList(keys);
        MyApplication.getInstance().setPerList(Collections.singletonList(per));
    }

    @Test
    public void consoleShowsTheEnterpriseAndOpensTheLegalPersonChange() {
        loggedIn();
        permit();
        replies.put("/app/signEnterprise/getsignEnterpriseInfo", "{\"code\":\"200\",\"result\":{\"id\":\"e1\",\"enterpriseName\":\"甲公司\",\"legalPerson\":\"张三\",\"adminUserName\":\"李四\",\"emplyeeNum\":\"3\",\"userId\":\"u2\"}}");
        // The intent has no component; only its id extra is read by the screen.
        EnterpriseConsoleActivity screen = launch(EnterpriseConsoleActivity.class, new Intent().putExtra("id", "e1"));
        TextView legal = screen.findViewById(R.id.tv_legal_person);
        settle(() -> legal.getText().toString().equals("法人：张三"));
        // The enterprise id goes out as the signEnterpriseId query parameter.
        assertTrue(request("/app/signEnterprise/getsignEnterpriseInfo").getRequestUrl().toString().contains("signEnterpriseId=e1"));
        assertEquals("管理员：李四", ((TextView) screen.findViewById(R.id.tv_admin)).getText().toString());
        screen.findViewById(R.id.rl_enterprise_info).performClick();
        // Without the information-list key the info row is refused with a toast.
        assertEquals("权限不足，请联系管理员", Toasts.last());
        // Granting both keys makes the info row open a dialog with two choices.
        permit("/enterprise/information/list", "/changeOfLegalPerson");
        screen.findViewById(R.id.rl_enterprise_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = dialog.findViewById(R.id.recycler_view);
        settle(() -> choices.getAdapter().getItemCount() == 2);
        row(choices, 0).performClick();
        Intent next = nextStarted(screen);
        assertEquals(ChangeLegalPersonInfoActivity.class.getName(), next.getComponent().getClassName());
        // The console passes its record on as "ser", keeping id e1.
        assertEquals("e1", ((EnterpriseManagerResultBean.RecordsBean) next.getSerializableExtra("ser")).id);
    }

    @Test
    public void legalPersonChangeSendsTheNewPersonAndShowsARefusal() {
        loggedIn();
        ChangeLegalPersonInfoActivity screen = launch(ChangeLegalPersonInfoActivity.class,
                new Intent(context(), ChangeLegalPersonInfoActivity.class).putExtra("ser", record()));
        EditText name = screen.findViewById(R.id.et_name);
        // The name field is pre-filled from the passed record.
        assertEquals("张三", name.getText().toString());
        name.setText("");
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入法人姓名和身份证号", Toasts.last());
        // An empty name is refused before any request is sent.
        assertTrue(requests.isEmpty());
        name.setText("王五");
        replies.put("/app/signEnterprise/changeOfLegalPerson", "{\"code\":\"500\",\"msg\":\"法人信息不一致\"}");
        screen.findViewById(R.id.tv_save).performClick();
        // The form body is URL-decoded so that the Chinese name can be matched.
        String sent = URLDecoder.decode(request("/app/signEnterprise/changeOfLegalPerson").getBody().readUtf8(), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("王五") && sent.contains("e1"));
        settle(() -> "法人信息不一致".equals(Toasts.last()));
        replies.put("/app/signEnterprise/changeOfLegalPerson", "{\"code\":\"200\"}");
        // Clearing makes sure the request found next is the retry, not the refused first attempt.
        requests.clear();
        screen.findViewById(R.id.tv_save).performClick();
        request("/app/signEnterprise/changeOfLegalPerson");
        settle(screen::isFinishing);
        // On 200 the screen finishes and starts the shared success screen.
        assertEquals(ChangeLegalPersonSuccessActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void adminTransferNeedsACodeThenSendsTheChosenMember() {
        loggedIn();
        // One member, u7, is the only candidate.
        replies.put("/app/signEnterprise/selectEmplyees", "{\"code\":\"200\",\"result\":[{\"userId\":\"u7\",\"userName\":\"赵六\"}]}");
        ChangeAdminActivity screen = launch(ChangeAdminActivity.class,
                new Intent(context(), ChangeAdminActivity.class).putExtra("ser", record()));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        settle(() -> list.getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.tv_save).performClick();
        // Saving without a code is refused with this toast.
        assertEquals("请选择新管理员并输入验证码", Toasts.last());
        ((EditText) screen.findViewById(R.id.et_code)).setText("123456");
        replies.put("/app/signEnterprise/changeOfAdmin", "{\"code\":\"200\"}");
        // No row is tapped before this save, yet the body is expected to carry u7, the only listed
        // member.
        screen.findViewById(R.id.tv_save).performClick();
        String sent = request("/app/signEnterprise/changeOfAdmin").getBody().readUtf8();
        assertTrue(sent, sent.contains("u7") && sent.contains("123456"));
        settle(screen::isFinishing);
        assertEquals(ChangeLegalPersonSuccessActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
