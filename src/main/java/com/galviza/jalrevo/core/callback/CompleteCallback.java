package com.galviza.jalrevo.core.callback;

/**
 * Hands one or more results of type T back to the caller.
 */
public interface CompleteCallback<T> {
    @SuppressWarnings("unchecked")
    void onComplete(T... objects);
}
