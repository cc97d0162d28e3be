/*
 * Carries the state of a suspended writeData call on an Okio write scope, holding a file handle, a
 * second handle named tempHandle and a buffered sink while it waits. On resumption it stores the
 * result and calls writeData again with null and this object.
 */
package datastore.okio;

import androidx.datastore.core.okio.OkioWriteScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okio.BufferedSink;
import okio.FileHandle;

public final class OkioWriteScopeContinuation extends ContinuationImpl {
    public FileHandle handle;
    public BufferedSink sink;
    public final OkioWriteScope scope;
    public FileHandle tempHandle;

    public Object result;
    public int label;

    public OkioWriteScopeContinuation(OkioWriteScope okioWriteScope, Continuation continuation) {
        super(continuation);
        this.scope = okioWriteScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.scope.writeData(null, this);
    }
}
