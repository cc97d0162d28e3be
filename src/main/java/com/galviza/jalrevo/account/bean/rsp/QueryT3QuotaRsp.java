/*
 * Maps transaction limits to slider steps of 10,000,000 between minTransactionLimit and
 * maxTransactionLimit, and maps steps back to limits. For min 0 and max 50,000,000 there are 5
 * steps, and step 2 maps back to 20,000,000.
 */
package com.galviza.jalrevo.account.bean.rsp;

public class QueryT3QuotaRsp {

    private static final long STEP_AMOUNT = 10000000L;

    public long minTransactionLimit;
    public long maxTransactionLimit;
    public long recommendTransactionLimit;
    public boolean needAuth;
    public boolean defaultLimit;

    public int getMaxProgress() {
        return (int) ((maxTransactionLimit - minTransactionLimit) / (STEP_AMOUNT));
    }

    public int getProgress(long transactionLimit) {
        // A limit below the minimum returns the top step, not zero.
        if (transactionLimit < minTransactionLimit) {
            return getMaxProgress();
        } else {
            return (int) ((transactionLimit - minTransactionLimit) / STEP_AMOUNT);
        }
    }

    public long getTransactionLimit(int rpgress) {
        // rpgress is widened to long before the multiply, so the product is computed in long
        // arithmetic.
        return rpgress * STEP_AMOUNT + minTransactionLimit;
    }


}
