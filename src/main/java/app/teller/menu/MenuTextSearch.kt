package app.teller.menu

import app.sorting.BillUtils
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Biller text search of the biller search screen.
 * Filters the billers by name on a background thread (BillUtils.searchBillers: any of the three
 * names contains the text, sorted; an empty text gives the whole list).
 */
suspend fun searchMenuText(query: String, items: ArrayList<BillerListItemBean>?): Any? {
    return withContext(Dispatchers.IO) {
        BillUtils.searchBillers(query, items)
    }
}

/**
 * The searchMenuText request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class MenuTextSearch(private val query: String, private val items: ArrayList<BillerListItemBean>?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = searchMenuText(query, items)
}
