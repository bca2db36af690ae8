/*
 * Shows WebviewActivity's progressBar when each page starts loading and hides it when the page
 * finishes. No URL handling is overridden, so WebViewClient's default behaviour keeps links inside
 * the web view.
 */
package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import altelix.app.realestate.WebviewActivity;

/**
 * The page client of WebviewActivity: links open in its web view, and its progress bar shows while
 * a page loads.
 */
public final class WebviewActivityClient extends WebViewClient {
    public final WebviewActivity activity;

    public WebviewActivityClient(WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
