// Stand-in for react-native-webview's chrome client (npm react-native-webview, no Maven artifact), under the name
// the code calls it by: the WebChromeClient of an RNCWebView that keeps the custom (full-screen) view a page shows
// and its callback, for subclasses that show and hide it. While registered with the React context it follows the
// host: the web view pauses and resumes with it, and the custom view gets its full-screen flags back on resume.
package app.liveness.webview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.facebook.react.bridge.LifecycleEventListener;
import com.reactnativecommunity.webview.RNCWebView;

public class CustomViewChromeClient extends WebChromeClient implements LifecycleEventListener {

    protected static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);

    @SuppressWarnings("deprecation")
    protected static final int FULLSCREEN_SYSTEM_UI_VISIBILITY = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    protected RNCWebView webView;
    protected View customView;
    protected WebChromeClient.CustomViewCallback customViewCallback;

    public CustomViewChromeClient(RNCWebView webView) {
        this.webView = webView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onHostResume() {
        webView.onResume();
        if (customView != null && customView.getSystemUiVisibility() != FULLSCREEN_SYSTEM_UI_VISIBILITY) {
            customView.setSystemUiVisibility(FULLSCREEN_SYSTEM_UI_VISIBILITY);
        }
    }

    @Override
    public void onHostPause() {
        webView.onPause();
    }

    @Override
    public void onHostDestroy() {
        webView.getThemedReactContext().removeLifecycleEventListener(this);
    }
}
