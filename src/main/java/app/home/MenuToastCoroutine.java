/*
 * A single-step coroutine body that shows the response message of a menu-by-scene response as a
 * long toast, then completes with Unit without suspending.
 */
package app.home;

import com.galviza.jalrevo.core.bean.rsp.GetMenuBySceneRsp;
import com.galviza.jalrevo.util.ToastUtils;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MenuToastCoroutine extends SuspendLambda implements Function2 {
    public final GetMenuBySceneRsp rsp;

    public MenuToastCoroutine(GetMenuBySceneRsp getMenuBySceneRsp, Continuation continuation) {
        super(2, continuation);
        this.rsp = getMenuBySceneRsp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured response reference is handed to each new instance as it is.
        return new MenuToastCoroutine(this.rsp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately on a freshly created instance, with Unit as the resume value.
        return ((MenuToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // rsp must be non-null here; a null response would throw before any toast appears.
        ToastUtils.showLong(this.rsp.getRespMsg(), new Object[0]);
        return Unit.INSTANCE;
    }
}
