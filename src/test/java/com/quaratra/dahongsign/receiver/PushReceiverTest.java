/*
 * Sends Tencent push broadcasts to the app's own package and checks the unread badges on
 * MainActivity's home and mine tabs. badge finds a tab's fragment among those attached to the
 * activity and returns its tv_unread view. push builds the broadcast and idles the main looper, so
 * the receiver and any badge update have run before the assertions. A text-type push must leave
 * the badge text unchanged, while a shown-notification push makes both badges visible with count
 * "1".
 */
package com.quaratra.dahongsign.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.home.MainActivity;
import com.quaratra.dahongsign.ui.main.MainFragment;
import com.quaratra.dahongsign.ui.my.MineFragment;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** S10: a push delivered to the manifest's receiver raises the system-message badge on the main screen. */
public class PushReceiverTest extends AppTest {

    /**
     * Returns the first attached fragment of the given class. The tab's view must already be
     * created, or getView returns null.
     */
    private static TextView badge(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView().findViewById(R.id.tv_unread);
        }
        // Failing with the tab's class name shows which tab was missing.
        throw new AssertionError(tab.getSimpleName());
    }

    private static void push(String type) {
        // setPackage limits delivery to this app's receivers, the ones its manifest declares.
        context().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION).setPackage(context().getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, type)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "合同待签署")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "您有一份合同待签署"));
        // Without this idle, the receiver's work and the badge update may not have run when the
        // test reads the views.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void shownPushNotificationRaisesTheBadgeAndAPlainTextMessageDoesNot() {
        loggedIn();
        // putIfAbsent keeps any reply a test set earlier and fills only the lists the main
        // screen's tabs fetch on start.
        replies.putIfAbsent("/app/index/encyclopediasList", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        replies.putIfAbsent("/app/lawyerNew/choicenessSignLawyer", "{\"code\":\"200\",\"result\":{\"records\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView home = badge(main, MainFragment.class);
        TextView mine = badge(main, MineFragment.class);

        // Comparing with the starting text makes the check hold whatever the badge showed before.
        String before = home.getText().toString();
        push(XGPushBaseReceiver.TYPE_TEXT);
        assertEquals(before, home.getText().toString());

        push(XGPushBaseReceiver.TYPE_SHOWED);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals("1", home.getText().toString());
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("1", mine.getText().toString());
    }
}
