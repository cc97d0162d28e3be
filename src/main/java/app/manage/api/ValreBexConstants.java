/*
 * Builds one InterestRateConfigHolder at class load, its config initially null.
 */
package app.manage.api;

public abstract class ValreBexConstants {
    public static final InterestRateConfigHolder defaultInstance = new InterestRateConfigHolder();
}
