package app.sendmoney.recipient

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Instances come only from the marker constructor, which ignores its argument.
 */
class ConstantsHolder private constructor() {
    // Public entry point that only takes the compiler's marker argument.
    constructor(marker: DefaultConstructorMarker?) : this()
}
