/*
 * Suspend lambda that replaces the favorite-contacts adapter's items with a new list. create binds
 * a fresh instance to the same fragment and stores its argument in items. invoke casts the list
 * and continuation, calls create and runs invokeSuspend straight away. invokeSuspend hands the
 * list to the adapter and returns Unit without waiting on anything.
 */
package jalrevo.send_money.callbacks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FavoriteListUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object items;
    public final TransferToJalreVoContactFavoriteFragment fragment;
    public FavoriteListUpdateCoroutine(TransferToJalreVoContactFavoriteFragment transferToJalreVoContactFavoriteFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferToJalreVoContactFavoriteFragment;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoriteListUpdateCoroutine favoriteListUpdateCoroutine = new FavoriteListUpdateCoroutine(this.fragment, continuation);
        favoriteListUpdateCoroutine.items = obj;
        return favoriteListUpdateCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteListUpdateCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        List list = (List) this.items;
        TransferToJalreVoContactFavoriteFragment transferToJalreVoContactFavoriteFragment = this.fragment;
        BaseQuickAdapter adapter = transferToJalreVoContactFavoriteFragment.getAdapter();
        // The list goes to the adapter unchanged, with no section headers, unlike the all-contacts
        // update. An empty list leaves the adapter with no rows.
        adapter.setList(list);
        list.isEmpty();
        return Unit.INSTANCE;
    }
}
