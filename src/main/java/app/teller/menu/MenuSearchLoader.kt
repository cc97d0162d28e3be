package app.teller.menu

import com.galviza.jalrevo.core.bean.HomePageMenuData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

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

/**
 * The loadMenuSearch request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class MenuSearchLoader(private val query: String, private val items: ArrayList<HomePageMenuData>?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = loadMenuSearch(query, items)
}
