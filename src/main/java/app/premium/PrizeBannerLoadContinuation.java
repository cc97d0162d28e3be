/*
 * Handles the prize banner list response. A successful result with non-null data reports true
 * first and then passes the list to updateList. A null result, a failed result or one without data
 * reports false instead. The result must be a CommonListResultV2 or null, because it is cast
 * before any check. create copies the result and the banner into a fresh instance, and invoke runs
 * it at once without suspending.
 */
package app.premium;

import app.dom.ApiResponseCallback;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that reports a prize banner load through the banner's onItemClickListener and
 * fills the banner list.
 */
public final class PrizeBannerLoadContinuation extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelPalmPrizeBanner banner;

    public PrizeBannerLoadContinuation(CommonResult result, Continuation completion, ModelPalmPrizeBanner banner) {
        super(2, completion);
        this.result = result;
        this.banner = banner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrizeBannerLoadContinuation(this.result, completion, this.banner);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrizeBannerLoadContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        CommonListResultV2 listResult = (CommonListResultV2) this.result;
        ModelPalmPrizeBanner banner = this.banner;
        // The checks short-circuit, so isSuccess is never called on a null result. An empty list
        // still counts as success: it reports true and is passed to updateList.
        if (listResult != null && listResult.isSuccess() && listResult.data != null) {
            Function1 callback = banner.getOnItemClickListener();
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }

            List data = listResult.data;
            if (data != null) {
                banner.updateList(data);
            }
        } else {
            // Same callback as the success branch, now with false, so a single listener hears both
            // outcomes.
            Function1 callback = banner.getOnItemClickListener();
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }
}
