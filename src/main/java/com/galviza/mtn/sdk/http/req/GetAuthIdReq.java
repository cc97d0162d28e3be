/*
 * Request body carrying only an appId, kept through code shrinking by @Keep.
 */
package com.galviza.mtn.sdk.http.req;

import androidx.annotation.Keep;

@Keep
public class GetAuthIdReq {
    public String appId;
}
