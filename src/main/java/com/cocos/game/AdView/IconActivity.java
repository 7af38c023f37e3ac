/*
 * Reuses the banner's load-and-refresh cycle for a square native icon, overriding only the ad id,
 * the interval and the layout. setPosition() stores the corner and offsets, then calls place(),
 * which re-applies params() to an icon already on screen. An icon loaded later reads the same
 * fields.
 */
package com.cocos.game.AdView;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.cocos.game.AppActivity;
import com.cocos.game.common.Constants;

/**
 * The native icon, NATIVE_ICON_SIZE dp: shown NATIVE_ICON_DELAY seconds after load() and refreshed
 * every NATIVE_ICON_TIME seconds, at a corner with offsets from its edges in px.
 */
public class IconActivity extends BannerActivity {
    private String horizontal = Constants.ConfigValue.NATIVE_ICON_Horizontal;
    private String vertical = Constants.ConfigValue.NATIVE_ICON_Vertical;
    private int x = Constants.ConfigValue.NATIVE_ICON_H_Px;
    private int y = Constants.ConfigValue.NATIVE_ICON_V_Px;

    public void load() {
        schedule(AppActivity.NATIVE_ICON_DELAY);
    }

    public void cycleIconNative() {
        // The first post uses NATIVE_ICON_DELAY; this one waits the regular interval.
        reset();
    }

    public void setPosition(String horizontal, String vertical, int x, int y) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.x = x;
        this.y = y;
        place();
    }

    @Override
    protected String adId() {
        return Constants.ConfigValue.HW_NATIVE_ICON_ID;
    }

    @Override
    protected int interval() {
        return AppActivity.NATIVE_ICON_TIME;
    }

    @Override
    protected FrameLayout.LayoutParams params() {
        int size = dp(Constants.ConfigValue.NATIVE_ICON_SIZE);
        // Any value other than "right" counts as left, and any other than "bottom" as top, null
        // included.
        int gravity = ("right".equals(horizontal) ? Gravity.RIGHT : Gravity.LEFT)
                | ("bottom".equals(vertical) ? Gravity.BOTTOM : Gravity.TOP);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, gravity);
        // The same offsets go on all four sides, and only those at the chosen edges move the
        // fixed-size icon. Example: right, bottom, 12, 30 gives rightMargin 12 and bottomMargin
        // 30, as AdsTest checks.
        params.setMargins(x, y, x, y);
        return params;
    }
}
