/*
 * Tests the login screen against canned replies. Sending an SMS code first shows a slider puzzle
 * dialog; sliding posts the captcha check with the token, and only a passing check leads to the
 * code request. After login, the user shows on the Mine tab, and quitting from settings logs out
 * and returns home. Other tests cover the phone and password checks, a rejected captcha loading a
 * new puzzle, and the agreement links. Before each test, MainTest resets click and toast state;
 * after it, the SMS countdown thread the screen started is stopped.
 */
package com.quaratra.dahongsign.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.base.webview.FaceWebActivity;
import com.quaratra.dahongsign.dialog.blockpuzzle.BlockPuzzleDialog;
import com.quaratra.dahongsign.dialog.blockpuzzle.DragImageView;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.home.MainTest;
import com.quaratra.dahongsign.ui.my.MineFragment;
import com.quaratra.dahongsign.ui.my.SettingsActivity;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** S3: log in by SMS code after the slider captcha, or by password; log out. */
public class LoginTest extends AppTest {

    /**
     * Base64 image data placed in the captcha reply; the tests need the puzzle to load so its
     * slider enables, not what the images show.
     */
    private static final String COVER = "iVBORw0KGgoAAAANSUhEUgAAADwAAAAeCAIAAAD/+uoYAAAAO0lEQVR4nO3OQQ0AIAwAsflXhiw87FFCclXQOR+a14GN0kpppbRSWimtlFZKK6WV0kpppbRSWimtlFYuJaZ7sdwGuv4AAAAASUVORK5CYII=";
    private static final String BLOCK = "iVBORw0KGgoAAAANSUhEUgAAAAoAAAAeCAIAAACaFxhnAAAAGElEQVR4nGM4wcCAB+GTG5UelR6Vprk0AL9Y6mF9F0iIAAAAAElFTkSuQmCC";
    /** The captcha server's reply; with no secret key AESUtil passes the text through. */
    private static final String CAPTCHA = "{\"repCode\":\"0000\",\"repData\":{\"originalImageBase64\":\"" + COVER
            + "\",\"jigsawImageBase64\":\"" + BLOCK + "\",\"token\":\"tok\"}}";
    /**
     * Reply code "0000" is treated as a passed check; the rejection test answers "6111" instead.
     */
    private static final String PASSED = "{\"repCode\":\"0000\"}";
    /**
     * The login reply nests the user under signUsers; the getUserInfo reply is built from it by
     * removing that wrapper.
     */
    private static final String USER = "{\"code\":\"200\",\"result\":{\"signUsers\":{\"id\":\"u9\",\"userPhone\":\"13800000000\","
            + "\"isRealname\":\"1\",\"userName\":\"张三\"}}}";

    private LoginActivity login;

    @Before
    public void freshClicks() throws ReflectiveOperationException {
        MainTest.clicksAndToasts();
    }

    /** The SMS countdown thread runs until interrupted; onDestroy interrupts it, but these tests leave the activity alive. */
    @After
    public void stopCountdown() throws Exception {
        // Tests that never launched the screen have no thread to stop.
        if (login == null) return;
        Field f = LoginActivity.class.getDeclaredField("mThread");
        f.setAccessible(true);
        Thread t = (Thread) f.get(login);
        // isSend is cleared, then the thread is interrupted and joined in 50 ms steps until it is
        // dead, so no countdown carries into the next test.
        login.isSend = false;
        while (t.isAlive()) {
            t.interrupt();
            t.join(50);
        }
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted before the next assertion reads
        // the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        // Moves the looper clock forward so posts delayed by up to ms run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static BlockPuzzleDialog puzzle() {
        // Picks the shown puzzle among all shown dialogs; get() throws if none is shown.
        return (BlockPuzzleDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BlockPuzzleDialog).findFirst().get();
    }

    /** Waits for the puzzle to load and moves its slider one step, as a drag would. */
    private static void slide(BlockPuzzleDialog dialog) {
        // The slider is the second child of the DragImageView.
        SeekBar bar = (SeekBar) ((DragImageView) dialog.findViewById(R.id.dragView)).getChildAt(1);
        // The slider is enabled only once the puzzle has loaded.
        waitFor(bar::isEnabled);
        // A down at x 1 and an up at x 40, with event times 0 and 100 ms, make one release; the
        // check request follows it.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 40, 1, 0));
    }

