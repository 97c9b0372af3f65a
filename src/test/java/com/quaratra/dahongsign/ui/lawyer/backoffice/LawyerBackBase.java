package com.quaratra.dahongsign.ui.lawyer.backoffice;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaratra.dahongsign.AppTest;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import android.view.View;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Taps a view the way a user does, one tap after the other. */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The value the app sent to the path under the name. */
    static String sent(String path, String name) {
        RecordedRequest r = request(path);
        String query = r.getRequestUrl().queryParameter(name);
        if (query != null) return query;
        String body = r.getBody().clone().readUtf8();
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
        }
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
        call.accept(new ContextWrapper(context()) {
            @Override
            public void startActivity(Intent intent) {
                out[0] = intent;
            }
        });
        return out[0];
    }

    static long count(String path) {
        return requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
