package com.galviza.mtn.sdk.http.req;

import annotations.AdapterItemClickListener;

/**
 * Request carrying only appId, which stays null unless set.
 */
@AdapterItemClickListener
public class GetAuthIdReq {
    public String appId;
}
