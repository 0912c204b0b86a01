package com.melsalia.gooseandroid.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.melsalia.gooseandroid.base.BaseActivity;

/**
 * Shows a page that the app ships in its assets, named by the ARG_URL extra.
 */
public class WebViewActivity extends BaseActivity {

    public static final String ARG_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/" + getIntent().getStringExtra(ARG_URL));
    }
}
