/*
 * Context-taking function that ignores its argument and returns an empty list.
 */
package datastore2

import android.content.Context

object ContextUnitLambda : (Context) -> List<Nothing> {
    override fun invoke(context: Context): List<Nothing> = emptyList()
}
