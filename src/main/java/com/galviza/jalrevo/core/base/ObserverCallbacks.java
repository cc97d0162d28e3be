package com.galviza.jalrevo.core.base;

import io.reactivex.Observer;

/**
 * The two results an observer of a request hands on: the response, or a failure message.
 * Declared in Java so that Kotlin observers may take the response and the message as nullable or
 * not, whichever they were written with; BaseObserver never passes a null message.
 */
public abstract class ObserverCallbacks<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(String message);
}
