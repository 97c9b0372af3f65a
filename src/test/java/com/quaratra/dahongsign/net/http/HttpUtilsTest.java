/*
 * Drives HttpUtils calls against canned replies keyed by request path and checks which
 * JsonCallback branch each reply reaches. A JSON body with code "200" parses into the caller's
 * generic type. A body with code "501" still reaches onSuccess, with its code and msg intact. An
 * HTML page reaches onError carrying an exception. One AtomicReference carries each result out of
 * the callback, and it is reset to null before every call so that waitFor sees only the new
 * result.
 */
package com.quaratra.dahongsign.net.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.model.Response;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.net.callback.JsonCallback;
import com.quaratra.dahongsign.net.entity.BaseEntity;
import com.quaratra.dahongsign.ui.main.entity.CaseTypeBean;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** J0 of the net layer: replies parse into the callers' generic types; only broken replies reach onError. */
public class HttpUtilsTest extends AppTest {

    @Test
    public void repliesReachTheCallersBranchesAndBrokenOnesReachOnError() {
        // The callbacks write this holder and waitFor polls it. A non-null value is the signal
        // that a reply has been handled.
        AtomicReference<Object> got = new AtomicReference<>();
        replies.put("/app/lawyer/signCaseTypeList", "{\"code\":\"200\",\"result\":[{\"caseTypeName\":\"婚姻家庭\"}]}");
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                // Reaching the first element's name proves the nested generic type
                // BaseEntity<List<CaseTypeBean>> was built, not just the outer entity.
                got.set(response.body().getResult().get(0).getCaseTypeName());
            }
        });
        waitFor(() -> got.get() != null);
        assertEquals("婚姻家庭", got.get());
        // The case-type request also has to carry getNew=1 in its query string.
        assertEquals("1", request("/app/lawyer/signCaseTypeList").getRequestUrl().queryParameter("getNew"));

        // A code other than "200" is still a success: the screens branch on "501" and the like themselves.
        got.set(null);
        replies.put("/app/login/getCodeV2", "{\"code\":\"501\",\"msg\":\"操作频繁\"}");
        HttpUtils.getSmsCode("13800000000", "v", new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                got.set(response.body().getCode() + response.body().getMsg());
            }
        });
        waitFor(() -> got.get() != null);
        assertEquals("501操作频繁", got.get());

        got.set(null);
        // The same path now answers with an HTML page, which cannot parse as JSON.
        replies.put("/app/lawyer/signCaseTypeList", "<html>502 Bad Gateway</html>");
        HttpUtils.getCaseTypeList(new JsonCallback<BaseEntity<List<CaseTypeBean>>>() {
            @Override
            public void onSuccess(Response<BaseEntity<List<CaseTypeBean>>> response) {
                got.set("success");
            }

            @Override
            public void onError(Response<BaseEntity<List<CaseTypeBean>>> response) {
                got.set(response.getException());
            }
        });
        waitFor(() -> got.get() != null);
        // Only onError stores a Throwable. Had onSuccess run, the holder would contain the string
        // "success" and this check would fail.
        assertTrue(got.get() instanceof Throwable);
    }
}
