package datastore

import android.content.Context

/**
 * Maps any [Context] to an empty list.
 */
object EmptyContextMapper : (Context) -> List<Any> {
    override fun invoke(context: Context): List<Any> {
        return emptyList()
    }
}
