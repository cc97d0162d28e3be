/*
 * Carries the state of a suspended writeScope call on an Okio storage connection. The connection,
 * a target path, a previous value and a value stay in fields while it waits; on resumption it
 * stores the result and calls writeScope again with null and this object.
 */
package datastore.okio;

import androidx.datastore.core.okio.OkioStorageConnection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import okio.Path;

public final class OkioStorageWriteContinuation extends ContinuationImpl {
    public OkioStorageConnection connection;
    public Object previous;
    public Path target;
    public final OkioStorageConnection storageConnection;

    public Object result;
    public Object value;
    public int label;

    public OkioStorageWriteContinuation(OkioStorageConnection okioStorageConnection, Continuation continuation) {
        super(continuation);
        this.storageConnection = okioStorageConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.storageConnection.writeScope(null, this);
    }
}
