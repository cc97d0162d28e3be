/*
 * Exposes one shared CreditRouterManager that is created when this class is initialised.
 */
package credit.router;

public abstract class AppHelpers {

    public static final CreditRouterManager helper = new CreditRouterManager();
}
