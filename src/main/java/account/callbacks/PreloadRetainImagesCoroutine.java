/*
 * A Kotlin suspend lambda that preloads the image of each sign-up retain dialog config for the
 * identity verification activity. Calling invoke runs create, which builds a new instance bound to
 * the given continuation with the same list and activity. It then runs invokeSuspend, which loads
 * the images in order and returns Unit without suspending.
 */
package account.callbacks;

import com.galviza.jalrevo.account.bean.SignUpRetainDialogConfig;
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util.CommonUtils;

public final class PreloadRetainImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List retainConfigs;
    public final IdentityVerificationActivity activity;

    public PreloadRetainImagesCoroutine(Continuation continuation, List retainConfigs, IdentityVerificationActivity activity) {
        super(2, continuation);
        this.retainConfigs = retainConfigs;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value2, Continuation continuation) {
        // The scope argument is ignored. Only the captured list and activity go into the new
        // instance.
        PreloadRetainImagesCoroutine prc = new PreloadRetainImagesCoroutine(continuation, retainConfigs, activity);
        return prc;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((PreloadRetainImagesCoroutine) create((CoroutineScope) p1, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in by the coroutine machinery before any work is done.
        ResultKt.throwOnFailure(result);

        // The list must not be null, because the for-each loop dereferences it. An empty list
        // returns Unit with nothing loaded. Each element must be a SignUpRetainDialogConfig.
        for (SignUpRetainDialogConfig config : (List<SignUpRetainDialogConfig>) retainConfigs) {
            String url = config.imageUrl;
            CommonUtils.preloadImage(activity, url);
        }
        return Unit.INSTANCE;
    }
}
