/*
 * A Kotlin suspend lambda that passes the popup contents of an upload response to the sign-up
 * activity as retain dialogs. invoke builds a new instance through create with the same activity
 * and result, then runs invokeSuspend once with Unit. It never suspends and always returns Unit.
 */
package account.callbacks;

import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp;
import com.galviza.jalrevo.account.ui.activity.SignUpActivity;
import com.galviza.jalrevo.core.bean.CommonBeanResult;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppCommonUtils;

public final class SignUpPopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpActivity activity;
    public final CommonBeanResult result;

    public SignUpPopupCoroutine(SignUpActivity activity, CommonBeanResult result, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        // The scope argument is ignored. The new instance shares the captured activity and
        // response.
        SignUpPopupCoroutine spc = new SignUpPopupCoroutine(activity, result, continuation);
        return spc;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((SignUpPopupCoroutine) create((CoroutineScope) p1, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value2) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value2);
        SignUpActivity activity = this.activity;
        // The check covers the case where the activity has been finished before this work runs;
        // then nothing is touched.
        if (AppCommonUtils.isActivityAlive(activity)) {
            // result must be non-null and its data, if present, must be an UploadAppsFlyerRsp. A
            // null data field passes null popups on to addRetainDialogs.
            UploadAppsFlyerRsp data = (UploadAppsFlyerRsp) result.data;
            List popups = data != null ? data.popupContents : null;
            SignUpActivity.Companion companion = SignUpActivity.Companion;
            activity.addRetainDialogs(popups);
        }
        return Unit.INSTANCE;
    }
}
