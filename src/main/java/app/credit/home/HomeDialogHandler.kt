/*
 * Loads the home screen's finance and loan pop-ups and reports pop-up IDs back to the server.
 * showPopupsIfNeeded reads the stored pop-up dates, queries the repository API on the IO
 * dispatcher inside the fragment's lifecycle scope, and passes a successful result to
 * DialogPopUpCoroutine on the main thread. uploadLoanPopup sends IDs through an Rx chain whose
 * outcome goes to a ResultObserver. The fragment is held only weakly, and the coroutine scope is
 * taken from it once, at construction.
 */
package app.credit.home

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.req.UpLoadLoanDialogPopUps
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.TimeUtils
import app.cache.CreditRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import app.merchant.handlers.ResultObserver

class HomeDialogHandler(baseFragment: BaseMvvmFragment<*>) {

    val fragmentRef = WeakReference<BaseFragment>(baseFragment)
    var fragment: BaseMvvmFragment<*>? = null
    @JvmField
    var isDismissed = false
    /**
     * Read once at construction, so if the fragment is already gone this stays null and
     * showPopupsIfNeeded launches nothing.
     */
    val scope: LifecycleCoroutineScope? = fragmentRef.get()?.lifecycleScope

    companion object {
        const val INITIAL_STATE = 0
    }

    init {
        Logger2.log("HomeDialogHandler", 3, "init >>>")
    }

    fun showPopupsIfNeeded() {
        // Once isDismissed is set, later calls skip both the preference reads and the network
        // query.
        if (isDismissed) return

        // True when the stored finance timestamp is not today; a missing key reads as 0L.
        val isFinanceToday = !TimeUtils.isToday(
            SPUtils.getInstance()
                .getLong(AppConfig.financePopUpDateKey(), 0L)
        )
        val isLoanToday = !TimeUtils.isToday(
            SPUtils.getInstance()
                .getLong(AppConfig.loanPopUpDateKey(), 0L)
        )

        scope?.launch(Dispatchers.IO) {
            try {
                val result = CreditRepository.ApiInstanceHolder.getInstance().api
                    .queryLoanDialogPopUps(isFinanceToday, isLoanToday)
                // A null or unsuccessful result is dropped without any callback.
                if (result != null && result.isSuccess) {
                    // the pop-ups are handled on the main thread
                    withContext(Dispatchers.Main) {
                        this@HomeDialogHandler.DialogPopUpCoroutine(result)
                    }
                }
            } catch (e: Exception) {
                // Request failures are printed and swallowed, so no pop-up is shown and the
                // coroutine ends normally.
                e.printStackTrace()
            }
        }
    }

    fun uploadLoanPopup(dialogPopUpIds: String) {
        // Runs the upload on the IO scheduler and delivers the result on the main thread to a
        // ResultObserver built with this handler and type 1.
        CreditRepository.ApiInstanceHolder.getInstance().api
            .uploadLoanDialogPopUps(UpLoadLoanDialogPopUps(dialogPopUpIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 1))
    }
}
