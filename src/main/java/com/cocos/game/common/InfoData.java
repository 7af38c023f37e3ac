package com.cocos.game.common;

import android.content.Context;

import com.cocos.game.AppActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class InfoData {

    /**
     * Asks the IP location service at AppActivity.ipUrl off the main thread, waiting 5 seconds at
     * most, and tells whether the name in its ipType field is one of ipShield's names. A service
     * that can't be reached, or an answer without that field, gives false.
     */
    public static boolean isIpShielded(Context context) {
        FutureTask<Boolean> task = new FutureTask<>(InfoData::lookup);
        Thread thread = new Thread(task, "ip-lookup");
        // Daemon, so a lookup still hanging after the wait doesn't keep the process alive.
        thread.setDaemon(true);
        thread.start();
        try {
            // Blocks the calling thread for up to 5 s; a timeout or any exception from lookup
            // gives false.
            return task.get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            Fun.showLog("IP lookup failed: " + e);
            return false;
        }
    }

    private static boolean lookup() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppActivity.ipUrl).openConnection();
        // 4 s for each of connect and read; together they can run past the 5 s wait.
        connection.setConnectTimeout(4000);
        connection.setReadTimeout(4000);
        try (InputStream in = connection.getInputStream()) {
            // The body is decoded as GBK.
            String body = new String(in.readAllBytes(), Charset.forName("GBK"));
            Fun.showLog("IP: " + body);
            JsonElement name = JsonParser.parseString(body).getAsJsonObject().get(AppActivity.ipType);
            // ipShield lists names separated by '+', such as "A+B", and a name matches only
            // exactly.
            return name != null && Arrays.asList(AppActivity.ipShield.split("\\+")).contains(name.getAsString());
        }
    }
}
