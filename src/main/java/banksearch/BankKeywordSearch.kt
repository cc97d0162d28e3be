package banksearch

import app.transfer.tobank.BankNameSearchLaunchCoroutine
import app.transfer.tobank.BankSearchLaunchCoroutine
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The bank picker's keyword searches as launch blocks (InputTextWatcher kind 6); the last
 * constructor argument is the unused completion of the compiled form.
 */

/** Searches the full bank list (matches go to the grouped bank list). */
class BankKeywordSearch(
    private val activity: SelectBankForToBankActivity,
    private val keyword: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BankNameSearchLaunchCoroutine(activity, keyword)()
    }
}

/** Searches the top banks (matches go to the top-bank list). */
class TopBankKeywordSearch(
    private val activity: SelectBankForToBankActivity,
    private val keyword: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BankSearchLaunchCoroutine(activity, keyword)()
    }
}

/**
 * Searches the recent banks by case-insensitive name match (banks without a name never match) and
 * shows the matches in the recent-bank list.
 */
class RecentBankKeywordSearch(
    private val activity: SelectBankForToBankActivity,
    private val keyword: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val upper = keyword.uppercase(Locale.getDefault())
        val matches = withContext(Dispatchers.IO) {
            activity.recentBanks.value.filter { bank: BankInfo ->
                !bank.bankName.isNullOrEmpty() && bank.bankName.uppercase(Locale.getDefault()).contains(upper)
            }
        }
        activity.getRecentBankAdapter().setList(matches)
    }
}
