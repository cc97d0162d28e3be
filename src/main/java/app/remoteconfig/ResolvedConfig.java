/*
 * Immutable copy of a RawConfig whose ttlSeconds is raised to a minimum that depends on the
 * policy. Only status stays writable.
 */
package app.remoteconfig;

import java.util.concurrent.TimeUnit;

public final class ResolvedConfig {
    public final String key;
    public final int policy;
    public final String path;
    public String status;
    public final long ttlSeconds;
    public final int level;
    public final String extra;

    public final boolean enabled;

    public ResolvedConfig(RawConfig raw) {
        // NG is overwritten by raw.status further down, even when raw.status is null.
        status = "NG";
        key = raw.key;
        int n = raw.policy;
        policy = n;
        // Policies 3 and 4 get at least 8 hours (28800 s), policies 0 and 1 at least 30 s, and
        // every other policy at least 1 hour (3600 s). For example, policy 2 with 600 s becomes
        // 3600 s, and policy 0 with 10 s becomes 30 s.
        if (4 != n && 3 != n) {
            if (raw.policy != 0 && raw.policy != 1) {
                if (raw.ttlSeconds < TimeUnit.HOURS.toSeconds(1L)) {
                    ttlSeconds = TimeUnit.HOURS.toSeconds(1L);
                } else {
                    ttlSeconds = raw.ttlSeconds;
                }
            } else {
                ttlSeconds = raw.ttlSeconds < 30L ? 30L : raw.ttlSeconds;
            }
        } else {
            if (raw.ttlSeconds < TimeUnit.HOURS.toSeconds(8L)) {
                ttlSeconds = TimeUnit.HOURS.toSeconds(8L);
            } else {
                ttlSeconds = raw.ttlSeconds;
            }
        }
        path = raw.path;
        status = raw.status;
        level = raw.level;
        extra = raw.extra;
        enabled = raw.enabled;
    }
}
