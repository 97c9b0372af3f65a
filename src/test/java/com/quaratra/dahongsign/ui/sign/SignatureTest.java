/*
 * Exercises the hand-drawn signature screen and the personal template seal screen. A touch stroke
 * is sent to the canvas, cleared and then saved, which writes sign.png under the app's external
 * Pictures directory and closes the screen. On the seal screen, saving without a name shows a
 * toast and sends nothing; saving with a name posts it to addPersonModelSeal, then the screen
 * closes and shows the server's message.
 */
package com.quaratra.dahongsign.ui.sign;

import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tap;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.toast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.enterprise.AddPersonalSealActivity;
import com.quaratra.dahongsign.ui.my.AddHandDrawnSignatureActivity;
import com.quaratra.dahongsign.view.sign.MyCanvasView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

/** D9: a hand-written signature on its canvas, and a personal template seal. */
public class SignatureTest extends AppTest {

    /**
     * Runs OnlineSignTest.resetBus before every test, so no test depends on bus state left by an
     * earlier one.
     */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        OnlineSignTest.resetBus();
    }

    @Test
    public void drawnSignatureIsSavedAsAnImage() {
        loggedIn();
        AddHandDrawnSignatureActivity screen = launch(AddHandDrawnSignatureActivity.class,
                new Intent(context(), AddHandDrawnSignatureActivity.class));
        // The drawing canvas is the first child of frame_layout.
        View canvas = ((ViewGroup) screen.findViewById(R.id.frame_layout)).getChildAt(0);
        assertTrue(canvas instanceof MyCanvasView);
        long now = SystemClock.uptimeMillis();
        // The canvas must claim ACTION_DOWN, since a view that refuses the down event gets no more
        // events of that gesture from its parent.
        assertTrue(canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 120, 60, 0));
        // Even after clearing, tv_ok still finishes the screen and writes a non-empty sign.png.
        tap(screen.findViewById(R.id.tv_clear));
        assertFalse(screen.isFinishing());
        tap(screen.findViewById(R.id.tv_ok));
        assertTrue(screen.isFinishing());
        File saved = new File(screen.getExternalFilesDir("Pictures"), "sign.png");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void personalTemplateSealNeedsANameThenIsSaved() throws Exception {
        loggedIn();
        AddPersonalSealActivity screen = launch(AddPersonalSealActivity.class, new Intent(context(), AddPersonalSealActivity.class));
        tap(screen.findViewById(R.id.tv_save));
        toast("请输入印章名称");
        // An empty request log shows that the missing name is caught on the device, before any
        // network call.
        assertTrue(requests.isEmpty());

        ((TextView) screen.findViewById(R.id.et_enterprise_name)).setText("张三印");
        replies.put("/app/signUsers/addPersonModelSeal", "{\"code\":\"200\",\"msg\":\"添加成功\"}");
        tap(screen.findViewById(R.id.tv_save));
        String body = request("/app/signUsers/addPersonModelSeal").getBody().readUtf8();
        assertTrue(body, body.contains("张三印"));
        waitFor(screen::isFinishing);
        // The toast repeats the reply's msg field, 添加成功.
        toast("添加成功");
    }
}
