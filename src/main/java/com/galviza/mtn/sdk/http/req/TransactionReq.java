/*
 * Transaction query body holding an id and an integer period, both kept by @Keep.
 */
package com.galviza.mtn.sdk.http.req;

import androidx.annotation.Keep;

@Keep
public class TransactionReq {
    @Keep
    public String id;
    public int period;
}
