/*
 * Holder class with no state or members beyond its constructors.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import kotlin.jvm.internal.DefaultConstructorMarker

class CashBoxActivityCompanion private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

}
