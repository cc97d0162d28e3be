package app.teller.menu

import app.sorting.BillUtils
import com.galviza.jalrevo.core.bean.HomePageMenuData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
