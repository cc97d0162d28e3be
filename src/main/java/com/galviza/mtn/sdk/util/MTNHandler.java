package com.galviza.mtn.sdk.util;

import com.galviza.mtn.sdk.config.Result;

/**
 * Receives the outcome of one operator login started with MTN.start.
 */
public interface MTNHandler {

    void result(Result result);
}
