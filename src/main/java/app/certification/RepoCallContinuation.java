/*
 * Holds the suspended state of ContactUploader.checkContactListResult, namely its resume value and
 * a label. When resumed, it hands itself back to that method.
 */
package app.certification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoCallContinuation extends ContinuationImpl {
    public final ContactUploader repository;

    public Object result;
    public int label;

    public RepoCallContinuation(final ContactUploader repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        final int flagCoroutineLabel = this.label;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 1 | Integer.MIN_VALUE
        // before the method is re-entered with this object.
        this.label = flagCoroutineLabel | Integer.MIN_VALUE;
        return ContactUploader.checkContactListResult(this.repository, this);
    }
}
