/*
 * Helpers shared by the Mine-screen tests, built on AppTest, that drive the UI step by step under
 * Robolectric. After each tap they idle the main looper, and they can let clock time pass. They
 * also read the latest toast, lay out a RecyclerView so a given row exists, answer the photo
 * picker in place of its own screen, and name the next activity started. Before each test, two
 * library click guards keep static state that would otherwise carry over between tests in one JVM,
 * so both are reset.
 */
package com.quaratra.dahongsign.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.quaratra.dahongsign.AppTest;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** What the tests of the Mine screens share: taps, toasts, list rows and the photo picker's answer. */
abstract class MyTest extends AppTest {

    /** ButterKnife ignores taps until its main-looper runnable runs; a test that ended before it leaves them off. */
    @Before
    public void enableTaps() throws ReflectiveOperationException {
        // These are private static fields read by reflection, so renaming them in the library
        // makes every test fail here.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // the photo picker takes a tap within 600 ms of its last one (the clock starts anew each test) as a double tap
        Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // A time far in the past means the first picker tap of a test is never within 600 ms of
        // the last one.
        last.set(null, -1_000_000L);
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper, so the caller's next assertion
        // sees its effects.
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Lets the given time pass on the main looper (delayed posts, a list's auto refresh). */
    static void later(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due;
        // later(1000) releases posts delayed up to one second.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static void toast(String text) {
        // Waits until the latest toast reads exactly this text.
        waitFor(() -> text.equals(lastToast()));
    }

    /** The words of the latest toast, whether given to the toast or put in its view. */
    static String lastToast() {
        // A toast made from text reports that text here; a toast with a custom view gives null, so
        // its view is searched instead.
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : text(toast.getView());
    }

    /**
     * A depth-first search that returns the first TextView's text, or null when the tree has none.
     */
    private static String text(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = text(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** The row at the position of a list, laid out the way the screen shows it. */
    static View row(RecyclerView list, int position) {
        // Scroll, then a forced measure and layout at a fixed 1080 by 4000 size, create the view
        // holder; without them findViewHolderForAdapterPosition returns null and the call throws.
        list.scrollToPosition(position);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the user picks in the photo picker, whose host can't run here: a file, as picked or as cropped. */
    static void pickPhoto(boolean cropped) throws IOException {
        // Waits until the screen has opened the picker, which is when its result listener has been
        // set.
        waitFor(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        File photo = new File(context().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        // A cropped result fills the cut path and a plain one the real path, matching what a
        // screen reads in each case.
        if (cropped) media.setCutPath(photo.getPath());
        else media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The listener is cleared so that the next pickPhoto waits for the screen to register a
        // new one instead of calling this one again.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener = null;
        ShadowLooper.idleMainLooper();
    }

    static String started(Activity from) {
        Intent next = nextStarted(from);
        // Gives the fully qualified class name of the next started activity, or null if none was
        // started; callers therefore match with endsWith.
        return next == null ? null : next.getComponent().getClassName();
    }
}
