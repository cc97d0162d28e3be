package app.manage.api;

/**
 * The companion of InterestRateConfigHolder: the one holder that the interest rate fetch fills and
 * the cash box screens read.
 */
public final class InterestRateConfigHolderCompanion {
    private final InterestRateConfigHolder instance = new InterestRateConfigHolder();

    public InterestRateConfigHolderCompanion(Object marker) {
    }

    public InterestRateConfigHolder getInstance() {
        return instance;
    }
}
