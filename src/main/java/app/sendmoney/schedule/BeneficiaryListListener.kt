/*
 * Serves the schedule-transfer beneficiary list screen as both its pull-to-refresh listener and
 * its row-click listener. A refresh builds a cache key from the storage prefix, a fixed segment
 * and the country locale, then hands that key and the activity's extra data to bankRecipients on
 * the view model's beneficiaryListResult. A row tap sends the chosen recipient's account number
 * back to the calling screen under "extra_data" and closes the activity.
 */
package app.sendmoney.schedule

import android.app.Activity
import android.view.View
import androidx.camera.core.impl.StringHelpers
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sendmoney.recipient.bankRecipients
import app.update.LocationManager2 as StorageHolders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferForBankUnstableViewModel
import kotlinx.coroutines.launch

class BeneficiaryListListener(private val activity: ScheduleTransferForBankUnstableBeneficiariesListActivity) :
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    override fun onRefresh() {
        val extraData = activity.extraData
        // With null or empty extra data a refresh does nothing, so the list keeps its current
        // contents.
        if (extraData.isNullOrEmpty()) {
            return
        }
        // This cast throws ClassCastException if the activity's view model is of any other type.
        val viewModel = activity.viewModel as ScheduleTransferForBankUnstableViewModel
        val cacheKey = StringHelpers.concat(
            StorageHolders.getInstance().getCacheKeyPrefix(),
            "_queryBeneficiaryList_",
            BaseApplication.getCountryLocale()
        )
        // The cached list, then the bank code's recipients, go to beneficiaryListResult.
        viewModel.beneficiaryListResult.bankRecipients(cacheKey, extraData)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from activity.adapter, not from the adapter argument, so both must hold
        // the same data.
        val recipientBean = activity.adapter.data[position] as RecipientListResp.RecipientBean
        recipientBean.recipientAccountNumber?.let {
            // A null or empty account number is ignored, and the screen stays open.
            if (it.isNullOrEmpty().not()) {
                activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("extra_data", it))
                activity.finish()
            }
        }
    }
}
