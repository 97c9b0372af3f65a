/*
 * Covers the lawyer's own articles. The list screen shows the count, and each row's more menu
 * offers delete and edit. The publish screen, given an existing article as "ser", resolves its
 * case-type id and label against the lookup lists. It then sends everything back to the add
 * endpoint. Both screens get lawyerId L1 through a plain intent extra. A third test shows the
 * publish screen checks the title before the image and sends nothing while either is missing.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.lawyer.LawyerArticleListActivity;
import com.quaratra.dahongsign.ui.lawyer.LawyerPublishArticleActivity;
import com.quaratra.dahongsign.ui.lawyer.beans.LawyerArticleBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** L3: the lawyer's own articles: list, delete, edit, publish. */
public class LawyerOwnArticleTest extends LawyerBackBase {

    /**
     * One article A1 whose caseType K2 and label match the entries of the lookup lists in the
     * publish test.
     */
    static final String LIST = "{\"code\":\"200\",\"result\":{\"total\":1,\"records\":[{\"id\":\"A1\",\"title\":\"T\","
            + "\"content\":\"C\",\"titleImg\":\"https://x/c.png\",\"label\":\"热门\",\"caseType\":\"K2\"}]}}";

    @Test
    public void listsDeletesAndOpensTheEditor() {
        loggedIn();
        replies.put("/app/lawyerNew/getLawyerArticleList", LIST);
        LawyerArticleListActivity list = launch(LawyerArticleListActivity.class,
                new Intent().putExtra("lawyerId", "L1"));
        assertEquals("L1", sent("/app/lawyerNew/getLawyerArticleList", "lawyerId"));
        RecyclerView rows = rows(list.findViewById(R.id.recycler_view), 1);
        refreshed(list);
        // The count text mixes a full-width opening bracket with an ASCII closing one, and the
        // assertion matches it character for character.
        assertEquals("我的发文（1)", text(list, R.id.tv_publish_count));

        tap(row(rows, 0).findViewById(R.id.iv_more));
        // The row menu is a dialog, so the latest dialog is the menu that the iv_more tap just
        // opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete));
        assertEquals("A1", sent("/app/lawyerNew/getDeleteLawyerArticle", "id"));

        tap(row(rows, 0).findViewById(R.id.iv_more));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_edit));
        Intent edit = nextStarted(list);
        assertEquals(LawyerPublishArticleActivity.class.getName(), edit.getComponent().getClassName());
        // The article is passed whole under "ser", not only its id.
        assertEquals("A1", ((LawyerArticleBean) edit.getSerializableExtra("ser")).getId());
    }

    @Test
    public void publishesTheEditedArticleWithItsTypeAndLabel() {
        loggedIn();
        replies.put("/app/lawyer/signCaseTypeList", "{\"code\":\"200\",\"result\":[{\"id\":\"K1\",\"caseTypeName\":\"婚姻\"},"
                + "{\"id\":\"K2\",\"caseTypeName\":\"劳动\"}]}");
        replies.put("/app/lawyerNew/getArticleLabelList", "{\"code\":\"200\",\"result\":[{\"id\":\"B1\",\"lable\":\"热门\"}]}");
        // Gson builds the bean from the same JSON shape the list returns, so the field names match
        // what the screen reads.
        LawyerArticleBean bean = new com.google.gson.Gson().fromJson("{\"id\":\"A1\",\"title\":\"T\",\"content\":\"C\","
                + "\"titleImg\":\"https://x/c.png\",\"label\":\"热门\",\"caseType\":\"K2\"}", LawyerArticleBean.class);
        LawyerPublishArticleActivity publish = launch(LawyerPublishArticleActivity.class,
                new Intent().putExtra("lawyerId", "L1").putExtra("ser", bean));
        // The screen must show K2 by its name 劳动 from the case-type list, so the wait covers both
        // lookup replies.
        await(() -> "劳动".equals(text(publish, R.id.tv_article_type)) && "热门".equals(text(publish, R.id.tv_article_label)));
        tap(publish.findViewById(R.id.tv_ok));
        // An edit goes to the same add endpoint as a new article, with the existing id included.
        assertEquals("A1", sent("/app/signLawyerArticle/add", "id"));
        assertEquals("K2", sent("/app/signLawyerArticle/add", "caseType"));
        assertEquals("热门", sent("/app/signLawyerArticle/add", "label"));
        assertEquals("https://x/c.png", sent("/app/signLawyerArticle/add", "titleImg"));
    }

    @Test
    public void refusesAnArticleWithoutTitleOrImage() {
        loggedIn();
        LawyerPublishArticleActivity publish = launch(LawyerPublishArticleActivity.class,
                new Intent().putExtra("lawyerId", "L1"));
        tap(publish.findViewById(R.id.tv_ok));
        // With nothing entered, the title is checked first.
        assertEquals("请输入文章标题", toast());
        ((android.widget.EditText) publish.findViewById(R.id.et_title)).setText("T");
        ((android.widget.EditText) publish.findViewById(R.id.et_problem)).setText("C");
        tap(publish.findViewById(R.id.tv_ok));
        // With title and content filled, the missing image is the next refusal.
        assertEquals("请上传图片", toast());
        assertEquals(0, count("/app/signLawyerArticle/add"));
    }
}
