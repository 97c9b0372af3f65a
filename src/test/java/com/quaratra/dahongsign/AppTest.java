/*
 * Shared setup for the app's Robolectric tests. A static block starts one mock server for the
 * whole JVM and points the app at it. A @Before method empties the reply table and the request log
 * and resets static state that would otherwise carry over from earlier tests. Subclasses put
 * replies in place, drive screens with launch and the intent helpers, and use request and waitFor
 * to see what the app sent. The helpers that fake permissions, installed apps and a logged-in user
 * change process-wide state, so tests call them first.
 */
package com.quaratra.dahongsign;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;
import com.quaratra.dahongsign.utils.LiveDataBus;
import com.quaratra.dahongsign.utils.SecondClickUtils;
import com.quaratra.dahongsign.utils.UserUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the tests: the app runs under Robolectric from its manifest, and its server is a MockWebServer on
 * loopback (URLBuilder reads its address from the dahongsign.server property) that answers each path with the
 * reply a test gives; a path with no reply gets {"code":"200"}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Maps an encoded path, e.g. "/app/signUsers/userShare", to the JSON body served for it. It is
     * concurrent because the dispatcher reads it on the server's thread while the test thread
     * writes it.
     */
    protected static final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Every request received, in order of arrival; copy-on-write so tests can stream over it while
     * the server thread appends.
     */
    protected static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    static {
        try {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request);
                    // Replies are chosen by path alone, so the query string and the method make no
                    // difference, and one body answers every call to that path.
                    String path = request.getRequestUrl().encodedPath();
                    String body = replies.get(path);
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(body == null ? "{\"code\":\"200\"}" : body);
                }
            });
            server.start();
            // Set once per JVM, when the class is first initialized; the port is the one the
            // server picked when it started.
            System.setProperty("dahongsign.server", "http://127.0.0.1:" + server.getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() throws ReflectiveOperationException {
        replies.clear();
        requests.clear();
        // UserUtils keeps the preferences of the first test's application: each test gets its own.
        Field user = UserUtils.class.getDeclaredField("instance");
        user.setAccessible(true);
        user.set(null, null);
        // The screens of earlier tests stay resumed: their LiveDataBus observers go with the channels. The last click
        // of an earlier test and ButterKnife's debounce would swallow this test's first click; ToastUtils shows a
        // toast that the tests can read only without overlays.
        Field bus = LiveDataBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(LiveDataBus.get())).clear();
        resetClickGuard();
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // A ButterKnife click closes this static gate until a posted task reopens it. Forcing it
        // open makes the first click of this test count even if that task never ran.
        debounce.set(null, true);
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** Forgets the last accepted click, as the time between two screens' taps would. */
    protected static void resetClickGuard() {
        try {
            Field last = SecondClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Zero makes any later click look far enough from the last one.
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Grants what the system dialogs would ask the user for. */
    protected static void grantAll() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // External storage is pointed at a folder inside the app's cache dir, so files the app
        // saves land in a real, writable directory the test can read back.
        File sdcard = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        // Also allows the manage-external-storage app op for this app's own uid and package, so
        // code that checks it sees it allowed.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_ALLOWED);
    }

    /** The Alipay app is installed: its scheme resolves. */
    protected static void alipayInstalled() {
        // Registers an activity as the target of a VIEW intent on the scheme URI, so a
        // package-manager query for that intent finds one instead of an empty list.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    /** A user who gave the first-run consent and logged in, stored the way the login stores one. */
    protected static void loggedIn() {
        UserUtils user = UserUtils.getInstance();
        // Clearing the first-run flag skips the consent dialog. The stored uid makes the bridge
        // treat the user as logged in, and "1" is the real-name value that a later test sets back
        // to "0".
        user.saveIsFirstProtocol(false);
        user.saveUid("u1");
        user.saveTel("13800000000");
        user.saveIsRealName("1");
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls every 10 ms for at most 5 seconds and runs the main looper between checks, so
        // callbacks posted from other threads get delivered. A final idle runs whatever the work
        // behind the last check posted.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The request the app sent to the path, waiting for it and for the replies in flight to reach the screens. */
    protected static RecordedRequest request(String path) {
        // Matches the encoded path exactly, without the query. When the path was called several
        // times, the earliest call is returned; get cannot fail, because the first wait ends only
        // once a match exists.
        waitFor(() -> requests.stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals(path)));
        // OkGo posts a reply to the main looper before OkHttp counts its call done
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        return requests.stream().filter(r -> r.getRequestUrl().encodedPath().equals(path)).findFirst().get();
    }

    /** The activity the app started last from the given one. */
    protected static Intent nextStarted(Activity from) {
        // Robolectric removes the intent it returns, so a second read gives null unless another
        // start happened; null also means nothing was started.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the activity returned is
        // resumed and its views are attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
