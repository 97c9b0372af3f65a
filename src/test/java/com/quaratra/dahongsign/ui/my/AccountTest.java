/*
 * Runs Robolectric tests of the password reset, settings, phone change, account closing and
 * real-name screens. Each test seeds server replies by path, drives a screen with clicks and text
 * input, and checks the parameters sent, the toasts and the next started activity. puzzleReplies
 * and solvePuzzle are used as a pair. The first makes the captcha fetch and check succeed. The
 * second waits for the captcha dialog, drags its slider and waits for the check request. Several
 * tests end by checking that the user has been logged out.
 */
package com.quaratra.dahongsign.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.dialog.VerifyCodeDialog;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.entity.EnterpriseCertificationBean;
import com.quaratra.dahongsign.ui.login.LoginActivity;
import com.quaratra.dahongsign.utils.IntentUtils;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** S4 reset a password, S5 account settings (avatar, login phone, close the account), S6 real-name checks. */
public class AccountTest extends MyTest {

    /**
     * Base64 image data, returned as the captcha picture and its piece by puzzleReplies.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR4nGP4z8AARwzIHABvqgf5gNwAKAAAAABJRU5ErkJggg==";
    private static final String PIECE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAACCAIAAAAW4yFwAAAADklEQVR4nGP4z8DAAMQACf4B/4PiLjgAAAAASUVORK5CYII=";

    /** The server's slider captcha: a picture with its piece, and a check that passes. */
    static void puzzleReplies() {
        // Unlike the other replies, the captcha replies use the repCode and repData envelope; the
        // check reply has an empty repData.
        replies.put("/app/login/getCaptchaNew", "{\"repCode\":\"0000\",\"repData\":{\"originalImageBase64\":\"" + PNG
                + "\",\"jigsawImageBase64\":\"" + PIECE + "\",\"token\":\"t1\",\"secretKey\":\"k1\"}}");
        replies.put("/app/login/check", "{\"repCode\":\"0000\",\"repData\":{}}");
    }

    /** The user slides the piece of the captcha dialog that is showing. */
    static void solvePuzzle() {
        // Both the type and isShowing are checked, since the latest dialog may be an older one or
        // not shown yet.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog puzzle = ShadowDialog.getLatestDialog();
        // The slider is looked up as the second child of the drag area, so this index depends on
        // the dialog's layout.
        SeekBar slider = (SeekBar) ((ViewGroup) puzzle.findViewById(R.id.dragView)).getChildAt(1);
        // The slider can start disabled, so the test waits for it to be enabled before moving it.
        waitFor(slider::isEnabled);
        // Half the maximum is the drop point; the canned check reply passes whatever position is
        // sent.
        slider.setProgress(slider.getMax() / 2);
        // setProgress fires no touch callback, so the release is delivered to the listener
        // directly; that release is what sends the check request.
        Shadows.shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // Waiting for the check request makes the helper return only after the dialog has
        // submitted.
        request("/app/login/check");
    }

    static String params(RecordedRequest r) {
        // Reading the Buffer consumes the body, unlike HomeTest.param, which clones it first; so
        // each request can be passed through params only once.
        return r.getRequestUrl().query() + " " + r.getBody().readUtf8();
    }

