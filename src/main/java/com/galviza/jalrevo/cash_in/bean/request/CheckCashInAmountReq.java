/*
 * Carries an amount, a transaction type and a payer account type for a cash-in amount check.
 */
package com.galviza.jalrevo.cash_in.bean.request;

public class CheckCashInAmountReq {

    public long amount;
    public String transType;
    public int payerAccountType;
}
