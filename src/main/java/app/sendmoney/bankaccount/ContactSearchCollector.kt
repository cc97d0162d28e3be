/*
 * Runs a contact search as a one-shot flow: RecipientFilterFlow filters on the IO dispatcher and
 * emits its match list, which is then collected into ContactListUpdater.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Filters the contacts by [query] off the main thread and hands the matches to [ContactListUpdater].
 */
class ContactSearchCollector(
    val fragment: BankAccountJalreVoContactFragment,
    val query: String
) {
    suspend fun collect() {
        // A new list is made on each call because RecipientFilterFlow only appends to it and never
        // clears it.
        val list = ArrayList<RecipientBeanV2>()
        
        flow<ArrayList<RecipientBeanV2>> { RecipientFilterFlow(fragment, query, list).collect(this) }
            .flowOn(Dispatchers.IO)
            .onCompletion { }
            .collectLatest(ContactListUpdater(fragment, null) as suspend (ArrayList<RecipientBeanV2>) -> Unit)
    }
}
