package screens.layout

// Holds a cache key together with a scale value
internal class LayoutCacheValue(
    val cacheKey: CacheKey,
    val scale: Float,
) {
    /**
     * EMPTY is one shared instance; the activity watcher resets the helper to it on destroy.
     */
    companion object {
        // Sentinel value used while nothing has been cached
        public val EMPTY: LayoutCacheValue = LayoutCacheValue(CacheKey(Integer.MIN_VALUE, false), 0f)
    }
}
