/*
 * Mutable holder for one config entry as received, before ResolvedConfig enforces a minimum
 * ttlSeconds by policy.
 */
package app.remoteconfig;

public final class RawConfig {
    public String key;
    public int policy;
    public String path;
    public String status;
    public long ttlSeconds;
    public int level;
    public String extra;
    public boolean enabled;
}
