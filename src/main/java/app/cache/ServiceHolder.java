/*
 * Holds one process-wide CreditRepository, which is created when this class is first loaded.
 */
package app.cache;

public abstract class ServiceHolder {
    public static final CreditRepository sharedInstance = new CreditRepository();
}
