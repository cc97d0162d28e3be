/*
 * Holds the suspended state of ContactUploader.sendUploadRequest, namely its resume value and a
 * label. When resumed, it hands itself back to that method.
 */
package app.certification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoReadContinuation extends ContinuationImpl {
    public final ContactUploader repository;

    public Object result;
    public int label;

    public RepoReadContinuation(final ContactUploader repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        final int flagCoroutineLabel = this.label;
        this.label = flagCoroutineLabel | Integer.MIN_VALUE;
        // Re-enters sendUploadRequest with null as its first argument and this object as its
        // continuation.
        return this.repository.sendUploadRequest(null, this);
    }
}
