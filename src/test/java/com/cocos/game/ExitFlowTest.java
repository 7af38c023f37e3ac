/*
 * Robolectric tests of the quit, logout, more-games, privacy and pause flows, each played as
 * script lines through AppLaunch after a fresh launch(). They answer the confirm dialogs by
 * clicking their buttons. They check the data saved in SPUtil's file, the GameService and Fun
 * logs, and the activity that idle() starts.
 */
package com.cocos.game;

import static com.cocos.game.AppLaunch.launch;
import static com.cocos.game.AppLaunch.log;
import static com.cocos.game.AppLaunch.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cocos.game.common.webViewActivity;
import com.cocos.game.protocol.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = launch(ScriptBridgeTest.NO_SERVICE);
    }

    @Test
    public void quitAsksFirstFromTheScriptAndFromBack() throws Exception {
        // onQuitGame and the back key are both expected to ask first. 取消 leaves the game running.
        play("onQuitGame []");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        play("click 取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || activity.isFinishing());
        play("back");
        // 确定 is expected to log 退出游戏 and finish the activity, the order gameExit follows.
        play("click 确定");
        assertTrue(log("Fun").contains("退出游戏"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutClearsSavedDataOnlyWhenConfirmed() throws Exception {
        SharedPreferences prefs = activity.getSharedPreferences(SPUtil.FILE_NAME, 0);
        // commit() writes synchronously, so the value is in place before logout runs.
        prefs.edit().putString("user", "u1").commit();
        play("onLogout []");
        play("click 取消");
        // 取消 keeps the saved data; only 确定 is expected to empty the whole file, as SPUtil.clear
        // does.
        assertEquals("u1", prefs.getString("user", null));
        play("onLogout []");
        play("click 确定");
        assertNull(prefs.getString("user", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesOpensTheGameServicePage() throws Exception {
        play("onMoreExciting []");
        assertTrue(log("GameService").contains("open more games"));
    }

    @Test
    public void privacyPageOpensAfterOnReady() throws Exception {
        play("YinSiZhengCe []");
        // Before onReady, no activity is expected to start.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        play("onReady [\"onChannel\",\"1\"]");
        play("YinSiZhengCe []");
        assertTrue(AppLaunch.started instanceof webViewActivity);
        ViewGroup content = AppLaunch.started.findViewById(android.R.id.content);
        WebView web = (WebView) content.getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        // open() throws if privacy.html is not packaged, so this line checks that the asset
        // exists.
        AppLaunch.started.getAssets().open("privacy.html").close();
    }

    @Test
    public void pauseAndResumeHideAndShowTheBuoy() throws Exception {
        play("pause");
        play("resume");
        List<String> buoy = log("GameService");
        // Only the last two GameService messages are compared, because earlier steps may log
        // others.
        assertEquals(List.of("hide buoy", "show buoy"), buoy.subList(buoy.size() - 2, buoy.size()));
    }
}
