/*
 * Filters banks by keyword across the activity's bankListAll and then allBillList. It appends
 * every match to the list the caller supplied and emits that same list once to the collector.
 */
package app.send.listeners

import android.text.TextUtils
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class SelectBankFilterFlow(
    private val activity: SelectBankActivity,
    private val keyword: String,
    private val matches: ArrayList<BankInfo>
) {

    /**
     * Both sides are uppercased with the default locale, so keyword "bca" matches "Bank BCA". An
     * empty keyword matches every bank with a non-empty name, and banks with empty names never
     * match.
     */
    suspend fun collect(collector: FlowCollector<ArrayList<BankInfo>>) {
        for (bankinfo in activity.bankListAll) {
            if (!TextUtils.isEmpty(bankinfo.bankName)) {
                val upperCase = bankinfo.bankName.uppercase(Locale.getDefault())
                val upperCase2 = keyword.uppercase(Locale.getDefault())
                if (upperCase.contains(upperCase2, false)) {
                    matches.add(bankinfo)
                }
            }
        }
        // Throws a NullPointerException if allBillList holds no value.
        for (bankinfo in activity.allBillList.value!!) {
            if (!TextUtils.isEmpty(bankinfo.bankName)) {
                val upperCase = bankinfo.bankName.uppercase(Locale.getDefault())
                val upperCase2 = keyword.uppercase(Locale.getDefault())
                if (upperCase.contains(upperCase2, false)) {
                    matches.add(bankinfo)
                }
            }
        }
        collector.emit(matches)
    }
}
