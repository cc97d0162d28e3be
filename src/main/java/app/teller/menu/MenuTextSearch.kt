package app.teller.menu

import app.sorting.BillUtils
import com.galviza.jalrevo.core.bean.HomePageMenuData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Menu text search.
 * Performs text-based menu search filtering on background thread
 */
suspend fun searchMenuText(query: String, items: ArrayList<HomePageMenuData>?): Any? {
    return withContext(Dispatchers.IO) {
        val result = ArrayList<HomePageMenuData>()
        // Null items yields an empty list, never null.
        if (items != null) {
            val count = items.size
            for (i in 0 until count) {
                val item = items[i]
                // An item matching in more than one field is still added once, and input order is
                // kept.
                if (BillUtils.containsIgnoreCase(item.menuName, query) ||
                    BillUtils.containsIgnoreCase(item.menuDesc, query) ||
                    BillUtils.containsIgnoreCase(item.billerNames, query)
                ) {
                    result.add(item)
                }
            }
        }
        result
    }
}

/**
 * The searchMenuText request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class MenuTextSearch(private val query: String, private val items: ArrayList<HomePageMenuData>?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchMenuText(query, items)
}
