/*
 * Keeps one preloaded reward video in ready. show() with nothing ready may toast, asks for another
 * ad and returns. Otherwise it shows the ad and clears ready, so a second show() before a new load
 * finishes takes the empty branch. Closing sends the reward and starts the next load.
 */
package com.cocos.game.AdView;

import android.view.View;

import com.cocos.game.AppActivity;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;

import adnetwork.AdNetwork;

/** The reward video: closing a shown ad earns the reward, which is sent to the script. */
public class RewardActivity {
    private View ready;

    public void load() {
        AdNetwork.load(AppActivity.ACT, Constants.ConfigValue.REWARD_ID, ad -> ready = ad,
                code -> Fun.showLog(Constants.ConfigValue.REWARD_ID + " error " + code));
    }

    public void show(String id, String data, String data2) {
        if (ready == null) {
            if (AppActivity.AD_REWARD_ERR_TOAST) Fun.showToast(AppActivity.ACT, "暂无广告，请稍后再试");
            load();
            return;
        }
        Fun.showFullScreen(AppActivity.ACT, ready, false, () -> {
            // id becomes the channel, and data and data2 go as a two-item JSON array, for example
            // onReward with ["coin","x"].
            AppActivity.jsbBridgeTest.callBack(id, data, data2);
            load();
        });
        ready = null;
        Fun.showLog("RewardActivity shows " + Constants.ConfigValue.REWARD_ID);
    }
}
