/*
 * Drives the app by hand and prints text instead of asserting. It clicks the consent dialog's
 * agree button, idles until the splash finishes, and builds the activity the splash started. Then
 * it clicks each tab of the main screen in turn. A tab that starts another activity has that
 * activity built and printed; otherwise the main screen is printed again.
 */
package com.quaratra.dahongsign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.dahongsign.server.BackendStandIn;
import com.quaratra.dahongsign.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program in its host, as the README says: Robolectric builds the Application from the manifest and
 * launches the launcher activity; the app's server is the plain stand-in on loopback. Prints what each screen shows
 * as a new user goes from the splash screen on: consent, then the main screen and its tabs.
 * Run: mvn -q initialize && mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static {
        try {
            System.setProperty("dahongsign.server", BackendStandIn.start(BuildConfig.VERSION_NAME));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        show("Splash", splash.get().getWindow().getDecorView());
        Dialog consent = ShadowDialog.getLatestDialog();
        show("First-run consent dialog", consent.getWindow().getDecorView());
        System.out.println("> agree");
        consent.findViewById(R.id.tv_force).performClick();
        // The main looper is idled every 10 ms, at most 300 times (about three seconds of sleep),
        // until the splash is finishing, because the next step reads the activity it started.
        for (int i = 0; i < 300 && !splash.get().isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Activity main = next(splash.get());
        show("Main screen (" + main.getClass().getSimpleName() + ")", main.getWindow().getDecorView());
        // The tab layout's first child is the strip holding one view per tab, so clicking a child
        // of it selects that tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout_main)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("> tab " + i);
            tabs.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            // Each read removes the recorded start, so one tab's activity is not reported again
            // for the next tab.
            Intent started = Shadows.shadowOf(main).getNextStartedActivity();
            if (started != null) {
                show("Opened " + started.getComponent().getShortClassName(), start(started).getWindow().getDecorView());
            } else {
                show("Main screen, tab " + i, main.getWindow().getDecorView());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The class is loaded from the intent's component name, so any activity the app starts
            // can be built without the test naming it.
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity next(Activity from) {
        return start(Shadows.shadowOf(from).getNextStartedActivity());
    }

    private static void show(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + " ==");
        for (String text : texts) System.out.println("  " + text);
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with all its children, so only text a
        // user could see is printed. Text is gathered depth-first in layout order, and line breaks
        // become spaces so each entry prints on one line.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
