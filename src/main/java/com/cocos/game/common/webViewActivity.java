/*
 * Makes a WebView the activity's whole content in onCreate and loads privacy.html from the app's
 * assets. Nothing else is configured, so the WebView defaults apply.
 */
package com.cocos.game.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The privacy page, bundled in the assets. */
public class webViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
