package com.galviza.jalrevo.core.base;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MutableLiveData that marks every value set, so a wrapper observer can hand each value on once.
 * The setter is declared here in Java, so Kotlin callers of subclasses still assign {@code value}.
 */
public abstract class ValueSetLiveData<T> extends MutableLiveData<T> {

    /**
     * 是否已经设置过数据了
     */
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public void setValue(T value) {
        // The flag is set before dispatch, so observers notified inside super.setValue already see
        // it as true.
        valueSet.set(true);
        super.setValue(value);
        onValueSet(value);
    }

    /**
     * Called after each value is set and dispatched. Subclasses hook in here rather than overriding
     * setValue, which in Kotlin would hide the {@code value} setter from Kotlin callers.
     */
    protected abstract void onValueSet(T value);
}
