/*
 * Runnable used by WebJsCallback, with three behaviours picked by mode. Mode 0 goes back in the
 * web view, or else in the activity. Mode 1 posts an EventBus event when a user is stored, and may
 * then queue a mode 2 task. Any other mode finishes the resolved activity.
 */
package app.caltabex;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.web.WebJsCallback;

import java.lang.ref.Reference;

import org.greenrobot.eventbus.EventBus;

import app.event.EventPoster;

public final class WebJsTask implements Runnable {
    public final WebJsCallback callback;
    public final int mode;

    public WebJsTask(WebJsCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        WebJsCallback jsCallback = this.callback;
        switch (this.mode) {
            case 0:
                Reference reference = jsCallback.webViewRef;
                WebView webView = reference != null ? (WebView) reference.get() : null;
                // Nothing happens if the web view reference is gone or shouldInterceptBack claims
                // the current URL. Web history is used before the activity's own back handling.
                if (webView != null && !jsCallback.shouldInterceptBack(webView.getUrl())) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return;
                    }
                    ComponentActivity componentActivity = jsCallback.resolveActivity();
                    if (componentActivity != null) {
                        componentActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // The user is read on the thread running this task.
                User user = BaseApplication.get().getUserDataSource().getUser();
                // Event 4 goes out only when a stored user exists.
                if(user != null) {
                    EventPoster.postEvent(4, EventBus.getDefault());
                }
                // The finish is posted through the handler as a new mode 2 task, so it runs later
                // on the handler's thread. With no handler, the activity is not finished.
                if (jsCallback.finishOnComplete) {
                    Handler handler = jsCallback.handler;
                    if (handler != null) {
                        handler.post(new WebJsTask(callback, 2));
                    }
                }
                return;
            // Mode 2, and any other unknown value, ends up here.
            default:
                Activity activity = jsCallback.resolveActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
