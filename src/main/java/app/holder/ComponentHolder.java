package app.holder;

/**
 * Holds the shared {@link SystemDialogReceiver} instance, created when the class is loaded.
 */
public abstract class ComponentHolder {
    public static final SystemDialogReceiver shared = new SystemDialogReceiver();
}
