/*
 * Holds the suspended state of ContactUploader.uploadContacts, namely its resume value, a label
 * and an item list kept across suspensions. When resumed, it hands itself back to that method.
 */
package app.certification;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoListContinuation extends ContinuationImpl {
    public final ContactUploader repository;

    public Object result;
    public ArrayList items;
    public int label;

    public RepoListContinuation(final ContactUploader repository, final ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        final int flagCoroutineLabel = this.label;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes 2 | Integer.MIN_VALUE
        // when uploadContacts is re-entered.
        this.label = flagCoroutineLabel | Integer.MIN_VALUE;
        return ContactUploader.uploadContacts(this.repository, this);
    }
}
