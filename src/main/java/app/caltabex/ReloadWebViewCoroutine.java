/*
 * Coroutine body that retries loading in a web activity. When the activity is alive and NQEManager
 * does not report the network as offline, it hides the network view and reloads the web view.
 * Otherwise it leaves both untouched.
 */
package app.caltabex;

import app.util.AppCommonUtils;

import android.view.View;

import com.jalrevo.lib.apm.network.NQEManager;
import com.jalrevo.lib.webview.container.PPWebView;
import com.galviza.jalrevo.core.web.PWebActivity;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dom.ApiResponseCallback;

public final class ReloadWebViewCoroutine extends SuspendLambda implements Function2 {
    public final PWebActivity activity;

    public ReloadWebViewCoroutine(PWebActivity pWebActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pWebActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReloadWebViewCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // This builds a fresh instance bound to the completion, then runs its body to the end in
        // this call, because it has no suspension points.
        return ((ReloadWebViewCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApiResponseCallback.unwrapAndThrow(result);
        PWebActivity activity = this.activity;
        // While offline, the network view stays visible and no reload is attempted.
        if (AppCommonUtils.isActivityAlive(activity) && !NQEManager.INSTANCE.isNetworkOffline()) {
            View view = activity.getNetworkView();
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            PPWebView dWebView = activity.getWebView();
            if (dWebView != null) {
                dWebView.reload();
            }
        }
        return Unit.INSTANCE;
    }
}
