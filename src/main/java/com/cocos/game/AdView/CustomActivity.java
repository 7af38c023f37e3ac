/*
 * Forwards the script-facing calls for two placements to one NativeActivity and one IconActivity.
 * load() has to run first: it starts the native fetch and schedules the icon. setPause() and
 * setResume() stop and restart only the icon cycle.
 */
package com.cocos.game.AdView;

/** The game's native placements: the full-screen native ad and the icon. */
public class CustomActivity {
    private final NativeActivity nativeAd = new NativeActivity();
    private final IconActivity icon = new IconActivity();

    public void load() {
        nativeAd.load();
        icon.load();
    }

    public void showNative() {
        nativeAd.show();
    }

    public void hideNative() {
        nativeAd.hide();
    }

    public void autoADclose() {
        nativeAd.close();
    }

    public void setIconPostion(String horizontal, String vertical, int x, int y) {
        icon.setPosition(horizontal, vertical, x, y);
    }

    public void setIconAlpha(boolean alpha) {
        icon.alpha(alpha);
    }

    public void setPause() {
        icon.setPause();
    }

    public void setResume() {
        // reset() reposts after the full NATIVE_ICON_TIME interval, not after the first delay.
        icon.cycleIconNative();
    }
}
