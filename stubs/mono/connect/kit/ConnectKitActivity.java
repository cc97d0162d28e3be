// Stand-in for the Mono Connect SDK's ConnectKitActivity (mono.connect.kit; the SDK is not served).
package mono.connect.kit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import mono.bridge.MonoBridge;

/**
 * Stand-in for the Mono Connect SDK's activity (the SDK is not served). Hosts the Mono Connect widget: loads the widget URL passed in "mono.connect.widget.url" in a
 * full-screen WebView and hands the widget's messages to the shared MonoBridge, which finishes
 * this activity when the widget closes or links an account.
 */
public class ConnectKitActivity extends AppCompatActivity {

    public static final String EXTRA_WIDGET_URL = "mono.connect.widget.url";
    /** Name under which the widget's script reaches MonoBridge.postMessage. */
    public static final String JS_INTERFACE_NAME = "MonoClientInterface";

    private WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MonoBridge bridge = MonoBridge.getInstance();
        bridge.activity = this;
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(bridge, JS_INTERFACE_NAME);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_WIDGET_URL);
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        MonoBridge bridge = MonoBridge.getInstance();
        if (bridge.activity == this) {
            bridge.activity = null;
        }
        if (webView != null) {
            webView.removeJavascriptInterface(JS_INTERFACE_NAME);
            webView.destroy();
        }
        super.onDestroy();
    }
}
