/*
 * A coroutine body that applies a fetched list of SMS channels to a OneTimeCodeV5View. When
 * showLoading is set, invokeSuspend first ends the loading state. It stores the channel list only
 * on success, and last opens the other-methods dialog. A failed result still closes loading and
 * opens the dialog, with the earlier channels left in place.
 */
package app.callback3;

import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Ends the loading state and updates visibility before the dialog opens.
 */
public final class OneTimeCodeListLoader extends SuspendLambda implements Function2 {

    public final boolean showLoading;
    public final OneTimeCodeV5View view;
    public final CommonResult result;

    public OneTimeCodeListLoader(CommonResult commonResult, Continuation continuation, boolean z10, OneTimeCodeV5View oneTimeCodeV5View) {
        super(2, continuation);
        this.result = commonResult;
        this.showLoading = z10;
        this.view = oneTimeCodeV5View;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OneTimeCodeV5View view = this.view;
        return new OneTimeCodeListLoader(result, continuation, showLoading, view);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((OneTimeCodeListLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The result must be a CommonListResultV2. It is not null-checked, so a null result throws
        // at isSuccess below.
        CommonListResultV2 commonListResultV2 = (CommonListResultV2) result;
        boolean z10 = showLoading;
        OneTimeCodeV5View oneTimeCodeV5View = view;
        if (z10) {
            oneTimeCodeV5View.notifyLoadingComplete(false);
            oneTimeCodeV5View.updateOthersVisibility();
        }
        // Only a successful result replaces the view's channels.
        if (commonListResultV2.isSuccess()) {
            oneTimeCodeV5View.setSmsChannels(commonListResultV2.data);
        }
        // This runs after setSmsChannels, so on success the dialog opens with the channel list
        // already updated.
        if (z10) {
            oneTimeCodeV5View.showOtherMethodsDialog();
        }
        return Unit.INSTANCE;
    }
}