    /** The text of the last toast (ToastUtils puts it in the toast's own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Falls back to ShadowToast's text when the toast has no view or no message view.
        TextView message = t == null || t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    private static void awaitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    @Test
    public void smsLoginAfterCaptchaShowsUserOnMineTabAndLogoutReturnsToGuest() {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        replies.put("/app/login/getCaptchaNew", CAPTCHA);
        replies.put("/app/login/check", PASSED);
        replies.put("/app/login/toLogin", USER);
        replies.put("/app/signUsers/getUserInfo", USER.replace("{\"signUsers\":", "").replace("}}}", "}}"));
        MainTest.homeReplies();
        MainActivity main = launch(MainActivity.class, new Intent());
        // With nobody logged in, tapping tab 4 starts LoginActivity, which is launched from that
        // intent.
        MainTest.tap(main, 4);
        login = launch(LoginActivity.class, nextStarted(main));

        login.etAccount.setText("13800000000");
        click(login.tvSendCode);
        BlockPuzzleDialog puzzle = puzzle();
        slide(puzzle);
        // The check body must carry the token "tok" from the captcha reply.
        assertEquals("tok", new com.google.gson.JsonParser().parse(request("/app/login/check").getBody().readUtf8())
                .getAsJsonObject().get("token").getAsString());
        String sms = request("/app/login/getCodeV2").getBody().readUtf8();
        // The code request carries the phone and a captcha value built from the token followed by
        // "---".
        assertTrue(sms, sms.contains("\"userPhone\":\"13800000000\"") && sms.contains("tok---"));
        awaitToast("验证码已发送");

        login.etSms.setText("1234");
        click(login.btnRegister);
        // The login tap opens a dialog, and pressing its OK is what sends the login request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        String form = request("/app/login/toLogin").getBody().readUtf8();
        // Login is sent form-encoded, unlike the JSON bodies of the code and password requests.
        assertTrue(form, form.contains("code=1234") && form.contains("userPhone=13800000000"));
        waitFor(() -> UserUtils.getInstance().isLogin());
        // The screen finishes after a delay, so the clock is moved 500 ms before the check.
        later(500);
        assertTrue(login.isFinishing());
        assertEquals("u9", UserUtils.getInstance().getUid());

        // login_success reached the Mine tab, which loaded the user.
        MainTest.tap(main, 4);
        MineFragment mine = MainTest.shown(main, MineFragment.class);
        TextView name = mine.getView().findViewById(R.id.tv_name);
        waitFor(() -> "张三".contentEquals(name.getText()));

        mine.getView().findViewById(R.id.ll_set).performClick();
        SettingsActivity settings = launch(SettingsActivity.class, nextStarted(main));
        click(settings.findViewById(R.id.tv_quit));
        // Quitting clears the login at once, starts LoginActivity, closes settings and brings home
        // back to MainFragment.
        assertFalse(UserUtils.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        MainTest.shown(main, com.quaratra.dahongsign.ui.main.MainFragment.class);
    }

    @Test
    public void wrongPhoneIsRefusedAndPasswordLoginShowsTheServersRefusal() {
        login = launch(LoginActivity.class, new Intent());
        // Seven digits fail the phone check, so no puzzle dialog opens.
        login.etAccount.setText("1380000");
        click(login.tvSendCode);
        assertEquals("请输入正确的手机号码", toast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        click(login.tvPwdTitle);
        assertEquals(View.VISIBLE, login.llPwd.getVisibility());
        assertEquals(View.GONE, login.llSms.getVisibility());
        // Resetting makes the same refusal text below come from a new toast.
        ShadowToast.reset();
        click(login.btnRegister);
        assertEquals("请输入正确的手机号码", toast());

        login.etAccount.setText("13800000000");
        click(login.btnRegister);
        assertEquals("请输入密码", toast());
        ((TextView) login.findViewById(R.id.et_pwd)).setText("secret");
        click(login.llCheck);
        replies.put("/app/login/userLoginPass", "{\"code\":\"500\",\"msg\":\"密码错误\"}");
        click(login.btnRegister);
        String body = request("/app/login/userLoginPass").getBody().readUtf8();
        // Password login sends JSON with the typed password as userPass.
        assertTrue(body, body.contains("\"userPass\":\"secret\""));
        awaitToast("密码错误");
        assertFalse(UserUtils.getInstance().isLogin());
        // A refused password leaves the user logged out and the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void rejectedCaptchaLoadsANewOneAndARefusedCodeShowsTheServersMessage() {
        replies.put("/app/login/getCaptchaNew", CAPTCHA);
        replies.put("/app/login/check", "{\"repCode\":\"6111\"}");
        login = launch(LoginActivity.class, new Intent());
        login.etAccount.setText("13800000000");
        click(login.tvSendCode);
        BlockPuzzleDialog puzzle = puzzle();
        slide(puzzle);
        request("/app/login/check");
        // The rejected check makes the dialog load a second captcha, and no code is requested.
        waitFor(() -> requests.stream().filter(r -> r.getPath().equals("/app/login/getCaptchaNew")).count() == 2);
        assertTrue(requests.stream().noneMatch(r -> r.getPath().equals("/app/login/getCodeV2")));

        replies.put("/app/login/check", PASSED);
        replies.put("/app/login/getCodeV2", "{\"code\":\"500\",\"msg\":\"发送过于频繁\"}");
        // The same dialog, now holding the new puzzle, is slid again.
        slide(puzzle);
        request("/app/login/getCodeV2");
        // The check now passes but the code request is refused, and its msg shows as a toast.
        awaitToast("发送过于频繁");
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        login = launch(LoginActivity.class, new Intent());
        // Each agreement view is paired with the URL extra that FaceWebActivity must receive when
        // it is tapped.
        Object[][] links = {{R.id.tv_to_protocol, "/useragreement.html"}, {R.id.tv_to_yszc, "/yszc.html"},
                {R.id.tv_to_ca, "/copilot/index.html#/renderer-agreement?type=userCertificate"}};
        for (Object[] link : links) {
            click(login.findViewById((Integer) link[0]));
            Intent page = nextStarted(login);
            assertEquals(FaceWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[1], page.getStringExtra("URL"));
        }
    }
}
