package jalrevo.send_money.callbacks

import android.text.TextUtils
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale

/**
 * Filters fragment.contactsList by the keyword and hands the matches to the fragment. An empty
 * keyword matches every contact with at least one non-empty field.
 */
suspend fun loadFavoriteContacts(fragment: TransferToJalreVoContactFavoriteFragment, str: String) {
    // A new list is built on each call, so results from earlier searches never carry over.
    val arrayList = ArrayList<RecipientBeanV2>()
    flow {
        // A contact matches when its name, phone, account number or JalreVo account number
        // contains the keyword, ignoring case.
        for (recipientBeanV2 in fragment.contactsList) {
            if ((!TextUtils.isEmpty(recipientBeanV2.fullName) &&
                        recipientBeanV2.fullName?.uppercase(Locale.getDefault())
                            ?.contains(str.uppercase(Locale.getDefault()), false) == true) ||
                (!TextUtils.isEmpty(recipientBeanV2.phone) &&
                        recipientBeanV2.phone?.uppercase(Locale.getDefault())
                            ?.contains(str.uppercase(Locale.getDefault()), false) == true) ||
                (!TextUtils.isEmpty(recipientBeanV2.accountNo) &&
                        recipientBeanV2.accountNo?.uppercase(Locale.getDefault())
                            ?.contains(str.uppercase(Locale.getDefault()), false) == true) ||
                (!TextUtils.isEmpty(recipientBeanV2.ppAccountNo) &&
                        recipientBeanV2.ppAccountNo?.uppercase(Locale.getDefault())
                            ?.contains(str.uppercase(Locale.getDefault()), false) == true)
            ) {
                arrayList.add(recipientBeanV2)
            }
        }
        // Exactly one list is emitted, even when empty, so the fragment is always updated.
        // Filtering runs on IO; the fragment is updated in the caller's context.
        emit(arrayList)
    }.flowOn(Dispatchers.IO).collectLatest { list ->
        fragment.showFilteredContacts(list)
    }
}
