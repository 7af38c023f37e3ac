package com.cocos.game.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cocos.game.AppActivity;

public class Fun {

    public interface ExitCallback {
        void onExit();
    }

    public static void showLog(String msg) {
        // Every message goes under tag Fun, and the tests count these messages.
        Log.d("Fun", msg);
    }

    public static boolean IsPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public static void ADShowAlert(Activity activity, String text) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton("确定", null).show();
    }

    /**
     * Shows the ad view over the whole activity with a 关闭 button at the top right; over a dim
     * mask, with a margin around the ad, when mask is true. The button removes it all and then
     * runs onClose. Returns the button.
     */
    public static Button showFullScreen(Activity activity, View ad, boolean mask, Runnable onClose) {
        FrameLayout layer = new FrameLayout(activity);
        // Clickable, so touches on the layer stop there and don't reach the game beneath.
        layer.setClickable(true);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(-1, -1);
        if (mask) {
            layer.setBackgroundColor(0x99000000);
            // A tenth of the shorter side; for example, 1080 and 1920 give 108.
            int margin = Math.min(AppActivity.FullWidth, AppActivity.FullHeight) / 10;
            adParams.setMargins(margin, margin, margin, margin);
        }
        layer.addView(ad, adParams);
        Button close = new Button(activity);
        close.setText("关闭");
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
        layer.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> {
            ((ViewGroup) layer.getParent()).removeView(layer);
            // Runs after the layer is gone, so onClose may show the next ad.
            onClose.run();
        });
        activity.addContentView(layer, new ViewGroup.LayoutParams(-1, -1));
        // Returned so the caller can remove the layer or press the button itself.
        return close;
    }
}
