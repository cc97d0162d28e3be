/*
 * Keeps one interest rate config response in a mutable field; getInstance returns whatever
 * instance the companion object supplies.
 */
package app.manage.api;

import com.galviza.jalrevo.valrebex.bean.resp.GetInterestRateConfigResp;

public final class InterestRateConfigHolder {
    public static final InterestRateConfigHolderCompanion Companion = new InterestRateConfigHolderCompanion(null);
    public GetInterestRateConfigResp interestRateConfig;

    public static InterestRateConfigHolder getInstance() {
        return Companion.getInstance();
    }
}
