/*
 * Declares an empty class that only its own code could ever instantiate.
 */
package app.calendar

class CalendarCompanion private constructor()
