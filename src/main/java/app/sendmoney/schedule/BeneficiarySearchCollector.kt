/*
 * Keeps the recipients whose nickname contains the query, ignoring case, and emits the matches
 * once as a single list.
 */
package app.sendmoney.schedule

import android.text.TextUtils
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<MutableList<RecipientListResp.RecipientBean?>?>.collectBeneficiaries(
    activity: ScheduleTransferForBankUnstableBeneficiariesListActivity,
    q: String,
    searchResultArrayList: ArrayList<RecipientListResp.RecipientBean?>
) {
    // Every call scans the whole beanListLazy list, and recipients with an empty or null nickname
    // are skipped.
    for (recipientBean in activity.beanListLazy.value) {
        if (!TextUtils.isEmpty(recipientBean.recipientNickname)) {
            val toUpperCase = recipientBean.recipientNickname?.uppercase(Locale.getDefault())
            if (toUpperCase != null) {
                val toUpperCase2 = q.uppercase(Locale.getDefault())
                // Both sides are uppercased in the default locale, so the query "al" matches the
                // nickname "Salma". An empty query matches every recipient that has a nickname.
                if (toUpperCase.contains(toUpperCase2)) {
                    searchResultArrayList.add(recipientBean)
                }
            }
        }
    }
    // The caller's list is emitted, so matches are added after anything it already holds.
    emit(searchResultArrayList)
}
