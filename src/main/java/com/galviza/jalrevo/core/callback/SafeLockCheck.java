package com.galviza.jalrevo.core.callback;

/**
 * A screen that decides whether the safe lock may cover it.
 */
public interface SafeLockCheck {
    boolean ignoreLock();
}
