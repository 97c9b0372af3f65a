package com.quaratra.dahongsign.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.contract.ContractManagementNewFragment;
import com.quaratra.dahongsign.ui.login.LoginActivity;
import com.quaratra.dahongsign.ui.main.FindLawyerFragment;
import com.quaratra.dahongsign.ui.my.MineFragment;
import com.quaratra.dahongsign.ui.sign.OnlineSignActivity;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** S2: the main screen's five tabs; the tabs that need login send a logged-out user to log in. */
public class MainTest extends AppTest {

    @Before
    public void forgetLastClick() throws ReflectiveOperationException {
        // SecondClickUtils keeps the last accepted click of an earlier test, whose clock may be ahead.
        java.lang.reflect.Field last = SecondClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** What the home tab reads at start (the default reply has no result). */
    public static void homeReplies() {
        replies.put("/app/index/encyclopediasList", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
    }

    public static void tap(MainActivity main, int tab) {
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
        ShadowLooper.idleMainLooper();
    }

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
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void guestOpensHomeAndLawyersButIsSentToLoginByTheOthers() {
        UserUtils.getInstance().saveIsFirstProtocol(false);
        homeReplies();
        MainActivity main = launch(MainActivity.class, new Intent());
        CommonTabLayout tabs = main.findViewById(R.id.tablayout_main);
        assertEquals(5, tabs.getTabCount());
        shown(main, com.quaratra.dahongsign.ui.main.MainFragment.class);

        tap(main, 3);
        shown(main, FindLawyerFragment.class);
        assertNull(next(main));
        // One-key login answers unavailable, so the SMS/password login opens; the lawyers tab stays lit.
        for (int tab : new int[]{1, 4}) {
            tap(main, tab);
            assertEquals(LoginActivity.class.getName(), next(main));
            assertEquals(3, tabs.getCurrentTab());
            shown(main, FindLawyerFragment.class);
        }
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
        shown(main, MineFragment.class);
        main.findViewById(R.id.ll_add).performClick();
        assertEquals(OnlineSignActivity.class.getName(), next(main));
    }
}
