/*
 * Drives the splash screen under Robolectric against canned replies from the test server in
 * AppTest. The tests cover the first-run consent dialog, the version check, the optional and
 * forced update dialogs, and the download screen. Each version-check reply is derived from
 * SAME_VERSION by string replacement, so changing the version, the force flag or the link is done
 * in one place. Outcomes are read from recorded requests, the latest dialog, and the next activity
 * started.
 */
package com.quaratra.dahongsign.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.net.URLBuilder;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** S1: splash, first-run consent, version check, main screen or update. */
public class StartTest extends AppTest {

    /**
     * A version-check reply whose appVersion equals the one the app sends, as the first test
     * asserts. Its appForce "1" is the only quoted "1" in it, which the forced-update test relies
     * on when it replaces that flag.
     */
    private static final String SAME_VERSION =
            "{\"code\":200,\"result\":{\"appVersion\":\"2.5.9\",\"appLink\":\"/apk/app.apk\",\"appForce\":\"1\",\"appDesc\":\"d\"}}";

    @Test
    public void firstRunAgreeChecksVersionThenOpensMain() {
        replies.put("/app/appVersion/getbyType", SAME_VERSION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On first run the consent dialog is the latest dialog once setup returns.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView desc = consent.findViewById(R.id.tv_desc);
        assertTrue(desc.getText().toString().contains("《用户协议》"));
        assertTrue(desc.getText().toString().contains("《隐私政策》"));

        // tv_force is the agree button. Agreeing is what triggers the version check.
        consent.findViewById(R.id.tv_force).performClick();
        // The request carries 2.5.9, equal to the reply, so no update dialog appears and the
        // splash goes on to the main screen.
        assertEquals("2.5.9", request("/app/appVersion/getbyType").getRequestUrl().queryParameter("appVersion"));
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // Agreeing clears the first-run flag, so later launches skip the consent dialog.
        assertFalse(UserUtils.getInstance().getIsFirstShowProtocol());
    }

    @Test
    public void declineExits() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit).performClick();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash before any request is sent.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void finishAllClosesTheOtherOpenScreensToo() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // finishAll, called on one instance, finishes every other open screen too.
        second.finishAll();
        assertTrue(first.isFinishing());
    }

    @Test
    public void newerOptionalVersionShowsUpdateDialogThatCanBeClosed() {
        // Clearing the first-run flag skips the consent dialog, so the version check runs at once.
        UserUtils.getInstance().saveIsFirstProtocol(false);
        // 2.6.0 is newer than the app's version while appForce stays "1", which gives the optional
        // dialog with a close button.
        replies.put("/app/appVersion/getbyType", SAME_VERSION.replace("2.5.9", "2.6.0"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());
        update.findViewById(R.id.iv_close).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateOpensTheDownloadWhichCanBeLeftWhenItFails() {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        UserUtils.getInstance().saveIsReadAndWrite(true);
        // Replacing the quoted "1" sets appForce to "0", which makes the update forced. Port 1 on
        // the loopback address has nothing listening, so the download cannot succeed.
        replies.put("/app/appVersion/getbyType", SAME_VERSION.replace("2.5.9", "2.6.0").replace("\"1\"", "\"0\"")
                .replace("/apk/app.apk", "http://127.0.0.1:1/app.apk"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        // A forced update hides the close button, so the dialog can only lead on to the download.
        assertEquals(View.GONE, update.findViewById(R.id.iv_close).getVisibility());
        update.findViewById(R.id.tv_force).performClick();
        Intent download = nextStarted(splash);
        assertEquals(UpdateActivity.class.getName(), download.getComponent().getClassName());

        // Nothing answers on the link's port: the download fails, and so does the retry; then the user can leave.
        UpdateActivity screen = launch(UpdateActivity.class, download);
        // Waits until OkGo has no call running, meaning the first download attempt has ended.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        screen.findViewById(R.id.ll_update_try).performClick();
        View cancel = screen.findViewById(R.id.ll_update_cancel);
        // The cancel control only appears after the retry has failed too.
        waitFor(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadScreenFetchesTheApkWithProgressThenStartsTheInstaller() throws Exception {
        grantAll();
        replies.put("/apk/app.apk", "APK");
        // The extras SplashActivity gives the download screen.
        Intent intent = new Intent(context(), UpdateActivity.class).putExtra("url", URLBuilder.getUrl("/apk/app.apk"))
                .putExtra("applen", "-20").putExtra("content", "d");
        UpdateActivity update = launch(UpdateActivity.class, intent);
        // Waits for the screen to fetch the file before checking the finished state.
        request("/apk/app.apk");
        waitFor(update::isFinishing);
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.update_pb)).getProgress());
        assertEquals("下载完成,请点击安装", ((TextView) update.findViewById(R.id.tv_progress_percent)).getText().toString());
        Intent install = nextStarted(update);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("app.apk", install.getData().getLastPathSegment());
        // The file is saved as app.apk under the app's external "downLoad" files directory, with
        // the served bytes unchanged.
        assertEquals("APK", new String(java.nio.file.Files.readAllBytes(
                new java.io.File(context().getExternalFilesDir("downLoad"), "app.apk").toPath())));
    }
}
