/*
 * Runs AppActivity under Robolectric with the stubbed SDKs and checks its effects through the log
 * lines the stubs write: analytics calls under "analytics", ad callbacks under "MimoSdk" and
 * scripts sent to the game under "Cocos2dxJavascriptJavaBridge". Each test starts the activity
 * through start(), which drains the main looper so the ad loads posted at startup have answered.
 * idle(n) then moves the looper clock forward to reach the time windows the tests expect.
 * newProcess resets the static state before every test.
 */
package com.bridavex.MoonCakeMaking.mi;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Each constant is the exact message the bridge stub logs, since the stub puts "evalString: "
     * before the script, so scripts() can be compared with them by equality.
     */
    private static final String STEAMING_0 = reward("SteamingFood", 0);
    private static final String STEAMING_1 = reward("SteamingFood", 1);
    private static final String STUFFING_0 = reward("AddingStuffing", 0);
    private static final String STUFFING_1 = reward("AddingStuffing", 1);

    /**
     * Kept so that a test can drive the lifecycle (pause, resume, destroy) after start(); each
     * start() call replaces it.
     */
    private ActivityController<AppActivity> app;

    @Before
    public void newProcess() throws Exception {
        // AppActivity keeps all its state in statics, which Robolectric keeps from one test to the next.
        AppActivity.mbannerlayout = null;
        AppActivity.isTimeout = false;
        // isShow is private, so it is reset through reflection; if the field is renamed,
        // getDeclaredField throws and every test fails at setup.
        Field isShow = AppActivity.class.getDeclaredField("isShow");
        isShow.setAccessible(true);
        isShow.set(null, true);
    }

    /**
     * For example, reward("SteamingFood", 1) gives evalString: var
     * node=cc.find("Canvas/bg");node.getComponent("SteamingFood").GetReward(1);
     */
    private static String reward(String component, int value) {
        return "evalString: var node=cc.find(\"Canvas/bg\");node.getComponent(\"" + component + "\").GetReward(" + value + ");";
    }

    private AppActivity start() {
        // setup() takes the activity through create, start and resume; idle(0) then runs the
        // main-looper tasks already due, such as the ad workers' load answers, without moving the
        // clock.
        app = Robolectric.buildActivity(AppActivity.class).setup();
        idle(0);
        return app.get();
    }

    /**
     * Advances the main looper's clock by the given seconds and runs each task that falls due by
     * then; with 0 it runs only tasks already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Message texts for one tag in the order they were logged; an empty list if nothing was logged
     * under it.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> scripts() {
        return log("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * The ad stub logs "<type> <callback>", so a caller passes strings such as "AD_BANNER
     * onAdLoaded".
     */
    private static int ads(String callback) {
        return Collections.frequency(log("MimoSdk"), callback);
    }

    /**
     * Expects the analytics start call with its arguments, then c for the application and b for
     * the activity, the splash image above the engine view, one interstitial load and one video
     * load.
     */
    @Test
    public void startsSdksSplashEngineViewAndWorkers() {
        AppActivity activity = start();
        assertEquals(Arrays.asList("a(YOUR_ANALYTICS_APP_KEY, ROBOLECTRIC, 1, null)", "c: MyApplication",
                "b: AppActivity"), log("analytics"));
        assertEquals(Arrays.asList("onSdkInitSuccess: "), log("myapplication"));
        ViewGroup content = AppActivity.MFrameLayout;
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        ImageView splash = (ImageView) content.getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(R.drawable.app_splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(AppActivity.isFirstRun);
        assertEquals(1, ads("AD_INTERSTITIAL onAdLoaded"));
        assertEquals(1, ads("AD_REWARDED_VIDEO onAdLoaded"));
    }

    @Test
    public void requestsOnlyPermissionsNotGranted() {
        // With write storage already granted, the only permission left in the request is phone
        // state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppActivity activity = start();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void removeSplashImageHidesTheSplash() {
        start();
        AppActivity.removeSplashImage();
        idle(0);
        assertEquals(View.GONE, AppActivity.MFrameLayout.getChildAt(1).getVisibility());
    }

    /**
     * On a first run a single AddBannerAds gives two banner loads and clears isFirstRun. After the
     * activity is destroyed and 60 s pass, the static banner layout must hang on the new
     * activity's content view, not on the destroyed one.
     */
    @Test
    public void bannerSitsAtTheBottomAndIsReloadedOnceOnFirstRun() {
        start();
        AppActivity.AddBannerAds();
        idle(0);
        FrameLayout banner = AppActivity.mbannerlayout;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(AppActivity.MFrameLayout, banner.getParent());
        assertEquals(1, banner.getChildCount());
        assertEquals(2, ads("AD_BANNER onAdLoaded"));
        assertFalse(AppActivity.isFirstRun);
        app.pause().stop().destroy(); // the player leaves; the process stays and starts the game again
        idle(60);
        start();
        AppActivity.AddBannerAds();
        idle(0);
        assertEquals(AppActivity.MFrameLayout, AppActivity.mbannerlayout.getParent());
    }

    @Test
    public void bannerIsRequestedAtMostOnceAMinute() {
        // Storing First=false in the "FirstRun" preferences before start makes the activity see a
        // later run, so the banner is loaded only once.
        RuntimeEnvironment.getApplication().getSharedPreferences("FirstRun", 0).edit().putBoolean("First", false).commit();
        start();
        assertFalse(AppActivity.isFirstRun);
        AppActivity.AddBannerAds();
        idle(0);
        assertEquals(1, ads("AD_BANNER onAdLoaded"));
        // Trace: the first load is at t=0, the call at t=59 is skipped, and the call at t=60 loads
        // again.
        idle(59);
        AppActivity.AddBannerAds();
        idle(0);
        assertEquals(1, ads("AD_BANNER onAdLoaded"));
        idle(1);
        AppActivity.AddBannerAds();
        idle(0);
        assertEquals(2, ads("AD_BANNER onAdLoaded"));
    }

    @Test
    public void destoryAdsHidesTheBannerUntilTheNextOne() {
        start();
        AppActivity.AddBannerAds();
        idle(0);
        AppActivity.DestoryAds();
        idle(0);
        assertEquals(View.GONE, AppActivity.mbannerlayout.getVisibility());
        idle(60);
        // The visibility is checked without idle(0), so the next AddBannerAds has to make the
        // banner visible on the calling thread.
        AppActivity.AddBannerAds();
        assertEquals(View.VISIBLE, AppActivity.mbannerlayout.getVisibility());
    }

    @Test
    public void showIntShowsTheInterstitialAndRewards() {
        start();
        // A ready interstitial is shown, and the game gets reward 1 of SteamingFood.
        AppActivity.ShowInt(0);
        assertEquals(Arrays.asList(STEAMING_1), scripts());
        assertEquals(1, ads("AD_INTERSTITIAL onAdPresent"));
    }

    @Test
    public void showIntRewardsInEveryBranchButShowsOnlyOutsideTheWindow() {
        start();
        // Trace: at t=0 the ad shows and STEAMING_1 is sent. The next call finds the reload still
        // unanswered, so it only sends STUFFING_1. At t=39 the ad is ready, but the call is within
        // 40 s of the last show, so it only sends STUFFING_1 again.
        AppActivity.ShowInt(0);
        AppActivity.ShowInt(1); // not ready: the reload is still due
        idle(39);
        AppActivity.ShowInt(1); // ready, within 40 s of the last one
        assertEquals(Arrays.asList(STEAMING_1, STUFFING_1, STUFFING_1), scripts());
        assertEquals(1, ads("AD_INTERSTITIAL onAdPresent"));
        idle(1);
        // At t=40 the window is over and the interstitial shows again, but -1 sends no script.
        AppActivity.ShowInt(-1);
        assertEquals(3, scripts().size());
        assertEquals(2, ads("AD_INTERSTITIAL onAdPresent"));
    }

    @Test
    public void completedRewardVideoGrantsReward0() {
        start();
        AppActivity.ShowRewardVideo(0);
        assertEquals(Arrays.asList(STEAMING_0), scripts());
        assertEquals(1, ads("AD_REWARDED_VIDEO onVideoComplete"));
    }

    @Test
    public void rewardVideoNotReadyFallsBackToTheInterstitial() throws Exception {
        start();
        // A ready video is shown here, yet 2 sends no reward script.
        AppActivity.ShowRewardVideo(2);
        assertEquals(Collections.emptyList(), scripts());
        // The reload after the first video is still due. The game calls from its own thread.
        Thread game = new Thread(() -> AppActivity.ShowRewardVideo(1));
        game.start();
        game.join();
        assertEquals(Arrays.asList(STUFFING_1), scripts());
        assertEquals(1, ads("AD_REWARDED_VIDEO onAdPresent"));
        idle(0); // shows the interstitial; the recycle dropped the video's reload and loads again
        assertEquals(1, ads("AD_INTERSTITIAL onAdPresent"));
        assertEquals(2, ads("AD_REWARDED_VIDEO onAdLoaded"));
    }

    @Test
    public void doExitShowsTheDialogAndCancelClosesIt() {
        start();
        // The dialog is expected to show with its confirm button visible and to close on a tap of
        // the cancel button.
        AppActivity.DoExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btnSure).isShown());
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void initWorkersLoadAgainAndReloadAfterDismissal() {
        start();
        // Each init call loads once more (count 1 to 2), and each shown ad reloads after it is
        // dismissed (2 to 3).
        AppActivity.InitIntAds();
        AppActivity.InitRewardVideo();
        idle(0);
        assertEquals(2, ads("AD_INTERSTITIAL onAdLoaded"));
        assertEquals(2, ads("AD_REWARDED_VIDEO onAdLoaded"));
        AppActivity.ShowInt(0);
        AppActivity.ShowRewardVideo(0);
        idle(0);
        assertEquals(3, ads("AD_INTERSTITIAL onAdLoaded"));
        assertEquals(3, ads("AD_REWARDED_VIDEO onAdLoaded"));
    }

    @Test
    public void lifecycleReachesAnalytics() {
        start();
        app.pause();
        app.resume();
        // Entries 0 to 2 are the startup calls checked in the first test, so the pause and the
        // resume add entries 3 and 4.
        assertEquals(Arrays.asList("a: AppActivity", "b: AppActivity"), log("analytics").subList(3, 5));
    }
}
