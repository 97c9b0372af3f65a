/*
 * Robolectric tests that drive the template square, a template's preview screen and the
 * custom-contract order form against canned server replies. They check both the requests these
 * screens send and which buttons they show. Each test puts a reply for each path before it
 * launches a screen, then reads the request back with request() and param(). It clears the
 * recorded requests before a second launch, so a later request() finds the new call and not the
 * earlier one. SecondClickUtils's static fast-click clock is zeroed before every test, and again
 * before a tap that closely follows another.
 */
package com.quaratra.dahongsign.ui.lawyer;

import static com.quaratra.dahongsign.ui.main.HomeTest.param;
import static com.quaratra.dahongsign.ui.main.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.main.HomeTest;
import com.quaratra.dahongsign.ui.contract.ContractPreviewActivity;
import com.quaratra.dahongsign.utils.SecondClickUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** H7 the contract-template square and one template; H8 ordering a custom contract or a lawyer letter. */
public class TemplateTest extends AppTest {
    /**
     * Rights reply with zero usable rights, zero coupons and empty lists, so any step that checks
     * the user's rights finds nothing to spend.
     */
    private static final String NO_RIGHTS = "{\"code\":\"200\",\"result\":{\"rightsCanUseNum\":0,\"canUseCouponNum\":0,\"serviceNote\":\"\",\"rightsList\":[],\"couponList\":[]}}";

