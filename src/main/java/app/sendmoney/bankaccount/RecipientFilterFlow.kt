/*
 * Keeps each contact from the fragment's list whose name, phone, account number or ppAccountNo
 * contains the query, ignoring case, then appends the matches to the given list and emits it once.
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class RecipientFilterFlow(
    val fragment: BankAccountJalreVoContactFragment,
    val query: String,
    val list: ArrayList<RecipientBeanV2>
) {
    suspend fun collect(emitter: FlowCollector<ArrayList<RecipientBeanV2>>) {
        val contactList = fragment.contactList
        contactList.forEach { recipient ->
            if (matches(recipient.fullName) ||
                matches(recipient.phone) ||
                matches(recipient.accountNo) ||
                matches(recipient.ppAccountNo)) {
                list.add(recipient)
            }
        }
        emitter.emit(list)
    }

    private fun matches(value: String?): Boolean {
        // Null or empty fields never match, and an empty query matches every non-empty field. For
        // example, query "ann" matches "Joanne" because "JOANNE" contains "ANN".
        if (TextUtils.isEmpty(value)) return false
        return value?.uppercase(Locale.getDefault())?.contains(query.uppercase(Locale.getDefault()), false) ?: false
    }
}
