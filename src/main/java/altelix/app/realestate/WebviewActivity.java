/*
 * Shows one web page in a WebView, chosen by the "ACTION" string extra of the launching intent.
 * Page events go to a WebviewActivityClient and a default WebChromeClient. The settings turn on
 * JavaScript and DOM storage, block extra windows and zoom, fit the page to the screen width and
 * bypass the cache. The back key steps back through the page history before leaving, while
 * onBtnBackClicked closes the activity directly.
 */
package altelix.app.realestate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import web.WebviewActivityClient;

public class WebviewActivity extends Activity {
    public WebView webView;
    public ProgressBar progressBar;
    public TextView titleText;
    public WebSettings webSettings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progress1);
        titleText = (TextView) findViewById(R.id.textView13);
        // WebviewActivityClient is given this activity.
        webView.setWebViewClient(new WebviewActivityClient(this));
        webView.setWebChromeClient(new WebChromeClient());

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // LOAD_NO_CACHE sends every load to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        String url = "";
        Intent intent = getIntent();
        String id = "";

        // Only the "PRIVACY" action sets a title and an address. Any other action leaves url
        // empty, and the title keeps its layout text.
        if (intent != null) {
            id = intent.getStringExtra("ACTION");
            switch (id) {
                case "PRIVACY":
                    titleText.setText("Privacy Policy");
                    url = "https://blog.example/169";
                    break;

                default:
                    url = "";
                    break;
            }
        }
        webView.loadUrl(url);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; the default handling runs only when no
        // earlier page is left.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void onBtnBackClicked(View view) {
        finish();
    }
}
