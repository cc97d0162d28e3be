package com.jalrevo.lib.config;

/**
 * Told once a remote config fetch has finished, with whether it brought a config.
 */
public interface OnFetchResultListener {
    void onComplete(boolean isSuccess);
}
