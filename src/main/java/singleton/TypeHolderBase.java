package singleton;

/**
 * Base of the package's shared single instances (DefaultSingleton); its subclasses use no member of
 * it, so it holds none.
 */
public abstract class TypeHolderBase {
}