    /**
     * SecondClickUtils keeps the last click time in a static field that outlives a test. Setting
     * it back to 0 through reflection makes the next tap count as a first tap, instead of being
     * swallowed as a repeat.
     */
    @Before
    public void forgetLastClick() throws ReflectiveOperationException {
        java.lang.reflect.Field last = SecondClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    @Test
    public void squareOpensATemplateThatIsBoughtOrAddedFree() throws ReflectiveOperationException {
        loggedIn();
        grantAll();
        // The rights and banner paths get empty results, so the single record of contractList is
        // the only content the square can list.
        replies.put("/app/vipRights/getUserResidueVipRightsV2", NO_RIGHTS);
        replies.put("/app/signModelContract/getInModelBannerList", "{\"code\":\"200\",\"result\":[]}");
        replies.put("/app/signModelContract/getModelBannerList", "{\"code\":\"200\",\"result\":[]}");
        replies.put("/app/signModelContract/contractTypeListNew", "{\"code\":\"200\",\"result\":[{\"id\":\"k1\",\"contractTypeName\":\"租赁\"}]}");
        replies.put("/app/signModelContract/contractList", "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"p1\",\"lawyerId\":\"L1\",\"contractName\":\"房屋租赁合同\",\"browseNum\":\"3\"}]}}");
        ModelContractActivity square = launch(ModelContractActivity.class, new Intent());
        // The category reply holds only k1, and the contract list request carries contractTypeId
        // k1, so the first category is used without any tap.
        assertEquals("k1", param(request("/app/signModelContract/contractList"), "contractTypeId"));
        RecyclerView rows = square.findViewById(R.id.rv_content);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // Measuring with 0, 0 passes unspecified specs, and the layout to 1000 by 2000 makes the
        // RecyclerView bind its first row. Without that layout, findViewHolderForAdapterPosition
        // would return null for position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row click started is launched by hand below. The serviceProductQueryById
        // request then carries id p1, which shows that the row passes its record's id on.
        Intent open = nextStarted(square);
        assertEquals(ContractPreviewActivity.class.getName(), open.getComponent().getClassName());

        replies.put("/app/lawyerNew/serviceProductQueryById", "{\"code\":\"200\",\"result\":{\"id\":\"p1\",\"serviceName\":\"房屋租赁合同\",\"servicePrice\":\"9.90\",\"isSale\":\"0\",\"contractFile\":\"/f.docx\",\"contractImg\":\"/1.png\"}}");
        ContractPreviewActivity template = launch(ContractPreviewActivity.class, open);
        assertEquals("p1", param(request("/app/lawyerNew/serviceProductQueryById"), "id"));
        TextView buy = template.findViewById(R.id.tv_unlock_more);
        // A price of 9.90 with isSale 0 is a paid template that has not been bought. The button
        // text is built from the price, as the expected ￥9.90 立即购买 shows.
        waitFor(() -> "￥9.90 立即购买".equals(buy.getText().toString()));
        // An unbought paid template offers only the purchase: no adding, signing or downloading.
        assertTrue(buy.isShown());
        assertFalse(template.findViewById(R.id.tv_add).isShown());
        assertFalse(template.findViewById(R.id.tv_go).isShown());
        assertFalse(template.findViewById(R.id.ll_download).isShown());
        tap(buy);
        // Tapping buy checks the user's rights first: the rights request names rightType 1 and the
        // product p1.
        okhttp3.mockwebserver.RecordedRequest rights = request("/app/vipRights/getUserResidueVipRightsV2");
        assertEquals("1", param(rights, "rightType"));
        assertEquals("p1", param(rights, "serviceProductId"));

        // A free template is added to my templates.
        requests.clear();
        // The recorded requests were cleared just above, so request() below finds this screen's
        // calls and not the first template's. The reply now describes p2 at price 0, a free
        // template.
        replies.put("/app/lawyerNew/serviceProductQueryById", "{\"code\":\"200\",\"result\":{\"id\":\"p2\",\"serviceName\":\"借款合同\",\"servicePrice\":\"0\",\"isSale\":\"0\",\"contractFile\":\"/g.docx\",\"contractImg\":\"/2.png\"}}");
        ContractPreviewActivity free = launch(ContractPreviewActivity.class, new Intent().putExtra("id", "p2"));
        View add = free.findViewById(R.id.tv_add);
        // The add button appears only once the product reply has been applied, so the test waits
        // for it instead of reading it at once.
        waitFor(() -> add.getVisibility() == View.VISIBLE);
        replies.put("/app/signUserModel/add", "{\"code\":\"200\",\"msg\":\"添加成功\"}");
        forgetLastClick(); // a user does not tap twice within the app's fast-click window
        tap(add);
        assertEquals("p2", param(request("/app/signUserModel/add"), "lawyerServiceProductId"));
        waitFor(() -> "添加成功".equals(HomeTest.toast()));
    }

    /**
     * A template with isSale 1 counts as bought: the purchase button is hidden, and adding,
     * signing and downloading appear. request() is called first only to wait until the product has
     * been asked for.
     */
    @Test
    public void aBoughtTemplateOffersAddingAndSigningButNoPurchase() {
        loggedIn();
        grantAll();
        replies.put("/app/lawyerNew/serviceProductQueryById", "{\"code\":\"200\",\"result\":{\"id\":\"p3\",\"serviceName\":\"买卖合同\",\"servicePrice\":\"9.90\",\"isSale\":\"1\",\"contractFile\":\"/h.docx\",\"contractImg\":\"/3.png\"}}");
        ContractPreviewActivity bought = launch(ContractPreviewActivity.class, new Intent().putExtra("id", "p3"));
        request("/app/lawyerNew/serviceProductQueryById");
        View buy = bought.findViewById(R.id.tv_unlock_more);
        waitFor(() -> !buy.isShown());
        assertTrue(bought.findViewById(R.id.tv_add).isShown());
        assertEquals("添加", ((TextView) bought.findViewById(R.id.tv_add)).getText().toString());
        assertTrue(bought.findViewById(R.id.tv_go).isShown());
        assertTrue(bought.findViewById(R.id.ll_download).isShown());

        // Once it is in my templates, there is nothing left to add or buy: it is signed with.
        requests.clear();
        // The same bought product, now with isJoinUserModel 1: add and buy are both hidden and
        // only the sign button stays.
        replies.put("/app/lawyerNew/serviceProductQueryById", "{\"code\":\"200\",\"result\":{\"id\":\"p3\",\"serviceName\":\"买卖合同\",\"servicePrice\":\"9.90\",\"isSale\":\"1\",\"isJoinUserModel\":\"1\",\"contractFile\":\"/h.docx\",\"contractImg\":\"/3.png\"}}");
        ContractPreviewActivity mine = launch(ContractPreviewActivity.class, new Intent().putExtra("id", "p3"));
        request("/app/lawyerNew/serviceProductQueryById");
        View add = mine.findViewById(R.id.tv_add);
        waitFor(() -> !add.isShown());
        assertFalse(mine.findViewById(R.id.tv_unlock_more).isShown());
        assertTrue(mine.findViewById(R.id.tv_go).isShown());
    }

    /**
     * The form is tapped three times: empty, with a bad phone number, and complete. Only the
     * complete form leads to a rights request and a dialog.
     */
    @Test
    public void customContractOrderChecksTheFormThenAsksForRights() {
        loggedIn();
        grantAll();
        replies.put("/app/vipRights/getUserResidueVipRightsV2", NO_RIGHTS);
        replies.put("/app/pay/lawyerCustomizeMoney", "{\"code\":\"200\",\"result\":{\"systemValue\":\"199\"}}");
        // couponClassifyId 3 is passed on as rightType 3, and the price 199 from
        // lawyerCustomizeMoney becomes payPrice; both show up in the rights request below.
        ContractDocumentCustomizationActivity order = launch(ContractDocumentCustomizationActivity.class,
                new Intent().putExtra("couponClassifyId", "3"));
        request("/app/pay/lawyerCustomizeMoney");
        waitFor(() -> true);
        tap(order.findViewById(R.id.tv_pay));
        // With every field empty, the toast equals the name field's hint text, which shows that
        // the name is the first field checked.
        waitFor(() -> ((EditText) order.findViewById(R.id.et_name)).getHint().toString().equals(HomeTest.toast()));

        ((EditText) order.findViewById(R.id.et_name)).setText("李四");
        ((EditText) order.findViewById(R.id.et_phone)).setText("12345");
        // A name is now given, but 12345 is refused with the toast asking for a correct phone
        // number.
        tap(order.findViewById(R.id.tv_pay));
        waitFor(() -> "请输入正确的手机号码".equals(HomeTest.toast()));

        ((EditText) order.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) order.findViewById(R.id.et_case_desc)).setText("一份股权转让合同");
        tap(order.findViewById(R.id.tv_pay));
        // With a name, an 11-digit phone number and a case description filled in, the tap reaches
        // the rights check. NO_RIGHTS then leaves nothing to spend, and a dialog is shown.
        okhttp3.mockwebserver.RecordedRequest rights = request("/app/vipRights/getUserResidueVipRightsV2");
        assertEquals("199", param(rights, "payPrice"));
        assertEquals("3", param(rights, "rightType"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
