/*
 * Drives the game against a local IP lookup and checks the ad strategy it picks: a 北京市 city gets
 * the shielded one, 保定市 the normal one, and InfoData.isIpShielded answers false when the asked
 * field is missing or the service is gone.
 */
package com.cocos.game;

import static com.cocos.game.AppLaunch.count;
import static com.cocos.game.AppLaunch.launch;
import static com.cocos.game.AppLaunch.log;
import static com.cocos.game.AppLaunch.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cocos.game.common.InfoData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import iplookup.IpLookupServer;

@RunWith(RobolectricTestRunner.class)
public class IpStrategyTest {
    private HttpServer server;

    /**
     * Port 0 lets the system pick a free port, so the URL is read back from the started server;
     * the row's prefix must match the loopback address the request comes from.
     */
    private String serve(String row) throws Exception {
        Path table = Files.createTempFile("ip", ".txt");
        Files.writeString(table, row + "\n");
        server = IpLookupServer.start(0, table);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        // ipType is static and the last test changes it, so it goes back to city for the next
        // test.
        AppActivity.ipType = "city";
    }

    @Test
    public void shieldedCityGetsTheIpStrategy() throws Exception {
        launch(serve("127.0.0 北京市 北京市"));
        play("onReady [\"onChannel\",\"1\"]");
        assertTrue(log("JsbBridge").get(0).contains("\"showAdIcon\":true"));
        play("ADShowNative [\"101\"]");
        assertEquals(0, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        play("ADShowNative [\"103\"]");
        assertEquals(1, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        play("onReqOperate [\"onEvent\",\"d\",\"2\"]");
        // The event request sends nothing, and the banner is still absent after 59 but shown after
        // one more.
        play("wait 59");
        assertEquals(1, log("JsbBridge").size());
        assertEquals(0, count("BannerActivity shows YOUR_BANNER_ID"));
        play("wait 1");
        assertEquals(1, count("BannerActivity shows YOUR_BANNER_ID"));
    }

    @Test
    public void otherCityGetsTheNormalStrategy() throws Exception {
        launch(serve("127.0.0.1 河北省 保定市"));
        play("onReady [\"onChannel\",\"1\"]");
        play("ADShowNative [\"101\"]");
        assertEquals(1, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        AppActivity.dlastClickTime = 0;
        // With the click time zeroed, this request is expected to bring a reward ad and no second
        // native ad.
        play("ADShowNative [\"103\"]");
        assertEquals(1, count("NativeActivity shows YOUR_HW_NATIVE_ID"));
        assertEquals(1, count("RewardActivity shows YOUR_REWARD_ID"));
        play("wait 20");
        assertEquals(1, count("BannerActivity shows YOUR_BANNER_ID"));
    }

    @Test
    public void noServiceOrNoFieldGivesFalse() throws Exception {
        // Only isIpShielded is called here, so the URL is set directly with no launch.
        AppActivity.ipUrl = serve("127.0.0.1 北京市 北京市");
        assertTrue(InfoData.isIpShielded(null));
        AppActivity.ipType = "country";
        assertFalse(InfoData.isIpShielded(null));
        AppActivity.ipType = "city";
        server.stop(0);
        assertFalse(InfoData.isIpShielded(null));
    }
}
