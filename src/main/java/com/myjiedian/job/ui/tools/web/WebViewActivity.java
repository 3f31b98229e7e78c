/*
 * Opens a URL in a full-screen WebView: skipTo packs url, title and showTitle into the intent
 * extras, and onCreate reads them back under the same keys.
 */
package com.myjiedian.job.ui.tools.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 网页
 */
public class WebViewActivity extends Activity {

    public static void skipTo(Context context, String url, String title, boolean showTitle) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("showTitle", showTitle));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        // showTitle defaults to true, so an intent without this extra keeps the action bar
        // visible.
        if (!intent.getBooleanExtra("showTitle", true)) {
            getActionBar().hide();
        }
        webView.loadUrl(intent.getStringExtra("url"));
    }
}
