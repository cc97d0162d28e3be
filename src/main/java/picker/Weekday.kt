package picker

/**
 * The days the weekly picker offers, Monday first (index 0 is Monday, as toDayOfWeekByIndex's
 * 1 is); [label] is the day's display name.
 */
enum class Weekday(val label: String) {
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday")
}
