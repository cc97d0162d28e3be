/*
 * Applies a points-info result to a ModelAvailablePointItem, run as a suspend lambda over a
 * CoroutineScope. The result and item are captured at construction and copied into each instance
 * create makes. invokeSuspend treats the result as a CommonBeanResult and, only when it is
 * non-null, successful and carries data, makes the item visible and binds that data to it. A null,
 * failed or empty result leaves the item's visibility as it was.
 */
package app.callback3;

import android.view.View;

import app.dom.ApiResponseCallback;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.CorePointInfoBean;
import com.galviza.jalrevo.core.viewmodel.ModelAvailablePointItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PointInfoUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Declared as CommonResult but cast to CommonBeanResult on use, so another subtype throws
     * ClassCastException; null is tolerated.
     */
    public final CommonResult pointInfoResult;
    public final ModelAvailablePointItem item;

    public PointInfoUpdateCoroutine(CommonResult commonResult, Continuation continuation, ModelAvailablePointItem modelAvailablePointItem) {
        super(2, continuation);
        this.pointInfoResult = commonResult;
        this.item = modelAvailablePointItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PointInfoUpdateCoroutine(this.pointInfoResult, continuation, this.item);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PointInfoUpdateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        CommonBeanResult commonBeanResult = (CommonBeanResult) this.pointInfoResult;
        // Both conditions must hold; a successful result with null data does nothing.
        if (commonBeanResult != null && commonBeanResult.isSuccess()) {
            Object data = commonBeanResult.data;
            if (data != null) {
                // A payload of another type throws ClassCastException here, before the item is
                // made visible.
                CorePointInfoBean bean = (CorePointInfoBean) data;
                // The item is shown just before the bean is bound to it.
                this.item.setVisibility(View.VISIBLE);
                ModelAvailablePointItem.bindPointInfo(this.item, bean);
            }
        }
        return Unit.INSTANCE;
    }
}
