/*
 * Loads a banner through AdNetwork and adds it to the activity's content, replacing the one shown
 * before. init() posts the first refresh. Each refresh asks for a new ad and reposts itself after
 * interval() seconds, so the cycle runs until setPause() removes the pending post and reset()
 * posts it again. Subclasses change only adId(), interval() and params(). The shown view and the
 * transparent flag are shared by the load callback, place() and alpha().
 */
package com.cocos.game.AdView;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cocos.game.AppActivity;
import com.cocos.game.common.Constants;
import com.cocos.game.common.Fun;

import adnetwork.AdNetwork;

/**
 * The banner: shown BANNER_TIME_DELAY seconds after init() at the edge that BannerPosition names,
 * then refreshed every BANNER_TIME seconds. IconActivity places its icon the same way.
 */
public class BannerActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so that removeCallbacks in schedule() and setPause() can find the
     * post that is still pending.
     */
    private final Runnable refresh = this::refresh;
    private View shown;
    /**
     * Kept so that an ad arriving after alpha(true) also starts hidden.
     */
    private boolean transparent;

    public void init() {
        schedule(AppActivity.BANNER_TIME_DELAY);
    }

    protected String adId() {
        return Constants.ConfigValue.BANNER_ID;
    }

    protected int interval() {
        return AppActivity.BANNER_TIME;
    }

    protected FrameLayout.LayoutParams params() {
        int gravity = "top".equals(Constants.ConfigValue.BannerPosition) ? Gravity.TOP : Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the banner is the full width and 50 dp tall.
        return new FrameLayout.LayoutParams(-1, dp(50), gravity);
    }

    protected void schedule(int seconds) {
        // Removing first keeps at most one refresh pending, so repeated init(), reset() or
        // refresh() calls never run two cycles.
        handler.removeCallbacks(refresh);
        // For example, 30 seconds becomes 30000 ms; the long literal keeps the product from
        // overflowing int.
        handler.postDelayed(refresh, seconds * 1000L);
    }

    private void refresh() {
        AdNetwork.load(AppActivity.ACT, adId(), ad -> {
            // The old ad leaves its parent before the new one is added, so only the latest ad
            // stays on screen.
            if (shown != null) ((ViewGroup) shown.getParent()).removeView(shown);
            shown = ad;
            ad.setAlpha(transparent ? 0 : 1);
            AppActivity.ACT.addContentView(ad, params());
            Fun.showLog(getClass().getSimpleName() + " shows " + adId());
        }, code -> Fun.showLog(adId() + " error " + code));
        // Rescheduled at once, whether the load later succeeds, fails or is still pending.
        schedule(interval());
    }

    protected void place() {
        // Before the first ad arrives this does nothing; a later ad gets the current params() when
        // it is added.
        if (shown != null) shown.setLayoutParams(params());
    }

    public void alpha(boolean alpha) {
        transparent = alpha;
        if (shown != null) shown.setAlpha(alpha ? 0 : 1);
        Fun.showLog(getClass().getSimpleName() + " transparent: " + alpha);
    }

    public void setPause() {
        handler.removeCallbacks(refresh);
    }

    public void reset() {
        schedule(interval());
    }

    static int dp(int value) {
        // For example, 50 dp at density 2.0 gives 100 px.
        return Math.round(value * AppActivity.ACT.getResources().getDisplayMetrics().density);
    }
}
