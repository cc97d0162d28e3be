/*
 * Carries the state of a suspended readScope call on an Okio storage connection. The connection,
 * the read scope and a closed flag stay in fields while it waits; when resumed, it stores the
 * delivered result and calls readScope again with null and this object.
 */
package datastore.okio;

import androidx.datastore.core.okio.OkioReadScope;
import androidx.datastore.core.okio.OkioStorageConnection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OkioStorageReadContinuation extends ContinuationImpl {
    public boolean closed;
    public OkioStorageConnection connection;
    public OkioReadScope scope;
    public final OkioStorageConnection storageConnection;

    public Object result;
    public int label;

    public OkioStorageReadContinuation(OkioStorageConnection okioStorageConnection, Continuation continuation) {
        super(continuation);
        this.storageConnection = okioStorageConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.storageConnection.readScope(null, this);
    }
}
