package app.bitmappool

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Companion holder for [BitmapPoolBackend].
 */
class BitmapPoolDefaults private constructor() {
    /**
     * The only public constructor; the marker is ignored and no state is held.
     */
    constructor(marker: DefaultConstructorMarker?) : this()
}
