/*
 * Robolectric tests drive the app as the user and the game engine would. They build the privacy,
 * splash and game activities, click views, and advance the main looper's clock so that the stub
 * SDK's delayed load replies arrive. They then check started intents, view trees, toasts and log
 * lines counted by tag and text. Each test first clears the static init flags, and afterwards
 * turns the network switch back on, so that no state set by one test reaches the next.
 */
package com.bp.sdk.ndk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bp.sdk.helper.GMAdManagerHolder;
import com.bp.sdk.privacy.PrivacyActivity;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Each test starts as a fresh process would: no SDK initialised, no ads created. */
    @Before
    public void freshProcess() throws Exception {
        // Writes private statics by reflection, so these names must match the fields exactly, or
        // NoSuchFieldException fails every test.
        setStatic(AndroidNDKHelper.class, "isInit", false);
        setStatic(GMAdManagerHolder.class, "sInit", false);
        setStatic(GMMediationAdSdk.class, "sInitialized", false);
    }

    @After
    public void networkBack() {
        // JUnit runs this even when an assertion failed first, so a test that turned the network
        // off never leaves it off.
        GMMediationAdSdk.setNetworkFailing(false);
    }

    @Test
    public void agreeStoresConsentAndLaterLaunchesGoStraightToTheSplash() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.agree).performClick();
        // Consent is stored as a boolean under the key yinsi; the false default makes a missing
        // key fail here.
        assertTrue(privacy.getSharedPreferences(PrivacyActivity.FILE_NAME, 0).getBoolean("yinsi", false));
        assertStarted(SplashActivity.class, privacy);

        // A later launch reads the stored consent and goes on to the splash with no tap, finishing
        // itself.
        PrivacyActivity again = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertStarted(SplashActivity.class, again);
    }

    @Test
    public void cancelFinishesAndEndsTheProcess() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        int[] exitStatus = {-1};
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into a SecurityException that records the status, so the click cannot
        // end the test JVM; checkPermission allows everything else, so the manager can be put back
        // in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            privacy.findViewById(R.id.cancel).performClick();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals(0, exitStatus[0]);
        } finally {
            System.setSecurityManager(before);
        }
        // The exit throws out of the click handler, so a finish seen here must have been called
        // before the exit.
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void policyLinksOpenTheirUrls() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.tv_privacy_link).performClick();
        // getNextStartedActivity removes the intent it returns, so each link's intent is read
        // right after its own click.
        Intent privacyLink = shadowOf(privacy).getNextStartedActivity();
        privacy.findViewById(R.id.tv_user_link).performClick();
        Intent userLink = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacyLink.getAction());
        assertEquals("https://docs.example/policies/detail.html", privacyLink.getDataString());
        assertEquals(Intent.ACTION_VIEW, userLink.getAction());
        assertEquals("https://docs.example/policies/xieyi.html", userLink.getDataString());
    }

    @Test
    public void splashInitialisesTheSdkShowsItsAdThenOpensTheGame() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 500 ms lets the stub's 100 ms load fill while the game has not yet been started.
        idle(500);
        // The load info behind printInfo is built from the unit id, the request and 'filled', so
        // this text shows that the splash loaded with forceLoadBottom false.
        assertTrue(0 < count("AdSplashManager", Constants.SPLASH_POS_ID + " forceLoadBottom=false: filled"));
        // The splash container is expected as the second child of the content frame, holding only
        // the ad view.
        ViewGroup splashContainer = (ViewGroup) content(splash).getChildAt(1);
        assertEquals(1, splashContainer.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Only after 3000 ms more does the splash hand over to the game.
        idle(3000);
        assertStarted(AppActivity.class, splash);
    }

    @Test
    public void withTheNetworkFailingTheSplashStillOpensTheGame() {
        GMMediationAdSdk.setNetworkFailing(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(500);
        // With the load failing, the game starts within 500 ms instead of after the ad.
        assertStarted(AppActivity.class, splash);
    }

    @Test
    public void gameScreenCreatesTheFourAdsOnce() {
        AppActivity first = game();
        // A second game screen runs initAd again, yet every ad still points at the first activity,
        // so the ads are created once per process until freshProcess clears isInit.
        game();
        for (ADActivity ad : new ADActivity[] {AndroidNDKHelper.intersActivity, AndroidNDKHelper.videoIntersActivity,
                AndroidNDKHelper.rewardVideoActivity, AndroidNDKHelper.bannerActivity}) {
            assertSame(first, ad.activity);
        }
    }

    @Test
    public void bannerShowsAtTheBottomHidesAndClosesOnTap() {
        AppActivity game = game();
        idle(500);
        ViewGroup banner = (ViewGroup) content(game).getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        // Hiding takes the banner view out of its container.
        AndroidNDKHelper.hideBanner(0);
        assertEquals(0, banner.getChildCount());

        AndroidNDKHelper.showBanner(0);
        AndroidNDKHelper.showBanner(0);
        idle(500);
        // ShadowLog holds only this test's logs, so the two include the load made when the game
        // started: the two back-to-back shows together start just one new load.
        assertEquals(2, count("GMMediationAdSdk", "load GMBannerAd"));
        // Tapping the stub's banner view fires onAdClosed, and the game's handler then removes the
        // view.
        banner.getChildAt(0).performClick();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void showIntersTwoUsesTheFullScreenAdAndAnyOtherThePlainOne() {
        game();
        idle(500);
        AndroidNDKHelper.showInters(2);
        // Showing uses an ad up, so the one that turned not ready is the one that was shown.
        assertFalse(AndroidNDKHelper.videoIntersActivity.isReadyAD());
        assertTrue(AndroidNDKHelper.intersActivity.isReadyAD());
        AndroidNDKHelper.showInters(0);
        assertFalse(AndroidNDKHelper.intersActivity.isReadyAD());
    }

    @Test
    public void showIntersBeforeALoadShowsOnceTheAdIsCached() {
        GMMediationAdSdk.setNetworkFailing(true);
        game();
        idle(500);
        GMMediationAdSdk.setNetworkFailing(false);
        // The loads made at game start failed, so nothing shows at once; once a reload fills
        // within the next 500 ms, the ad is shown exactly once.
        AndroidNDKHelper.showInters(1);
        assertEquals(0, count("IVideoActivity", "onInterstitialFullShow"));
        idle(500);
        assertEquals(1, count("IVideoActivity", "onInterstitialFullShow"));
    }

    @Test
    public void rewardVideoSendsTheRewardToTheGame() {
        game();
        idle(500);
        assertTrue(AndroidNDKHelper.getVideoFlag(1));
        AndroidNDKHelper.showVideo(1);
        // The reward reaches the game's script as AndroidVideoCallback with the shown id '1'.
        assertEquals(1, count("Cocos2dxJavascriptJavaBridge", "AndroidVideoCallback('1')"));
        assertFalse(AndroidNDKHelper.getVideoFlag(1));
        idle(50);
        // Still false 50 ms after the show, and true by 100 ms: the show starts a reload at once,
        // and the stub answers it after 100 ms.
        assertFalse(AndroidNDKHelper.getVideoFlag(1));
        idle(50);
        assertTrue(AndroidNDKHelper.getVideoFlag(1));
    }

    @Test
    public void showVideoBeforeAnAdIsReadyGivesNoRewardAndReloads() {
        game();
        AndroidNDKHelper.showVideo(1);
        idle(500);
        assertEquals(0, count("Cocos2dxJavascriptJavaBridge", "AndroidVideoCallback"));
        // No reward at all; the two success logs are the game-start load and the reload that the
        // early show started.
        assertEquals(2, count("RewardVideoActivity", "load RewardVideo ad success"));
    }

    @Test
    public void withTheNetworkFailingTheVideoReportsAnErrorAndTheBannerLoadsOnShow() {
        GMMediationAdSdk.setNetworkFailing(true);
        AppActivity game = game();
        idle(500);
        AndroidNDKHelper.showBanner(0);
        // With no banner loaded, showBanner shows this prompt as a toast and starts another load.
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());

        GMMediationAdSdk.setNetworkFailing(false);
        idle(500);
        // With the network back, that load fills and the banner view appears at the bottom.
        assertEquals(1, ((ViewGroup) content(game).getChildAt(0)).getChildCount());
        GMMediationAdSdk.setNetworkFailing(true);
        AndroidNDKHelper.showVideo(0);
        // The video never loaded, and the game is still called back once, with '0'.
        assertEquals(1, count("Cocos2dxJavascriptJavaBridge", "AndroidVideoCallback('0')"));
    }

    @Test
    public void gameMessagesCallTheNamedMethodWithTheirParameter() {
        game();
        idle(500);
        // The JSON names the method and its int parameter; the effect matches calling
        // showInters(2) directly.
        AndroidNDKHelper.ReceiveCppMessage("{\"calling_method_name\":\"showInters\",\"calling_method_params\":2}");
        assertFalse(AndroidNDKHelper.videoIntersActivity.isReadyAD());
        assertTrue(AndroidNDKHelper.intersActivity.isReadyAD());
    }

    @Test
    public void badMessagesAndUnknownFlagsAreLoggedWithoutThrowing() {
        game();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // These failures are printed to System.out rather than thrown, so the output is captured
        // to count them.
        System.setOut(new PrintStream(log, true));
        try {
            AndroidNDKHelper.ReceiveCppMessage("not json");
            AndroidNDKHelper.ReceiveCppMessage("{\"calling_method_name\":\"noSuchMethod\",\"calling_method_params\":0}");
            assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("noSuchMethod"));
        } finally {
            System.setOut(out);
        }
        // With limit -1, split keeps trailing empty pieces, so pieces minus one counts every
        // occurrence, even one at the end. For example, "xAyA" split on "A" gives three pieces,
        // which means two occurrences: one line each for the bad JSON, the unknown method and the
        // unknown flag.
        assertEquals(3, log.toString().split("ReceiveCppMessage err", -1).length - 1);
    }

    @Test
    public void flagsAnswerWithTheNamedFlagMethod() {
        game();
        idle(500);
        assertTrue(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
        AndroidNDKHelper.showVideo(0);
        // Looked up by name, the flag follows the same ad state: false right after the ad is used
        // up.
        assertFalse(AndroidNDKHelper.SendMessageGetAdFlag("getVideoFlag"));
    }

    @Test
    public void platformIsTheMediationPlatform() {
        assertEquals("gromore", AndroidNDKHelper.getPlatform());
    }

    /** The game screen, started after the splash has initialised the SDK; its ads are still loading. */
    private static AppActivity game() {
        // Initialises the SDK before the game screen is built, as the splash does, so that its
        // loads can fill.
        GMAdManagerHolder.init(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle(long millis) {
        // Advances the fake clock and runs every main-looper task due within that span; this is
        // how delayed load replies get delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static void assertStarted(Class<?> next, Activity activity) {
        // Pops the next started intent; if none was started, getComponent is called on null and
        // the test fails with NullPointerException.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static long count(String tag, String text) {
        // Matches messages that contain the text, not exact ones, among this test's logs under
        // that tag.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
