/*
 * Test harness shared by the Robolectric tests. launch() resets AppActivity's static fields and
 * starts it through create, start, resume and visible. play() turns one text line into a looper,
 * lifecycle or click step, or into a script call through JsbBridge.callByScript, then calls idle()
 * to drain the main looper and report results. The static fields carry state between calls, so
 * launch() must come before play(). run() plays a file named by a system property.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cocos.game.common.operate;
import com.cocos.lib.JsbBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The start: launches AppActivity as Android does, then plays the file that -Dscript names line by
 * line as the script side would. -DipUrl points the IP lookup at the replacement in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    /**
     * Set by each launch(); play, idle and click all act on this activity.
     */
    static ActivityController<AppActivity> controller;
    /**
     * The last activity that idle() started from an intent; it stays set until another one starts.
     */
    static Activity started;
    /**
     * The toast count already printed, so that idle() prints only a new toast.
     */
    private static int toasts;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Falls back to a local port when -DipUrl is not given.
        launch(System.getProperty("ipUrl", "http://127.0.0.1:8866/"));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            // Blank lines are skipped, and each line is trimmed before play().
            if (!line.isBlank()) play(line.trim());
        }
    }

    /** Launches AppActivity in the state a new process gives it, with the IP lookup at ipUrl. */
    static AppActivity launch(String ipUrl) throws Exception {
        // Static fields outlive a single test in the same JVM, so they are reset before each
        // build.
        AppActivity.gameOpen = false;
        AppActivity.dlastClickTime = 0;
        AppActivity.OperateJo = new operate.JOperate();
        AppActivity.ipUrl = ipUrl;
        // Taken before launching, so toasts from earlier tests never count as new.
        toasts = ShadowToast.shownToastCount();
        controller = Robolectric.buildActivity(AppActivity.class).create().start().resume().visible();
        // Runs what create and resume posted before the activity is handed back.
        idle();
        return controller.get();
    }

    static void play(String line) throws Exception {
        System.out.println("> " + line);
        // Split only at the first space, so JSON with spaces stays whole: ADShowVideo ["a","b"]
        // gives ADShowVideo and ["a","b"].
        String[] words = line.split(" ", 2);
        // A one-word line such as pause leaves rest null.
        String rest = words.length > 1 ? words[1] : null;
        switch (words[0]) {
            // idleFor moves the looper clock forward and runs the delayed posts that fall due, so
            // wait 20 fires a 20-second refresh.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(rest))); break;
            case "back": controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); break;
            case "pause": controller.pause(); break;
            case "resume": controller.resume(); break;
            case "click": click(rest); break;
            // Any other first word becomes a script message, with rest as its arguments.
            default: JsbBridge.callByScript(words[0], rest);
        }
        // Every step ends in idle(), so posted work, new activities, toasts and dialogs are
        // handled before the next line.
        idle();
    }

    /** Runs what was posted, starts an activity that was asked for, and prints a new toast and the open dialog. */
    static void idle() throws Exception {
        // Runs only tasks due now; delayed posts wait for a wait step.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so each requested activity is built once.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        if (intent != null) {
            System.out.println("started: " + intent.getComponent().getClassName());
            // setup() takes the new activity through create, start, resume and visible with the
            // same intent.
            started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing is checked because the latest dialog is still returned after it is dismissed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
        }
        if (controller.get().isFinishing()) System.out.println("activity finished");
    }

    /** The messages logged under tag. */
    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** How often message was logged under tag Fun. */
    static int count(String message) {
        return Collections.frequency(log("Fun"), message);
    }

    static void click(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches an open dialog first and falls back to the activity's decor view.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : controller.get().getWindow().getDecorView();
        View button = find(root, text);
        if (button == null) throw new IllegalStateException("no button " + text);
        button.performClick();
    }

    static View find(View view, String text) {
        // contentEquals compares the text whatever its CharSequence type; views that are not shown
        // never match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are scanned last to first, so a view added later, and drawn on top, is
            // found before an older one with the same text.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
