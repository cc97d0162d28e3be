package screens.layout

// Key of a cached dummy-layout measurement: the title font size and whether the title is empty
internal data class CacheKey(
    val fontSize: Int,
    val isTitleEmpty: Boolean,
)
