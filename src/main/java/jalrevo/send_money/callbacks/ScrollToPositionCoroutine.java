/*
 * Suspend lambda that scrolls the all-contacts list to a stored position. create ignores its scope
 * argument and copies the fragment and position into a new instance. invoke casts to
 * CoroutineScope and runs invokeSuspend immediately. invokeSuspend scrolls through the fragment's
 * layout manager.
 */
package jalrevo.send_money.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollToPositionCoroutine extends SuspendLambda implements Function2 {
    public final TransferToJalreVoContactAllFragment fragment;
    public final int position;
    public ScrollToPositionCoroutine(TransferToJalreVoContactAllFragment transferToJalreVoContactAllFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferToJalreVoContactAllFragment;
        this.position = i;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrollToPositionCoroutine(this.fragment, this.position, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToPositionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        LinearLayoutManager linearLayoutManager = this.fragment.getLayoutManager();
        Unit result;
        if (linearLayoutManager != null) {
            // An offset of 0 puts the item's top at the list's start. For example, position 12
            // becomes the first visible row, as far as the list can scroll.
            linearLayoutManager.scrollToPositionWithOffset(this.position, 0);
            result = Unit.INSTANCE;
        } else {
            // When there is no layout manager, nothing scrolls and the lambda returns null instead
            // of Unit.
            result = null;
        }
        return result;
    }
}
