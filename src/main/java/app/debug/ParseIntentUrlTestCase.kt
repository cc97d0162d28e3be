/*
 * One intent-URL case: expected allow result and launch-sample marker.
 */
package app.debug

data class ParseIntentUrlTestCase(
    val title: String,
    val intentUrl: String,
    val shouldAllow: Boolean,
    val forLaunch: Boolean,
)
