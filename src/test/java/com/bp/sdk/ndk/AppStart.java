package com.bp.sdk.ndk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app as the system would, with Robolectric as the Android host: the launcher activity
 * first, then each activity that the current one starts. It taps the views named in -Dtaps (ids,
 * separated by commas) and, once the game screen is up, plays the engine's part for each item of
 * -Dgame (separated by ';'): a JSON message goes to ReceiveCppMessage, a bare name to
 * SendMessageGetAdFlag. Run by the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Each round idles 500 ms, so a run covers at most 10 s of app time.
     */
    private static final int STEPS = 20;

    @Test
    public void start() throws Exception {
        Deque<String> taps = items("taps", ",");
        Deque<String> game = items("game", ";");
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // describe never returns an empty string, so the first screen always prints.
        String shown = "";
        for (int step = 0; step < STEPS; step++) {
            // Lets posted and delayed work, such as an ad load's 100 ms round trip, run before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            String now = describe(screen);
            if (!now.equals(shown)) {
                System.out.println(shown = now);
            }
            // Taking the intent removes it, so each started activity is handled once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only an explicit intent names a class to launch. Others, such as a link for the
            // browser, are only printed.
            if (next != null && next.getComponent() != null) {
                screen = launch(next);
            } else if (next != null) {
                System.out.println("started: " + next.getAction() + " " + next.getDataString());
            } else if (!taps.isEmpty()) {
                // A name with no such id gives 0; findViewById then gives null, and the click
                // throws.
                String tap = taps.poll();
                System.out.println("tap: " + tap);
                screen.findViewById(screen.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
            } else if (screen instanceof AppActivity) {
                while (!game.isEmpty()) {
                    play(game.poll());
                }
            }
        }
    }

    private static void play(String item) {
        System.out.println("game: " + item);
        // A leading brace is the only test for JSON.
        if (item.startsWith("{")) {
            AndroidNDKHelper.ReceiveCppMessage(item);
        } else {
            System.out.println(item + " = " + AndroidNDKHelper.SendMessageGetAdFlag(item));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's class, the texts of its visible views and the last toast. */
    private static String describe(Activity screen) {
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        return "screen " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : "") + ": " + texts
                + (ShadowToast.getTextOfLatestToast() == null ? "" : ", toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static Deque<String> items(String property, String separator) {
        String value = System.getProperty(property, "");
        // An unset or empty property gives no items; "a,b" split on "," gives a, then b.
        return new ArrayDeque<>(value.isEmpty() ? List.of() : Arrays.asList(value.split(separator)));
    }
}
