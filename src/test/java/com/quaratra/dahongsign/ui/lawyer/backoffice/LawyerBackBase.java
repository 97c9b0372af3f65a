/*
 * Shared base of the back-office tests. Before each test it resets the global click and refresh
 * state. It gives helpers that tap, that wait with the main looper's clock running, and that build
 * a screen's intent from an IntentUtils call. Other helpers read back what the app sent to a path:
 * sent() looks in the query first, then in a JSON or form body, and count() and sentTo() match
 * recorded requests by their encoded path.
 */
package com.quaratra.dahongsign.ui.lawyer.backoffice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.dahongsign.AppTest;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.mockwebserver.RecordedRequest;

/** Helpers of the back-office tests: what a request sent under a name, in its query, form or JSON body. */
public abstract class LawyerBackBase extends AppTest {

    /**
     * ButterKnife lets one click through until the main looper runs its re-enable: a click left pending by the
     * last test would block every click of the next one.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // The flag is static and shared by every ButterKnife click listener, so setting it once
        // re-enables all of them.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * The 2.x refresh kernel served here has no default header (1.x made one), and without a header autoRefresh()
     * never reaches onRefresh: the lists would not load. Until the app gets a default header, the tests give one.
     */
    @Before
    public void refreshHeader() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new Header(c));
    }

    /**
     * A bare header with no attributes, which gives the layout a header of any kind so that its
     * refresh can run.
     */
    static class Header extends SimpleComponent implements RefreshHeader {
        Header(Context context) {
            super(context, null, 0);
        }
    }

    /** Taps a view the way a user does, one tap after the other. */
    static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted to the main looper, including ButterKnife's re-enable,
        // so the next tap is not debounced.
        ShadowLooper.idleMainLooper();
    }

    /** Like waitFor, but lets the main looper's clock run too (refresh animations, delayed posts). */
    static void await(BooleanSupplier condition) {
        // The deadline is in real time, while each round moves the looper's clock on by 50 ms and
        // then sleeps 10 ms so that work on other threads can proceed. At most about 800 rounds
        // fit into 8 seconds, which is up to about 40 seconds of looper time.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The request the app sent to the path, waiting for it with the clock running. */
    static RecordedRequest sentTo(String path) {
        await(() -> count(path) > 0);
        // The first recorded request to the path is used. If the path is called twice, only the
        // earlier call is read unless requests is cleared in between.
        return requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).findFirst().get();
    }

    /** The value the app sent to the path under the name. */
    static String sent(String path, String name) {
        RecordedRequest r = sentTo(path);
        String query = r.getRequestUrl().queryParameter(name);
        if (query != null) return query;
        // Reading a clone leaves the recorded body unread, so later calls to sent() on the same
        // request still find the whole body.
        String body = r.getBody().clone().readUtf8();
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            // Only top-level names are looked up; a missing name or a JSON null gives null.
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
        // Otherwise the body is read as a form. For a=1&lawyerId=L1, the name lawyerId decodes to
        // a match and L1 is returned. Pairs with no '=' or with an empty name are skipped, because
        // eq must be above 0.
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The intent an IntentUtils call starts, given a context as a screen gives it. */
    static Intent intentOf(Consumer<Context> call) {
        Intent[] out = new Intent[1];
        // The wrapper keeps the intent instead of starting a screen. The result stays null if the
        // call starts nothing, and a second start replaces the first. A one-slot array is used
        // because a lambda can only capture effectively final locals.
        call.accept(new ContextWrapper(context()) {
            @Override
            public void startActivity(Intent intent) {
                out[0] = intent;
            }
        });
        return out[0];
    }

    /** The row of a list at the position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Exact specs of 1080 by 1920, and a layout of the same size, make the RecyclerView bind
        // the rows that fit on screen. Rows below that height have no view holder, so their lookup
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the screen's pull-to-refresh has ended, as a user waits before the next tap. */
    static void refreshed(android.app.Activity screen) {
        SmartRefreshLayout layout = screen.findViewById(com.quaratra.dahongsign.R.id.refresh_layout);
        // await moves the clock on, which lets the refresh and its finishing animation run until
        // the state is back to None.
        await(() -> layout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** The list, once it holds the number of rows. */
    static RecyclerView rows(RecyclerView list, int count) {
        // The count must match exactly, and a list with no adapter yet counts as not ready.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static long count(String path) {
        return requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    /** The text of the last toast: ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // Text that ShadowToast recorded is preferred. Otherwise the message TextView inside the
        // toast's own view is read, and null comes back when neither exists.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    static void waitForToast(String text) {
        try {
            await(() -> text.equals(toast()));
        } catch (AssertionError e) {
            // On a timeout, the error gives the last toast's text and how many toasts were shown,
            // which tells a missing toast apart from a different one.
            throw new AssertionError("toast: " + toast() + " of " + ShadowToast.shownToastCount());
        }
    }
}
