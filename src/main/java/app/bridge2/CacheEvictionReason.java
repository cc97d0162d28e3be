package app.bridge2;

/**
 * Reasons for cache eviction
 */
public enum CacheEvictionReason {
  CACHE_FULL,
  CONTENT_STALE,
  USER_FORCED,
  CACHE_MANAGER_TRIMMED,
  TRIM_EXPIRED,
}
