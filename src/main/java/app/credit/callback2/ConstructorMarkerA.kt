/*
 * Holds no state; its public constructor drops the marker and calls the private one.
 */
package app.credit.callback2

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarkerA private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
