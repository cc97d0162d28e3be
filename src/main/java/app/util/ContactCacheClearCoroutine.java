/*
 * Coroutine body that blanks seven cached contact preference entries by writing empty strings
 * through SPUtils: the first and second contact's tag, name and phone, plus the user's own phone.
 * It runs straight through without suspending and returns Unit.
 */
package app.util;

import com.galviza.jalrevo.util.SPUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

public final class ContactCacheClearCoroutine extends SuspendLambda implements Function2 {

    public ContactCacheClearCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; each run gets a fresh instance with arity 2, bound to the
        // given continuation.
        return new ContactCacheClearCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContactCacheClearCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through ApiResponseCallback.unwrapAndThrow before any
        // preference is touched, so the writes start only after that call returns.
        ApiResponseCallback.unwrapAndThrow(result);
        SPUtils.getInstance().put("oc_first_contact_tag", "");
        SPUtils.getInstance().put("oc_first_contact_name", "");
        SPUtils.getInstance().put("oc_first_contact_phone", "");
        SPUtils.getInstance().put("oc_second_contact_tag", "");
        SPUtils.getInstance().put("oc_second_contact_name", "");
        SPUtils.getInstance().put("oc_second_contact_phone", "");
        SPUtils.getInstance().put("oc_self_phone", "");
        return Unit.INSTANCE;
    }
}
