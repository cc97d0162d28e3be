// Stand-in for RollingText (com.rollingtextview): options of a rolling strategy, under the name its
// caller imports.
package rollingstrategy;

public final class StrategyOptions {

    /** When true columns always roll forward along their sequence, wrapping round like a counter. */
    public boolean enabled;
}
