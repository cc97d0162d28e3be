package singleton;

public final class DefaultSingleton extends TypeHolderBase {
    /**
     * Created eagerly when the class initializes and shared by all callers.
     */
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();

}
