/*
 * Inflates an AsyncViewStub's layout resource inside a coroutine, guarded by a Glide context
 * check. invoke builds a fresh instance bound to the same stub and starts it with Unit.
 * invokeSuspend finishes in one pass without suspending and returns the inflated View or null.
 */
package app.pritalix;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.custom_view.async.AsyncViewStub;
import com.galviza.jalrevo.util.ActivityUtils;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Same as PritaLixCoroutine, but inflates only when the stub's context passes
 * isValidGlideContext; otherwise the result is null.
 */
public final class GlideCheckedInflateCoroutine extends SuspendLambda implements Function2 {
    /**
     * Supplies both the Context that is checked and used for inflation and the layoutResId to
     * inflate.
     */
    public final AsyncViewStub stub;

    public GlideCheckedInflateCoroutine(final AsyncViewStub stub, final Continuation continuation) {
        super(2, continuation);
        this.stub = stub;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new GlideCheckedInflateCoroutine(this.stub, continuation);
    }

    @Override
    public final Object invoke(final Object outer, final Object value) {
        return ((GlideCheckedInflateCoroutine) create((CoroutineScope) outer, (Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ApiResponseCallback.unwrapAndThrow before any view work.
        ApiResponseCallback.unwrapAndThrow(value);
        final AsyncViewStub stub = this.stub;
        final boolean validGlideContext = ActivityUtils.isValidGlideContext(stub.getContext());
        View view = null;
        if (validGlideContext) {
            System.currentTimeMillis();
            // With a null root, the view is returned detached, and layout params from the
            // resource's root element are not applied.
            view = LayoutInflater.from(stub.getContext()).inflate(stub.layoutResId, null);
        }
        return view;
    }
}
