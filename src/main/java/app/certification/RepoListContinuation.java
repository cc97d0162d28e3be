package app.certification;

import coroutines.ContinuationBase;

import java.util.ArrayList;

/**
 * Suspension state for ContactUploader.uploadContacts. items keeps the list being built across a
 * suspension.
 */
public final class RepoListContinuation extends ContinuationBase {
    public final ContactUploader repository;

    public Object result;
    public ArrayList items;
    public int label;

    public RepoListContinuation(final ContactUploader repository, final ContinuationBase continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        final int flagCoroutineLabel = this.label;
        // Setting the sign bit on label marks this entry as a resume rather than a fresh call.
        this.label = flagCoroutineLabel | Integer.MIN_VALUE;
        return ContactUploader.uploadContacts(this.repository, this);
    }
}
