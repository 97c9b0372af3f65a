/*
 * Checks the main screen's tabs, the login gate, deep links, the start-up pop-ups and the IM
 * kick-out. The helpers are public static so other tests reuse them. Before each test,
 * clicksAndToasts resets static state left behind by earlier tests. homeReplies gives the start-up
 * lists a result, tap presses a tab and runs the resulting fragment work, and shown asserts which
 * fragment is visible. nextStarted, read through next, reports the screen each action opened.
 */
package com.quaratra.dahongsign.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.Toasts;
import com.quaratra.dahongsign.base.MyApplication;
import com.quaratra.dahongsign.dialog.CommonDialogPop;
import com.quaratra.dahongsign.dialog.RealNameDialog;
import com.quaratra.dahongsign.ui.contract.ContractManagementNewFragment;
import com.quaratra.dahongsign.ui.login.LoginActivity;
import com.quaratra.dahongsign.ui.main.FindLawyerFragment;
import com.quaratra.dahongsign.ui.my.MineFragment;
import com.quaratra.dahongsign.ui.my.MyCouponListActivity;
import com.quaratra.dahongsign.ui.nim.MsgActivity;
import com.quaratra.dahongsign.ui.sign.OnlineSignActivity;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

import org.junit.Before;
import org.robolectric.shadows.ShadowSettings;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** S2: the main screen's five tabs; the tabs that need login send a logged-out user to log in. */
public class MainTest extends AppTest {

    @Before
    public void freshClicks() throws ReflectiveOperationException {
        // This runs before every test, because the state it resets is static and outlives earlier
        // tests.
        clicksAndToasts();
    }

