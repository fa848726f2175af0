/*
 * Starts AppActivity under Robolectric, prints every log line and then replays bridge calls taken
 * from a system property, printing the content view after each call. Each call runs on the test
 * thread, and then the main looper runs the tasks that are already due, so ad answers posted by
 * the stubs appear before the screen is printed.
 */
package com.bridavex.MoonCakeMaking.mi;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, then makes the calls in -Dcalls=Name[:int],... as the game's
 * scripts do through the engine's bridge. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // Logs written before the test body, such as the application's startup, are printed here.
        // Setting stream then sends each later log straight to standard output.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        printScreen("start");
        // For example, -Dcalls=AddBannerAds,ShowInt:1 calls AddBannerAds() and then ShowInt(1). An
        // unset property gives one empty entry, which is skipped. A wrong name or a wrong argument
        // count makes getMethod throw, and parts after a second colon are ignored.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] parts = call.split(":");
            System.out.println("> " + call);
            if (parts.length > 1) {
                AppActivity.class.getMethod(parts[0], int.class).invoke(null, Integer.parseInt(parts[1]));
            } else {
                AppActivity.class.getMethod(parts[0]).invoke(null);
            }
            // idle() does not move the clock, so tasks delayed into the future stay queued.
            shadowOf(Looper.getMainLooper()).idle();
            printScreen(call);
        }
    }

    /**
     * Prints one line such as "screen after start: Cocos2dxGLSurfaceView=visible
     * ImageView=visible", listing the children in drawing order. INVISIBLE also prints as "gone",
     * and "+dialog" is added while the latest dialog is showing.
     */
    private static void printScreen(String after) {
        StringBuilder line = new StringBuilder("screen after " + after + ":");
        ViewGroup content = AppActivity.MFrameLayout;
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            line.append(' ').append(view.getClass().getSimpleName());
            if (view instanceof ViewGroup) {
                line.append('(').append(((ViewGroup) view).getChildCount()).append(" views)");
            }
            line.append('=').append(view.getVisibility() == View.VISIBLE ? "visible" : "gone");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            line.append(" +dialog");
        }
        System.out.println(line);
    }
}
