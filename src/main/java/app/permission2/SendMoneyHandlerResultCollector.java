/*
 * Coroutine body that reacts to a CommonBeanResult captured at construction by updating a
 * SendMoneyHandlerHomeDialog. create copies the captured result and dialog into a fresh instance
 * with the new continuation, invoke runs that copy, and invokeSuspend does all of the work in one
 * step without suspending.
 */
package app.permission2;

import android.view.View;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog;
import com.galviza.jalrevo.util.ToastUtils;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.sendmoney2.ActionClickListener;

public final class SendMoneyHandlerResultCollector extends SuspendLambda implements Function2 {
    public final CommonBeanResult result;
    public final SendMoneyHandlerHomeDialog dialog;

    public SendMoneyHandlerResultCollector(CommonBeanResult commonBeanResult, SendMoneyHandlerHomeDialog dialog, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.result = commonBeanResult;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendMoneyHandlerResultCollector(this.result, this.dialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SendMoneyHandlerResultCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        CommonResult it = this.result;
        Unit unit;
        // on success text3 gets the action, otherwise the error message is shown
        if (it.isSuccess()) {
            View text3 = this.dialog.getText3();
            // text3 can be null, for example when the view is not found. In that case no listener
            // is set and null is returned instead of Unit.
            if (text3 != null) {
                text3.setOnClickListener(new ActionClickListener(it, 11));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
        } else {
            // On failure the server's response message is shown as a long toast, and the dialog is
            // left unchanged.
            ToastUtils.showLong(it.getRespMsg(), new Object[0]);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
