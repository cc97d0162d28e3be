/*
 * Holds no members; its constructors only create an empty instance.
 */
package app.billpayment.home

import kotlin.jvm.internal.DefaultConstructorMarker

class TvHomeConstants private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()
}
