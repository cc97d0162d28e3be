package app.credit.item

import kotlin.jvm.internal.DefaultConstructorMarker

// Only instantiated through the marker constructor.
class SyntheticCtorMarkerQ private constructor() {
    /**
     * The marker argument is ignored, and null is accepted.
     */
    constructor(marker: DefaultConstructorMarker?) : this()
}