    /**
     * SecondClickUtils keeps the last click of an earlier test, whose clock may be ahead, and ButterKnife's debounce
     * may wait for a main-looper task of an earlier test; ToastUtils shows a system toast only without overlays.
     * The screens of earlier tests stay resumed: their LiveDataBus observers are dropped with the channels.
     */
    public static void clicksAndToasts() throws ReflectiveOperationException {
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((java.util.Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        Field last = SecondClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero makes the next click count as a first click, whatever clock an earlier test left
        // behind.
        last.set(null, 0L);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Turns ButterKnife's static click gate back on in case a re-enable task was never run.
        debounce.set(null, true);
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** The lists the home and lawyer tabs read at start (the default reply has no result). */
    public static void homeReplies() {
        // Empty record lists give the home and lawyer tabs a result to render.
        replies.put("/app/index/encyclopediasList", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        replies.put("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
    }

    public static void tap(MainActivity main, int tab) {
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        // Idling runs the tab's listener and the fragment transaction it commits.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first added fragment of the given type. It fails if that fragment is hidden or
     * if none of that type was added.
     */
    public static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertFalse(type.getSimpleName() + " hidden", f.isHidden());
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    private static String next(MainActivity main) {
        Intent intent = nextStarted(main);
        // Null means the last action started no screen.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void guestOpensHomeAndLawyersButIsSentToLoginByTheOthers() {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        homeReplies();
        MainActivity main = launch(MainActivity.class, new Intent());
        // Umeng's start finds its asms companion, so no "SDK 初始化失败" toast covers the screen.
        assertNull(Toasts.last());
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        assertEquals(5, tabs.getTabCount());
        // The home fragment is visible at launch.
        shown(main, com.quaratra.dahongsign.ui.main.MainFragment.class);

        tap(main, 3);
        shown(main, FindLawyerFragment.class);
        // A guest reaches the lawyers tab without being sent to log in.
        assertNull(next(main));
        // The titles read dark on the light page, the selected one in its own colour.
        assertEquals(0xFFEA0014, tabs.getTitleView(3).getCurrentTextColor());
        assertEquals(0xFF000000, tabs.getTitleView(0).getCurrentTextColor());
        // One-key login answers unavailable, so the SMS/password login opens; the lawyers tab stays lit.
        for (int tab : new int[]{1, 4}) {
            tap(main, tab);
            assertEquals(LoginActivity.class.getName(), next(main));
            // The selected tab stays at the lawyers tab after each refused tap.
            assertEquals(3, tabs.getCurrentTab());
            shown(main, FindLawyerFragment.class);
        }
        // The centre add button is behind login too.
        main.findViewById(R.id.ll_add).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void userSwitchesTabsAndAddOpensTheSignScreen() {
        loggedIn();
        homeReplies();
        MainActivity main = launch(MainActivity.class, new Intent());
        tap(main, 1);
        shown(main, ContractManagementNewFragment.class);
        tap(main, 4);
        shown(main, MineFragment.class);
        tap(main, 2);
        // Tapping tab 2 leaves the mine fragment shown, so that tab switches no fragment.
        shown(main, MineFragment.class);
        main.findViewById(R.id.ll_add).performClick();
        // A logged-in tap on add opens the online sign screen.
        assertEquals(OnlineSignActivity.class.getName(), next(main));
    }

    @Test
    public void pushAndBrowserLinksOpenTheirScreensAndASignLinkWaitsForLogin() {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        homeReplies();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("clickpush://com.quaratra.dahongsign/home?type=2"))).setup();
        MainActivity main = screen.get();
        // The push link with type 2 opens the coupon list.
        assertEquals(MyCouponListActivity.class.getName(), next(main));

        // newIntent delivers a second link to the running screen rather than a new one.
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("openapp://dahongsign:8888/sign?id=s7")));
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), next(main));
        // The guest's sign id s7 is kept on the application object until login.
        assertEquals("s7", MyApplication.getInstance().getBrowserSignId());
        // The login posts login_success (LoginTest); the kept sign link then opens the message centre.
        loggedIn();
        LiveDataBus.get().with("login_success", String.class).postValue("1");
        ShadowLooper.idleMainLooper();
        assertEquals(MsgActivity.class.getName(), next(main));
        // After use the kept id is set to empty, so a later login opens nothing again.
        assertEquals("", MyApplication.getInstance().getBrowserSignId());
    }

    @Test
    public void popUpsShowOneByOneThenAnUnverifiedUserIsAskedForRealName() {
        loggedIn();
        // Real-name state 0 makes the user unverified.
        UserUtils.getInstance().saveIsRealName("0");
        homeReplies();
        // The reply holds two pop-up entries, and each must show only after the one before it is
        // closed.
        replies.put("/app/popup/popList", "{\"code\":\"200\",\"result\":[{\"popupList\":[]},{\"popupList\":[]}]}");
        replies.put("/app/signUsers/signUserRealNamePop", "{\"code\":\"200\",\"result\":{\"isPop\":\"1\",\"tips\":\"请先完成实名认证\",\"keyword\":\"实名认证\"}}");
        launch(MainActivity.class, new Intent());
        for (int i = 0; i < 2; i++) {
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialogPop && ShadowDialog.getLatestDialog().isShowing());
            Dialog pop = ShadowDialog.getLatestDialog();
            pop.findViewById(R.id.iv_close).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(pop.isShowing());
        }
        request("/app/signUsers/signUserRealNamePop");
        // The real-name dialog comes after the pop-ups, with its title taken from the reply's
        // keyword.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RealNameDialog && ShadowDialog.getLatestDialog().isShowing());
        RealNameDialog realName = (RealNameDialog) ShadowDialog.getLatestDialog();
        assertEquals("实名认证", realName.tvTitle.getText().toString());
        realName.dialogOk.performClick();
        // Confirming with no name entered shows the name prompt as a toast.
        waitFor(() -> "请输入姓名".equals(Toasts.last()));
    }

    @Test
    public void kickedOutByAnotherDeviceLogsOutAndOpensLogin() throws ReflectiveOperationException {
        loggedIn();
        homeReplies();
        // Only this screen hears the IM status (screens of earlier tests stay registered with the stand-in).
        Field observers = AuthService.class.getDeclaredField("statusObservers");
        observers.setAccessible(true);
        ((java.util.List<?>) observers.get(null)).clear();
        MainActivity main = launch(MainActivity.class, new Intent());
        // The IM cloud's kick-out, which the stand-in has no other device to send.
        Method status = AuthService.class.getDeclaredMethod("setStatus", StatusCode.class);
        status.setAccessible(true);
        status.invoke(null, StatusCode.KICKOUT);
        ShadowLooper.idleMainLooper();
        assertFalse(UserUtils.getInstance().isLogin());
        assertTrue(main.isFinishing());
        // A kick-out logs the user out, finishes the main screen and opens login.
        assertEquals(LoginActivity.class.getName(), next(main));
    }
}
