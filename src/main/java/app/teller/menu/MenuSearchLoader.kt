package app.teller.menu

import com.galviza.jalrevo.core.bean.HomePageMenuData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Menu search loader.
 * Runs search on IO dispatcher
 */
suspend fun loadMenuSearch(query: String, items: ArrayList<HomePageMenuData>?): Any? {
    // Filtering runs off the main thread, and the caller resumes on its own dispatcher with the
    // list.
    return withContext(Dispatchers.IO) {
        filterMenus(query, items)
    }
}
