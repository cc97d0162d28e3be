package gi

/**
 * How the store's order rows show their time.
 */
enum class RecentOrdersStyle(val timePattern: String) {
    /** Time of day, then month, day and year. */
    DEFAULT("HH:mm,MMM dd, yyyy")
}
