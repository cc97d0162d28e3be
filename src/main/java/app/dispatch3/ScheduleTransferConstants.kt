/*
 * Declares an internal singleton in this package with no members.
 */
package app.dispatch3

internal object ScheduleTransferConstants
