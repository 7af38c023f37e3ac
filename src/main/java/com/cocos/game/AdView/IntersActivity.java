/*
 * Requests one interstitial and shows it full screen, without the mask, as soon as it arrives. A
 * failure is only logged. Nothing is kept, so each load() asks for and shows a new ad, and closing
 * it only logs.
 */
package com.cocos.game.AdView;

import com.cocos.game.AppActivity;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;

import adnetwork.AdNetwork;

/** The interstitial: shown full screen as soon as it is served. */
public class IntersActivity {

    public void load() {
        AdNetwork.load(AppActivity.ACT, Constants.ConfigValue.INTERSTITIAL_ID, ad -> {
            Fun.showFullScreen(AppActivity.ACT, ad, false, () -> Fun.showLog("IntersActivity closed"));
            Fun.showLog("IntersActivity shows " + Constants.ConfigValue.INTERSTITIAL_ID);
        }, code -> Fun.showLog(Constants.ConfigValue.INTERSTITIAL_ID + " error " + code));
    }
}
