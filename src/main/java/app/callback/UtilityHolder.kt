/*
 * Declares a class with a private constructor, reachable only via a marker-taking constructor.
 */
package app.callback

import kotlin.jvm.internal.DefaultConstructorMarker

class UtilityHolder private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
