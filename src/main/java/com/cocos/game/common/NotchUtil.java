package com.cocos.game.common;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public class NotchUtil {

    /** The top safe inset of the display cutout seen from the decor view; 0 when there is none. */
    public static int getNotchHeight(View decorView) {
        // Null while the view is not attached, which gives 0.
        WindowInsets insets = decorView.getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
