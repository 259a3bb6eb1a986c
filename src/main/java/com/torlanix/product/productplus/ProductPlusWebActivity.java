/*
 * Shows the HTML from its starting intent in a WebView built in code, with no layout file; the
 * text arrives under EXTRA_WEBVIEW_CONTENT.
 */
package com.torlanix.product.productplus;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The product's HTML description on its own screen.
 */
public class ProductPlusWebActivity extends AppCompatActivity {

    public static final String EXTRA_WEBVIEW_CONTENT = "com.torlanix.product.productplus.webviewContent";

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        String html = getIntent().getStringExtra(EXTRA_WEBVIEW_CONTENT);
        // A missing extra loads an empty page; with a null base URL, relative links resolve
        // against about:blank.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
