/*
 * Holds an optional left and right text as one value.
 */
package app.dialog3

data class ContentItem(
    val leftText: String?,
    val rightText: String?,
)