    @Test
    public void settingsChangeTheAvatarAndOpenTheAccountScreens() throws Exception {
        loggedIn();
        grantAll();
        replies.put("/app/signUsers/getUserInfo", MineTest.USER);
        // The upload reply's msg carries the stored image path, which the avatar update then sends
        // and saves.
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/img/head.jpg\"}");
        replies.put("/app/signUsers/updateUserHeadimg", "{\"code\":\"200\",\"msg\":\"修改成功\"}");
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(context(), SettingsActivity.class));
        // The user info arrives asynchronously, and the phone text appearing shows it has loaded.
        waitFor(() -> "13800000000".equals(((TextView) settings.findViewById(R.id.tv_phone)).getText().toString()));
        assertEquals("张三", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());

        click(settings.findViewById(R.id.rl_head));
        // pickPhoto(true) returns a picture to the screen, which uploads it and then sends the
        // avatar update.
        pickPhoto(true);
        assertTrue(params(request("/app/signUsers/updateUserHeadimg")).contains("head.jpg"));
        // The new path is saved locally after the update reply arrives, hence the wait.
        waitFor(() -> "/img/head.jpg".equals(UserUtils.getInstance().getUserHeadimg()));

        click(settings.findViewById(R.id.ll_modify_phone));
        Intent phone = nextStarted(settings);
        assertEquals(ModifyPhoneFirstActivity.class.getName(), phone.getComponent().getClassName());
        // The current phone number is passed on to the first phone-change step.
        assertEquals("13800000000", phone.getStringExtra("userPhone"));
        click(settings.findViewById(R.id.ll_reset_sign_pwd));
        Intent sign = nextStarted(settings);
        assertEquals(ResetPwdActivity.class.getName(), sign.getComponent().getClassName());
        // Type 1 opens the reset screen titled for the signing password; the reset test below
        // shows that type 0 goes to the login-password endpoint.
        assertEquals(1, sign.getIntExtra("type", -1));
        click(settings.findViewById(R.id.ll_close_account));
        assertEquals(CancellationActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        // Quitting clears the login and opens the login screen.
        click(settings.findViewById(R.id.tv_quit));
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void theLoginPhoneChangesInTwoSteps() {
        loggedIn();
        puzzleReplies();
        // The puzzle replies are needed for the second step's code request.
        replies.put("/app/signUsers/checkPhoneCode", "{\"code\":\"200\"}");
        replies.put("/app/signUsers/updateUserPhone", "{\"code\":\"200\",\"msg\":\"修改成功\"}");
        // With an empty lawyerId the first screen checks the code and moves on; the last part of
        // this test sets lawyerId instead.
        Intent start = new Intent(context(), ModifyPhoneFirstActivity.class).putExtra("userPhone", "13800000000").putExtra("lawyerId", "");
        ModifyPhoneFirstActivity first = launch(ModifyPhoneFirstActivity.class, start);
        // With no code entered, the screen shows a toast and sends nothing.
        click(first.findViewById(R.id.btn_register));
        toast("请输入短信验证码");
        ((EditText) first.findViewById(R.id.et_pwd)).setText("1234");
        click(first.findViewById(R.id.btn_register));
        assertTrue(params(request("/app/signUsers/checkPhoneCode")).contains("1234"));
        // A passing code check finishes the first screen and starts the second.
        waitFor(first::isFinishing);
        Intent second = nextStarted(first);
        assertEquals(ModifyPhoneSecondActivity.class.getName(), second.getComponent().getClassName());

        // The started intent is launched unchanged, so the second step receives whatever the first
        // step put in it.
        ModifyPhoneSecondActivity step2 = launch(ModifyPhoneSecondActivity.class, second);
        ((EditText) step2.findViewById(R.id.et_account)).setText("13900000000");
        click(step2.findViewById(R.id.tv_send_code));
        // Sending a code first checks the new number with the server, then the captcha must be
        // solved before the code request goes out.
        request("/app/signUsers/checkPhone");
        solvePuzzle();
        assertTrue(params(request("/app/login/getCodeV2")).contains("13900000000"));
        String[] refresh = {null};
        // The observer records the value posted on the refresh bus; observeForever needs no
        // lifecycle owner.
        LiveDataBus.get().with("refresh", String.class).observeForever(s -> refresh[0] = s);
        ((EditText) step2.findViewById(R.id.et_pwd)).setText("5678");
        resetClickGuard(); // a user's taps on two screens are far apart, whatever the machine's speed
        click(step2.findViewById(R.id.btn_register));
        assertTrue(params(request("/app/signUsers/updateUserPhone")).contains("13900000000"));
        waitFor(step2::isFinishing);
        // The refresh post reaches the observer through the main looper, so it is awaited
        // separately from the screen finishing.
        waitFor(() -> "1".equals(refresh[0]));

        // A lawyer's contact phone changes on the first screen at once.
        replies.put("/app/lawyer/updateLawyerBaseInfo", "{\"code\":\"200\"}");
        // Reusing start changes its lawyerId extra to L1; the screen then sends the lawyer update
        // with the phone it was given, without opening the second step.
        ModifyPhoneFirstActivity lawyer = launch(ModifyPhoneFirstActivity.class, start.putExtra("lawyerId", "L1"));
        ((EditText) lawyer.findViewById(R.id.et_pwd)).setText("4321");
        // The guard is reset again because the last click, on another screen, was only moments
        // ago.
        resetClickGuard();
        click(lawyer.findViewById(R.id.btn_register));
        assertTrue(params(request("/app/lawyer/updateLawyerBaseInfo")).contains("13800000000"));
        waitFor(lawyer::isFinishing);
    }

    @Test
    public void theCodeDialogsCountdownEndsWithTheDialog() {
        puzzleReplies();
        replies.put("/app/login/getCodeV2", "{\"code\":\"200\"}");
        // A bare activity is enough to host the dialog.
        VerifyCodeDialog dialog = new VerifyCodeDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get(), "13800000000", "确定");
        dialog.show();
        // Asking for a code again opens the captcha; only after it passes is the code requested
        // and the countdown started.
        dialog.findViewById(R.id.tv_retry).performClick();
        solvePuzzle();
        request("/app/login/getCodeV2");
        // Countdowns are counted as live SMSThread instances among all JVM threads, so a thread
        // left over from an earlier test would also count.
        waitFor(() -> countdowns() == 1);
        dialog.dismiss();
        // Dismissing the dialog must end its countdown thread, and waitFor gives the thread time
        // to stop.
        waitFor(() -> countdowns() == 0);
    }

    private static long countdowns() {
        // Thread.getAllStackTraces lists only live threads, so a finished countdown drops out of
        // the count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof VerifyCodeDialog.SMSThread).count();
    }

    @Test
    public void resetPasswordsChecksTheFormThenSendsByType() {
        loggedIn();
        replies.put("/app/login/getForgetPassword", "{\"code\":\"200\",\"msg\":\"重置成功\"}");
        // The signing-password reset is refused so the error path can be checked; the login reset
        // succeeds.
        replies.put("/app/contractSigning/reSetSignPassword", "{\"code\":\"500\",\"msg\":\"验证码错误\"}");
        Intent intent = new Intent(context(), ResetPwdActivity.class).putExtra("phone", "13800000000").putExtra("type", 1);
        ResetPwdActivity sign = launch(ResetPwdActivity.class, intent);
        assertEquals("重置签署密码", ((TextView) sign.findViewById(R.id.tv_title)).getText().toString());
        // an empty field is named by its hint
        click(sign.findViewById(R.id.tv_ok));
        toast("请输入新密码");
        ((EditText) sign.findViewById(R.id.et_pwd)).setText("abc");
        // A three-letter password fails the rule named in the toast: 6 to 12 characters of letters
        // plus digits.
        click(sign.findViewById(R.id.tv_ok));
        toast("密码必须为 6-12 位 字母加数字组合");
        ((EditText) sign.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) sign.findViewById(R.id.et_confirm_pwd)).setText("abc124");
        // A valid password with a different confirmation is caught next, so the checks run in the
        // order empty, format, match.
        click(sign.findViewById(R.id.tv_ok));
        toast("两次输入的密码不一致，请重新输入");
        ((EditText) sign.findViewById(R.id.et_confirm_pwd)).setText("abc123");
        ((EditText) sign.findViewById(R.id.et_code)).setText("1234");
        // With the form valid, the type 1 screen posts to the signing-password endpoint.
        click(sign.findViewById(R.id.tv_ok));
        request("/app/contractSigning/reSetSignPassword");
        toast("验证码错误");
        // A refused reset leaves the screen open so the user can try again.
        assertFalse(sign.isFinishing());

        // putExtra on the same intent switches it to type 0, the login-password reset, with the
        // same phone.
        ResetPwdActivity login = launch(ResetPwdActivity.class, intent.putExtra("type", 0));
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) login.findViewById(R.id.et_confirm_pwd)).setText("abc123");
        ((EditText) login.findViewById(R.id.et_code)).setText("1234");
        click(login.findViewById(R.id.tv_ok));
        RecordedRequest sent = request("/app/login/getForgetPassword");
        assertTrue(params(sent).contains("13800000000"));
        toast("重置成功");
        // Finishing is checked only after 500 ms of queued work have run.
        later(500);
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A login-password reset also logs the user out.
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void closingTheAccountNeedsTheCodeThenLogsOut() {
        loggedIn();
        replies.put("/app/signUsers/deleteUserPhone", "{\"code\":\"200\",\"msg\":\"注销成功\"}");
        CancellationActivity close = launch(CancellationActivity.class, new Intent(context(), CancellationActivity.class));
        assertEquals("13800000000", ((TextView) close.findViewById(R.id.tv_phone)).getText().toString());
        // Without a code, the screen shows a toast and sends nothing.
        click(close.findViewById(R.id.tv_ok));
        toast("请输入短信验证码");
        ((EditText) close.findViewById(R.id.et_code)).setText("1234");
        click(close.findViewById(R.id.tv_ok));
        // A filled code first raises a confirm dialog; only its OK button sends the close request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok));
        assertTrue(params(request("/app/signUsers/deleteUserPhone")).contains("1234"));
        waitFor(close::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(close).getComponent().getClassName());
        assertFalse(UserUtils.getInstance().isLogin());
    }

    @Test
    public void personalVerificationGoesOnToTheFaceCheckPage() {
        loggedIn();
        replies.put("/app/signUsers/verifyRealName", "{\"code\":\"200\"}");
        // The verify flow also reads a system value, which this reply gives as 0.
        replies.put("/app/lawyerNew/getValueByKey", "{\"code\":\"200\",\"result\":{\"systemValue\":\"0\"}}");
        VerifyActivity verify = launch(VerifyActivity.class, new Intent(context(), VerifyActivity.class));
        ((EditText) verify.findViewById(R.id.et_name)).setText("张三");
        ((EditText) verify.findViewById(R.id.et_id_number)).setText("11010519491231002");
        // A 17-character ID number is refused with a toast asking the user to check it.
        click(verify.findViewById(R.id.tv_ok));
        toast("请检查您的身份证号");
        ((EditText) verify.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        click(verify.findViewById(R.id.tv_ok));
        assertTrue(params(request("/app/signUsers/verifyRealName")).contains("11010519491231002X"));
        // The face page starts after the verify reply arrives, so the test waits for a started
        // activity.
        waitFor(() -> Shadows.shadowOf(verify).peekNextStartedActivity() != null);
        Intent face = nextStarted(verify);
        assertTrue(face.getComponent().getClassName().endsWith("FaceWebActivity"));
        // The extras string doubles as the failure message, so a mismatch shows what was passed.
        assertTrue(face.getExtras().toString(), face.getExtras().toString().contains("faceRecog"));
        // the page reports success through the bridge, which posts "close"
        LiveDataBus.get().with("close", String.class).postValue("1");
        // The screen finishes once the posted close value reaches it.
        waitFor(verify::isFinishing);
    }

    @Test
    public void theEnterpriseFaceCheckHandsTheEnterpriseOnToTheRecorder() {
        loggedIn();
        grantAll();
        // The enterprise bean is passed as a Serializable extra under the key ser.
        EnterpriseCertificationBean bean = new EnterpriseCertificationBean();
        bean.enterpriseId = "e1";
        bean.legalPerson = "李四";
        bean.idcard = "11010519491231002X";
        FaceRecognitionActivity face = launch(FaceRecognitionActivity.class,
                new Intent(context(), FaceRecognitionActivity.class).putExtra("ser", bean));
        // Starting the check opens the recorder and hands on the same bean.
        click(face.findViewById(R.id.tv_start));
        Intent record = nextStarted(face);
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        // The recorder gets the bean through the intent, so the test compares its enterprise id.
        assertEquals("e1", ((EnterpriseCertificationBean) record.getSerializableExtra("ser")).enterpriseId);

        // a person's check with the sign flag keeps it
        IntentUtils.RecordVideoActivity(face, "张三", "11010519491231002X", "1");
        // This IntentUtils path passes a name, an ID number and the sign flag, and no bean.
        Intent signing = nextStarted(face);
        assertEquals("1", signing.getStringExtra("sign"));
        assertNull(signing.getSerializableExtra("ser"));
        // Launching the recorder with the enterprise intent checks only that it starts without
        // throwing.
        Robolectric.buildActivity(RecordVideoActivity.class, record).setup();
    }
}
