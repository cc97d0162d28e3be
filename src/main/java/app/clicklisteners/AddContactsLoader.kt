/*
 * Filters the contacts against the search query on the IO dispatcher, then switches to the main
 * dispatcher to run an AddFromContactsListCoroutine built from the dialog and the matches. A
 * contact matches when the query, upper-cased in the default locale, occurs in the upper-cased
 * name, or in the phone or account number after lastTenChars and removing spaces.
 */
package app.clicklisteners

import util.lastTenChars
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddContactsLoader (private val contacts : List<AddFromContactListResp>,
                         private val query : String,
                         private val  dialog : AddFromContactsDialog
) {
    suspend fun load() {
        val list = withContext(Dispatchers.IO) {

            val filteredList = ArrayList<AddFromContactListResp>()

            contacts.forEach {
                val resp = it
                // A null field yields null through the safe-call chain, and `null == true` is
                // false, so missing data never matches.
                val name = resp.recipientName?.uppercase(Locale.getDefault())?.contains(query.uppercase(Locale.getDefault())) == true
                val phone = resp.recipientPhone?.lastTenChars()?.replace(" ","")?.uppercase(Locale.getDefault())?.contains(query.uppercase(Locale.getDefault())) == true
                val account = resp.recipientAccountNumber?.lastTenChars()?.replace(" ","")?.uppercase(Locale.getDefault())?.contains(query.uppercase(Locale.getDefault())) == true
                if (name || phone|| account) {
                    filteredList.add(resp)
                }
            }

            filteredList
        }


        withContext(Dispatchers.Main, AddFromContactsListCoroutine(dialog, list, null) as suspend CoroutineScope.() -> Unit)
    }
}
