/*
 * Inflates an AsyncViewStub's layout resource inside a coroutine, with no context check and no
 * suspension point. invoke creates a new instance for the same stub and starts it with Unit.
 * invokeSuspend returns the inflated View directly as the coroutine's result.
 */
package app.pritalix;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.custom_view.async.AsyncViewStub;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PritaLixCoroutine extends SuspendLambda implements Function2 {
    /**
     * Source of both the Context used for inflation and the layoutResId.
     */
    public final AsyncViewStub stub;

    public PritaLixCoroutine(final AsyncViewStub stub, final Continuation continuation) {
        super(2, continuation);
        this.stub = stub;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new PritaLixCoroutine(this.stub, continuation);
    }

    @Override
    public final Object invoke(final Object outer, final Object value) {
        return ((PritaLixCoroutine) create((CoroutineScope) outer, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        final CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ApiResponseCallback.unwrapAndThrow before inflating.
        ApiResponseCallback.unwrapAndThrow(value);
        System.currentTimeMillis();
        AsyncViewStub stub = this.stub;
        // Inflated with a null root, so the returned view is unattached and its root layout params
        // are dropped.
        View view = LayoutInflater.from(stub.getContext()).inflate(stub.layoutResId, null);
        return view;
    }
}
