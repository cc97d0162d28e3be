package com.galviza.mtn.sdk.http.req;

import annotations.AdapterItemClickListener;
import annotations.AdSourceProvider;

@AdapterItemClickListener
public class TransactionReq {
    @AdSourceProvider
    public String id;
    public int period;
}
