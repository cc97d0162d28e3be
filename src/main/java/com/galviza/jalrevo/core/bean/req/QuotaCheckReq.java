/*
 * Serializable request with a transaction type, a long amount, a payer account type and snNo.
 */
package com.galviza.jalrevo.core.bean.req;

import java.io.Serializable;

public class QuotaCheckReq implements Serializable {
    public String transType;
    public long businessAmount;
    public int payerAccountType;
    public String snNo;
}
