/*
 * Exercises the lawyer's contract-template products on two screens. The list screen loads products
 * for L1 and shows state 1 as 审核通过. For an unpublished item it shows publish and hides
 * cancel-publish, and it reloads after a publish call. It filters by review state through a
 * drop-down and opens the publish screen with no product. The publish screen, given a ServiceBean,
 * fills an edit form, builds its price hint from the contract-type list and sends the update.
 * Given null, it refuses to save without a type.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.entity.ServiceBean;
import com.quaratra.dahongsign.ui.lawyer.LawyerProductListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerPublishProductActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import org.junit.Test;

/** L2: the lawyer's contract-template products: list, filter, publish, edit, upload. */
public class LawyerBackProductTest extends LawyerBackBase {

    /**
     * The list endpoint's path as the app spells it; several sends and a count below read it.
     */
    static final String LIST = "/app/lawyerNew/getLawyeServiceProducrList";
    /**
     * Contract type T1 has price bounds 10.0 and 500.0, and the publish screen turns them into the
     * hint "￥10-500区间". Changing these bounds changes that expected text.
     */
    static final String TYPES = "{\"code\":\"200\",\"result\":[{\"id\":\"T1\",\"contractTypeName\":\"租赁\",\"priceMinimum\":10.0,\"priceHighest\":500.0}]}";

    @Test
    public void listsFiltersPublishesAndOpensTheUploadForm() {
        loggedIn();
        replies.put(LIST, "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"S1\",\"serviceName\":\"租赁合同\","
                + "\"contractTypeName\":\"租赁\",\"servicePrice\":\"99\",\"state\":1,\"isPublish\":0}]}}");
        replies.put("/app/signModelContract/contractTypeList", TYPES);
        LawyerProductListActivity list = launch(LawyerProductListActivity.class,
                intentOf(c -> IntentUtils.LawyerProductListActivity(c, "L1")));
        assertEquals("L1", sent(LIST, "lawyerId"));
        View product = row(rows(list.findViewById(R.id.recycler_view), 1), 0);
        refreshed(list);
        assertEquals("租赁合同", text(product, R.id.tv_name));
        assertEquals("审核通过", text(product, R.id.tv_status));
        assertEquals(View.VISIBLE, product.findViewById(R.id.tv_publish).getVisibility());
        assertEquals(View.GONE, product.findViewById(R.id.tv_cancel_publish).getVisibility());

        tap(product.findViewById(R.id.tv_publish));
        assertEquals("S1", sent("/app/lawyerNew/getLawyeServiceIsPublish", "serviceProductId"));
        assertEquals("1", sent("/app/lawyerNew/getLawyeServiceIsPublish", "isPublish"));
        // Publishing reloads the list, so a second request to LIST shows the publish reply was
        // handled.
        await(() -> count(LIST) == 2);
        refreshed(list);

        // Clearing the recorded requests makes the state read below come from the filtered request
        // and not from the first load.
        requests.clear();
        tap(list.findViewById(R.id.ll_2));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_filter).getVisibility());
        // The filter list must have four rows; index 2 is the option that sends state "1" and
        // relabels the tab as 审核通过.
        tap(row(rows(list.findViewById(R.id.rv_filter), 4), 2));
        tap(list.findViewById(R.id.tv_ok));
        assertEquals("1", sent(LIST, "state"));
        assertEquals("审核通过", text(list, R.id.tv_2));
        assertEquals(View.GONE, list.findViewById(R.id.ll_filter).getVisibility());

        // The screen's own publish button, not the row's, opens an empty form: the "ser" extra is
        // absent, so the form starts as a new product.
        tap(list.findViewById(R.id.tv_publish));
        Intent upload = nextStarted(list);
        assertEquals(LawyerPublishProductActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("L1", upload.getStringExtra("lawyerId"));
        assertNull(upload.getSerializableExtra("ser"));
    }

    @Test
    public void editingAnApprovedTemplateSavesItWithItsTypeAndFile() {
        loggedIn();
        replies.put("/app/signModelContract/contractTypeList", TYPES);
        replies.put("/app/signLawyerArticle/updateServiceProduct", "{\"code\":\"200\",\"msg\":\"保存成功\"}");
        ServiceBean bean = new ServiceBean();
        bean.id = "S1";
        bean.type = "1";
        bean.state = 1;
        bean.serviceName = "租赁合同";
        bean.sketch = "房屋租赁";
        bean.servicePrice = "99";
        bean.contractTypeId = "T1";
        bean.contractTypeName = "租赁";
        bean.contractFile = "/files/lease.docx";
        bean.contractImg = "/files/lease.png";
        bean.fileName = "lease.docx";
        LawyerPublishProductActivity edit = launch(LawyerPublishProductActivity.class,
                intentOf(c -> IntentUtils.LawyerPublishProductActivity(c, bean, "L1")));
        EditText price = edit.findViewById(R.id.et_price);
        // The hint is set only once the type-list reply arrives, so the test waits for its
        // currency prefix before checking the full text.
        await(() -> price.getHint() != null && price.getHint().toString().startsWith("￥"));
        assertEquals("￥10-500区间", price.getHint().toString());
        // With state 1, the file's delete icon stays hidden on the edit form.
        assertEquals(View.GONE, edit.findViewById(R.id.iv_delete).getVisibility());

        // Saving sends the bean's fields unchanged: id, lawyer, type, file and price are each
        // checked against what the bean held.
        tap(edit.findViewById(R.id.tv_ok));
        String path = "/app/signLawyerArticle/updateServiceProduct";
        assertEquals("S1", sent(path, "id"));
        assertEquals("L1", sent(path, "lawyerId"));
        assertEquals("T1", sent(path, "contractTypeId"));
        assertEquals("/files/lease.docx", sent(path, "contractFile"));
        assertEquals("99", sent(path, "servicePrice"));
        await(edit::isFinishing);
    }

    @Test
    public void publishingRefusesAnEmptyTypeWithTheFieldsOwnWords() {
        loggedIn();
        LawyerPublishProductActivity publish = launch(LawyerPublishProductActivity.class,
                intentOf(c -> IntentUtils.LawyerPublishProductActivity(c, null, "L1")));
        android.widget.TextView type = publish.findViewById(R.id.tv_contract_type);
        assertEquals("", type.getText().toString());
        // With no type chosen, the save tap must stop at validation.
        tap(publish.findViewById(R.id.tv_ok));
        assertEquals("请选择合同模板类型", toast());
        // The toast is compared with both the literal text and the field's hint, which ties the
        // message to the hint so a change in either shows up.
        assertEquals(type.getHint().toString(), toast());
        // No add request goes out while validation fails.
        assertEquals(0, count("/app/signLawyerArticle/addServiceProductNew"));
    }
}
