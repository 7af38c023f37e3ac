/*
 * Holds at most one preloaded native ad in ready and the close button of the one on screen in
 * close. load() fills ready, and show() moves it on screen and starts the next load. hide()
 * removes the layer without running the close callback, while close() clicks the button as a user
 * would.
 */
package com.cocos.game.AdView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cocos.game.AppActivity;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;

import adnetwork.AdNetwork;

/** The full-screen native ad, over a dim mask when NATIVE_MASK. */
public class NativeActivity {
    private View ready;
    private Button close;

    public void load() {
        // A later result overwrites an earlier ad that has not been shown yet.
        AdNetwork.load(AppActivity.ACT, Constants.ConfigValue.HW_NATIVE_ID, ad -> ready = ad,
                code -> Fun.showLog(Constants.ConfigValue.HW_NATIVE_ID + " error " + code));
    }

    /** Shows the ready ad, if any, and asks for the next. */
    public void show() {
        if (ready != null) {
            // Takes down a native ad already on screen, so two layers never stack.
            hide();
            // The callback clears close once the user closes the ad, after which hide() and
            // close() do nothing.
            close = Fun.showFullScreen(AppActivity.ACT, ready, AppActivity.NATIVE_MASK, () -> close = null);
            ready = null;
            Fun.showLog("NativeActivity shows " + Constants.ConfigValue.HW_NATIVE_ID);
        }
        load();
    }

    public void hide() {
        if (close != null) {
            // The button's parent is the full-screen layer from Fun.showFullScreen, so removing
            // that layer also removes the ad and the mask.
            View layer = (View) close.getParent();
            ((ViewGroup) layer.getParent()).removeView(layer);
            close = null;
            Fun.showLog("NativeActivity hidden");
        }
    }

    public void close() {
        // performClick runs the same listener as a tap, which also clears close through the
        // onClose callback.
        if (close != null) close.performClick();
    }
}
