/*
 * Coroutine body that shows or hides a web activity's loading dialog according to the visible
 * flag, and does nothing once the activity is no longer alive. invoke makes a fresh copy through
 * create for the given continuation and runs invokeSuspend on it straight away. The body never
 * suspends, so it finishes within that call and returns Unit.
 */
package app.caltabex;

import app.util.AppCommonUtils;

import android.app.Dialog;

import com.galviza.jalrevo.core.web.PWebActivity;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.dom.ApiResponseCallback;

public final class LoadingDialogCoroutine extends SuspendLambda implements Function2 {
    public final PWebActivity activity;
    public final boolean visible;

    public LoadingDialogCoroutine(PWebActivity pWebActivity, boolean visible, Continuation continuation) {
        // The 2 is the arity of invoke: a coroutine scope and a completion continuation.
        super(2, continuation);
        this.activity = pWebActivity;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingDialogCoroutine(this.activity, this.visible, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingDialogCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value goes to ApiResponseCallback.unwrapAndThrow before any UI work happens.
        ApiResponseCallback.unwrapAndThrow(result);
        PWebActivity activity = this.activity;
        if (AppCommonUtils.isActivityAlive(activity)) {
            boolean show = this.visible;
            // Each branch acts only when the dialog's current state differs from the request, so
            // repeating a call with the same flag changes nothing, and a null dialog is skipped.
            if (show) {
                Dialog dialog = activity.getLoadingDialog();
                if (dialog != null && !dialog.isShowing()) {
                    LoadingDialog loadingDialog = activity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }
            } else {
                Dialog dialog2 = activity.getLoadingDialog();
                if (dialog2 != null && dialog2.isShowing()) {
                    BaseDialog baseDialog = activity.getLoadingDialog();
                    if (baseDialog != null) {
                        baseDialog.dismiss();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
