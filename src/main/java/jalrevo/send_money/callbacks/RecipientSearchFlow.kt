/*
 * Filters the fragment's contact list by keyword and emits the caller's list, filled in place, as
 * a single value.
 */
package jalrevo.send_money.callbacks

import android.text.TextUtils
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

suspend fun recipientSearchFlow(
    flowCollector: FlowCollector<ArrayList<RecipientBeanV2>>,
    fragment: TransferToJalreVoContactAllFragment,
    keyword: String,
    result: ArrayList<RecipientBeanV2>
) {
    for (contact in TransferToJalreVoContactAllFragment.getContactList(fragment)) {
        // A contact matches if any of its four fields is non-empty and contains the keyword, with
        // both uppercased in the default locale. For example, "ann" matches fullName "Joanna". An
        // empty keyword matches every contact that has at least one non-empty field.
        val match = listOf(contact.fullName, contact.phone, contact.accountNo, contact.ppAccountNo).any {
            !TextUtils.isEmpty(it) &&
                it?.uppercase(Locale.getDefault())?.contains(keyword.uppercase(Locale.getDefault())) == true
        }
        if (match) {
            result.add(contact)
        }
    }
    flowCollector.emit(result)
}
