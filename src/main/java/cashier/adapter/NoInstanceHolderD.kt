/*
 * Empty class; its public constructor discards the marker it receives.
 */
package cashier.adapter

import kotlin.jvm.internal.DefaultConstructorMarker

class NoInstanceHolderD private constructor()
{
	constructor(marker: DefaultConstructorMarker?) : this()
}
