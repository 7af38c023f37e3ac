// Stand-in for the Cocos engine's JsbBridge. With no script engine here, a message to the script is
// written to the Android log under tag JsbBridge, and callByScript is the script side's way in.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    private static ICallback callback;

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0, String arg1) {
        Log.i("JsbBridge", arg0 + " " + arg1);
    }

    public static void callByScript(String arg0, String arg1) {
        if (callback != null) callback.onScript(arg0, arg1);
    }
}
