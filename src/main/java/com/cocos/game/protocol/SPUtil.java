/*
 * Names the preferences file share_data and empties it with apply(), which writes to disk after
 * the call returns.
 */
package com.cocos.game.protocol;

import android.content.Context;

public class SPUtil {
    public static final String FILE_NAME = "share_data";

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
