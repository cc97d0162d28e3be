package com.galviza.jalrevo.core.callback;

/**
 * A page that handles back itself; returns true when it consumed the back action.
 */
public interface CustomActionCallback {
    boolean goBack(String action);
}
