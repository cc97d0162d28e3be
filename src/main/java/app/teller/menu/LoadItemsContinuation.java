package app.teller.menu;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.sorting.BillUtils;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs the biller search for the captured key and list. It never suspends, so
 * invokeSuspend returns the search result directly.
 */
public final class LoadItemsContinuation extends SuspendLambda implements Function2 {
  public final String key;
  public final ArrayList items;

  public LoadItemsContinuation(String str, ArrayList arrayList, Continuation continuation) {
    super(2, continuation);
    this.key = str;
    this.items = arrayList;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Each new instance copies the captured key and list and binds to the given continuation; the
    // receiver object is not used.
    return new LoadItemsContinuation(this.key, this.items, continuation);
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    return ((LoadItemsContinuation) create((CoroutineScope) obj, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Runs on the resume value first, so the search only starts after this call returns.
    ApiResponseCallback.unwrapAndThrow(obj);
    return BillUtils.INSTANCE.searchBillers(this.key, this.items);
  }
}
