/*
 * Declares an empty singleton object that has no members.
 */
package airtime.topup

object ScheduleTopUpDefaults {
}
