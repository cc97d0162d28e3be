/*
 * Declares an empty singleton object with no members.
 */
package app.resource.ids

object ObteRoConstants
