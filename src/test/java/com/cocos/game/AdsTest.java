/*
 * Robolectric tests that drive AppActivity through AppLaunch.play with the script lines the game
 * would send. They then check the ad views, their layout, and the Fun and JsbBridge logs. Each
 * test starts from launch() with the IP lookup URL set to ScriptBridgeTest.NO_SERVICE. Ad views
 * are found by the text they show, which is their ad id.
 */
package com.cocos.game;

import static com.cocos.game.AppLaunch.count;
import static com.cocos.game.AppLaunch.launch;
import static com.cocos.game.AppLaunch.log;
import static com.cocos.game.AppLaunch.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = launch(ScriptBridgeTest.NO_SERVICE);
    }

    /**
     * Null when no shown TextView in the window has that text, so assertNull means the ad is gone
     * or not visible.
     */
    private View shown(String text) {
        return AppLaunch.find(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void rewardVideoPaysOnClose() throws Exception {
        // The test expects no video before onReady.
        play("ADShowVideo [\"onReward\",\"coin\",\"x\"]");
        assertNull(shown("YOUR_REWARD_ID"));
        play("onReady [\"onChannel\",\"1\"]");
        play("ADShowVideo [\"onReward\",\"coin\",\"x\"]");
        assertNotNull(shown("YOUR_REWARD_ID"));
        // The first show used up ready, so this call takes the empty branch and toasts.
        play("ADShowVideo [\"onReward\",\"coin\",\"y\"]");
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        play("click 关闭");
        assertNull(shown("YOUR_REWARD_ID"));
        // The paid reward carries x from the first show, not y, because the y call had no ad.
        // Index 1 is the reward message, and only two JsbBridge messages are expected in all.
        assertEquals("onReward [\"coin\",\"x\"]", log("JsbBridge").get(1));
        assertEquals(2, log("JsbBridge").size());
    }

    @Test
    public void nativeShowsHidesAndTurnsIntoVideo() throws Exception {
        play("onReady [\"onChannel\",\"1\"]");
        // The test expects 101 to show the native ad, 144 to take it off, and 103 to show no
        // native ad.
        play("ADShowNative [\"101\"]");
        assertNotNull(shown("YOUR_HW_NATIVE_ID"));
        play("ADShowNative [\"144\"]");
        assertNull(shown("YOUR_HW_NATIVE_ID"));
        play("ADShowNative [\"103\"]");
        assertNull(shown("YOUR_HW_NATIVE_ID"));
        play("click 关闭");
        // After the 关闭 click, the second script message is expected to have an empty channel and
        // the value Web_Requset_Native.
        assertEquals(" [\"\",\"Web_Requset_Native\"]", log("JsbBridge").get(1));
    }

    @Test
    public void nativeGateThrottleAndClose() throws Exception {
        play("onReady [\"onChannel\",\"1\"]");
        play("ADShowNative [\"105\"]");
        play("ADShowNative [\"105\"]");
        // Two 105 calls in a row are expected to show the native ad only once.
        assertEquals(1, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        // These static fields are set directly to steer the next calls: with AD_106 false, 106
        // shows nothing, and with it true, 106 shows one more ad.
        AppActivity.dlastClickTime = 0;
        AppActivity.AD_106 = false;
        play("ADShowNative [\"106\"]");
        assertEquals(1, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        AppActivity.AD_106 = true;
        play("ADShowNative [\"106\"]");
        assertEquals(2, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        // With AD_102_Time at 1, 144 is expected to leave no native ad on screen.
        AppActivity.AD_102_Time = 1;
        play("ADShowNative [\"144\"]");
        assertNull(shown("YOUR_HW_NATIVE_ID"));
    }

    @Test
    public void iconGoesWhereTheScriptSays() throws Exception {
        play("onReady [\"onChannel\",\"1\"]");
        play("wait 10");
        View icon = shown("YOUR_HW_NATIVE_ICON_ID");
        // The test expects right and bottom with offsets 12 and 30; the 12.7 ends up as margin 12.
        play("ADShowIcon [\"right_bottom_12.7_30\"]");
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(List.of(Gravity.RIGHT | Gravity.BOTTOM, 12, 30), List.of(params.gravity, params.rightMargin, params.bottomMargin));
        // With no corner words, left and top are expected, the branch params() takes for anything
        // other than right and bottom.
        play("ADShowIcon [\"40_50\"]");
        // Read again because place() sets a new params object rather than changing the old one.
        params = (FrameLayout.LayoutParams) icon.getLayoutParams();
        assertEquals(List.of(Gravity.LEFT | Gravity.TOP, 40, 50), List.of(params.gravity, params.leftMargin, params.topMargin));
    }

    @Test
    public void alphaViewHidesAndShowsBannerAndIcon() throws Exception {
        play("onReady [\"onChannel\",\"1\"]");
        // The test expects both the banner and the icon on screen after 20 seconds.
        play("wait 20");
        View banner = shown("YOUR_BANNER_ID");
        View icon = shown("YOUR_HW_NATIVE_ICON_ID");
        play("alphaView [\"true\"]");
        // 0 and then 1 are the alphas that alpha() sets for true and false.
        assertEquals(List.of(0f, 0f), List.of(banner.getAlpha(), icon.getAlpha()));
        play("alphaView [\"false\"]");
        assertEquals(List.of(1f, 1f), List.of(banner.getAlpha(), icon.getAlpha()));
    }

    @Test
    public void showFillAdShowsTheInterstitial() throws Exception {
        play("showFillAD []");
        // isShown checks the whole parent chain, so the interstitial layer must be attached and
        // visible.
        assertTrue(shown("YOUR_INTERSTITIAL_ID").isShown());
    }

    @Test
    public void bannerWaitsRefreshesAndStopsWhilePaused() throws Exception {
        play("onReady [\"onChannel\",\"1\"]");
        play("wait 19");
        // At 19 seconds no banner is expected; the next second brings the first, and 20 more
        // seconds bring the second.
        assertEquals(0, count("BannerActivity shows YOUR_BANNER_ID"));
        play("wait 1");
        play("wait 20");
        assertEquals(2, count("BannerActivity shows YOUR_BANNER_ID"));
        play("pause");
        play("wait 60");
        play("resume");
        // While paused, 60 seconds add none, and resuming shows nothing at once.
        assertEquals(2, count("BannerActivity shows YOUR_BANNER_ID"));
        play("wait 20");
        // The next banner after resume is expected only after a full 20 seconds.
        assertEquals(3, count("BannerActivity shows YOUR_BANNER_ID"));
    }
}
