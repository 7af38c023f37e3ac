/*
 * Replays script calls on a launched activity and checks what reaches the script log, the toast
 * and dialog shadows and the Fun log: channel info on onReady, dropped bad calls, and the scene
 * event table, whose one-time entries go first and the rest by odds.
 */
package com.cocos.game;

import static com.cocos.game.AppLaunch.launch;
import static com.cocos.game.AppLaunch.log;
import static com.cocos.game.AppLaunch.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cocos.game.common.operate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScriptBridgeTest {
    /**
     * No test here starts a lookup server on port 1, which is why showAdIcon comes out false
     * below.
     */
    static final String NO_SERVICE = "http://127.0.0.1:1/";
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = launch(NO_SERVICE);
    }

    @Test
    public void onReadySendsTheChannelInfoBuiltAtLaunch() throws Exception {
        play("onReady [\"onChannel\",\"7\"]");
        // The first argument, 7, is echoed ahead of the info object.
        assertEquals(List.of("onChannel [\"7\",{\"channelName\":\"huawei\",\"mail\":\"\",\"moreGames\":false,"
                + "\"ysclBtn\":true,\"showMail\":false,\"showLogout\":false,\"showExit\":true,\"isDebug\":false,"
                + "\"showAdIcon\":false,\"safeSize\":0}]"), log("JsbBridge"));
    }

    @Test
    public void toastAndAlert() throws Exception {
        play("onToast [\"hello\"]");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        play("onShowAlert [\"text\"]");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        play("click 确定");
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownNameOrWrongCountIsDroppedAndTheGameGoesOn() throws Exception {
        // Neither the unknown name nor the toast with two arguments shows a toast; only the
        // unknown name is checked in the Fun log.
        play("nosuch [\"a\"]");
        play("onToast [\"a\",\"b\"]");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(log("Fun").contains("script call dropped: nosuch [\"a\"]"));
        // A valid call afterwards still works, so a dropped call leaves the bridge usable.
        play("onToast [\"c\"]");
        assertEquals("c", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sceneEventsComeWithinOdds() throws Exception {
        // Indexes 1 and 4 reach the first and last tag lists, which hold no odds entries; 2 and 3
        // each hold one entry at odds 30, so 60 tries should send some but not all.
        assertEquals(List.of(), events("1"));
        assertEquals(List.of(), events("4"));
        for (String[] tag : new String[][] {{"2", "随机道具"}, {"3", "红包雨"}}) {
            List<String> sent = events(tag[0]);
            assertTrue(tag[1], sent.size() > 0 && sent.size() < 60);
            assertEquals(Collections.nCopies(sent.size(), "onEvent [\"d\",\"" + tag[1] + "\"]"), sent);
        }
    }

    /**
     * Returns only what these 60 requests added to the JsbBridge log.
     */
    private List<String> events(String index) throws Exception {
        int before = log("JsbBridge").size();
        for (int i = 0; i < 60; i++) play("onReqOperate [\"onEvent\",\"d\",\"" + index + "\"]");
        List<String> sent = log("JsbBridge");
        return sent.subList(before, sent.size());
    }

    @Test
    public void parseKeepsOpenEntriesOnlyInTagOrder() {
        List<operate.TypeArr> arrs = AppActivity.OperateJo.getArrs();
        assertEquals(4, arrs.size());
        for (operate.TypeArr arr : arrs) assertEquals(List.of(), arr.getOnly());
        assertEquals(List.of(0, 1, 1, 0), arrs.stream().map(arr -> arr.getOdds().size()).collect(Collectors.toList()));
        operate.JSubType second = arrs.get(1).getOdds().get(0);
        operate.JSubType third = arrs.get(2).getOdds().get(0);
        assertEquals(List.of("随机道具", 30, 1, "红包雨", 30, 1), List.of(second.getType(), second.getOdds(),
                second.getNext(), third.getType(), third.getOdds(), third.getNext()));
    }

    @Test
    public void oneTimeEntryGoesBeforeTheOddsAndIsUsedUp() throws Exception {
        operate.TypeArr arr = new operate.TypeArr();
        arr.addOnly(entry("once", 0));
        arr.addOdds(entry("odds", 100));
        // Replaces the static table with one list, reached through index 1.
        AppActivity.OperateJo.setArrs(new ArrayList<>(List.of(arr)));
        play("onReqOperate [\"e\",\"d\",\"1\"]");
        play("onReqOperate [\"e\",\"d\",\"1\"]");
        // The one-time entry is sent first though its odds are 0; the second request falls to the
        // odds entry.
        assertEquals(List.of("e [\"d\",\"once\"]", "e [\"d\",\"odds\"]"), log("JsbBridge"));
    }

    @Test
    public void oddsPickIsCumulative() {
        // Odds 0 then 100 lands on b; two halves always pick one; all-zero odds or an empty list
        // give null.
        assertEquals("b", activity.OpRandomEvents(List.of(entry("a", 0), entry("b", 100))).getType());
        for (int i = 0; i < 20; i++) assertTrue(activity.OpRandomEvents(List.of(entry("a", 50), entry("b", 50))) != null);
        assertNull(activity.OpRandomEvents(List.of(entry("a", 0))));
        assertNull(activity.OpRandomEvents(List.of()));
    }

    @Test
    public void emptyTableSendsNothing() throws Exception {
        // A table with no tag lists must send nothing for index 2 rather than fail.
        AppActivity.OperateJo = new operate.JOperate();
        play("onReqOperate [\"e\",\"d\",\"2\"]");
        assertEquals(List.of(), log("JsbBridge"));
    }

    private static operate.JSubType entry(String type, int odds) {
        operate.JSubType entry = new operate.JSubType();
        entry.setType(type);
        entry.setOdds(odds);
        return entry;
    }
}
