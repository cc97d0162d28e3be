/*
 * Holds the state of one suspended readData call on an Okio read scope. The source and a saved
 * value stay in fields while it waits; on resumption it stores the delivered result and enters
 * readData again with this same object.
 */
package datastore.okio;

import androidx.datastore.core.okio.OkioReadScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okio.BufferedSource;

public final class OkioReadScopeContinuation extends ContinuationImpl {
    public Object saved;
    public BufferedSource source;
    public final OkioReadScope scope;

    public Object result;
    public int label;

    public OkioReadScopeContinuation(OkioReadScope okioReadScope, Continuation continuation) {
        super(continuation);
        this.scope = okioReadScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.scope.readData(this);
    }
}
