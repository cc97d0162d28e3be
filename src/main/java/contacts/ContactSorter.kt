package contacts

/**
 * Orders contacts by their display name, ignoring case; contacts without a name go last.
 */
object ContactSorter {

    fun <T> sort(list: List<T>, name: (T) -> String?): List<T> =
        list.sortedWith(compareBy(nullsLast(String.CASE_INSENSITIVE_ORDER)) { item: T ->
            name(item)?.trim()?.takeIf { it.isNotEmpty() }
        })
}
