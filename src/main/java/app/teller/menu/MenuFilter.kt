/*
 * Keeps the menu entries whose name, description or biller names match the search text via
 * BillUtils.containsIgnoreCase; an empty text skips filtering.
 */
package app.teller.menu

import android.text.TextUtils
import app.sorting.BillUtils
import com.galviza.jalrevo.core.bean.HomePageMenuData
import java.util.Locale

/**
 * Filter menu items by query.
 */
fun filterMenus(
    query: String,
    menus: ArrayList<HomePageMenuData>?,
): ArrayList<HomePageMenuData> {
    // An empty query returns the caller's list itself, not a copy; a null list gives a new empty
    // list.
    return if (TextUtils.isEmpty(query)) {
        // Empty query: return all items
        menus ?: ArrayList()
    } else {
        // Filtered search: match menuName, menuDesc, billerNames
        val filtered = ArrayList<HomePageMenuData>()
        if (menus != null && menus.isNotEmpty()) {
            // The query is lowercased once, with the default locale, before any entry is compared.
            val lowerQuery = query.lowercase(Locale.getDefault())
            for (data in menus) {
                if (BillUtils.containsIgnoreCase(data.menuName, lowerQuery) ||
                    BillUtils.containsIgnoreCase(data.menuDesc, lowerQuery) ||
                    BillUtils.containsIgnoreCase(data.billerNames, lowerQuery)
                ) {
                    filtered.add(data)
                }
            }
        }
        filtered
    }
}
