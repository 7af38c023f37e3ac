package com.cocos.game.login;

import android.app.Activity;
import android.app.AlertDialog;

import com.cocos.game.common.Fun;

import gameservice.GameService;

/** The channel's game service: its buoy and more-games page, and the exit dialog. */
public class gameLogin {
    /**
     * Set by BuoyClient, which must therefore run before MoreExciting.
     */
    private static Activity activity;

    public static void BuoyClient(Activity act) {
        activity = act;
        GameService.start(act);
    }

    public static void setBuoyClient(Activity act, boolean show) {
        if (show) {
            GameService.showBuoy(act);
        } else {
            GameService.hideBuoy(act);
        }
    }

    /** 确定 runs onExit and then finishes the activity; 取消 closes the dialog. */
    public static void gameExit(Activity act, Fun.ExitCallback callback) {
        new AlertDialog.Builder(act)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // onExit runs before finish, while the activity is still alive.
                    callback.onExit();
                    act.finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static void MoreExciting() {
        GameService.openMoreGames(activity);
    }
}
