package com.cocos.game;

import com.cocos.game.common.Fun;
import com.cocos.lib.JsbBridge;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * The script bridge. A script message names one of AppActivity's public methods in arg0 and gives
 * its arguments in arg1 as a JSON array of strings; "true" and "false" stand for Booleans.
 */
public class JsbBridgeTest {
    private final Gson gson = new Gson();

    public void start() {
        JsbBridge.setCallback(this::onScript);
    }

    private void onScript(String name, String args) {
        // Null or empty args means no arguments; for example, ["1","2"] gives two.
        String[] values = args == null || args.isEmpty() ? new String[0] : gson.fromJson(args, String[].class);
        // The first public method matching name and argument count is called; getDeclaredMethods
        // has no set order, so equal-count overloads are not told apart.
        for (Method method : AppActivity.class.getDeclaredMethods()) {
            if (!Modifier.isPublic(method.getModifiers()) || !method.getName().equals(name)
                    || method.getParameterCount() != values.length) {
                continue;
            }
            Object[] params = new Object[values.length];
            for (int i = 0; i < values.length; i++) {
                // Every non-String parameter gets Boolean.valueOf, so anything but "true" in any
                // case becomes false.
                params[i] = method.getParameterTypes()[i] == String.class ? values[i] : Boolean.valueOf(values[i]);
            }
            try {
                method.invoke(AppActivity.ACT, params);
            } catch (ReflectiveOperationException e) {
                // getCause gives the exception the invoked method threw.
                Fun.showLog("script call " + name + " failed: " + e.getCause());
            }
            return;
        }
        Fun.showLog("script call dropped: " + name + " " + args);
    }

    public void callBack(String channelName, String data, Object value) {
        // Sent as a JSON pair; for example, data "coin" and value "x" give ["coin","x"].
        JsbBridge.sendToScript(channelName, gson.toJson(new Object[] {data, value}));
    }
}
