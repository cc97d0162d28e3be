/*
 * Routes clicks and selections from the betting root view into the betting home activity. These
 * cover choosing a biller, picking a beneficiary and creating the betting order through the
 * deposit view model.
 */
package app.betting.callbacks

import android.content.Intent
import app.util.StatisticsUtil
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.ui.activity.BeneficiariesActivity

class BettingRootListener(@JvmField val activity: BettingHomeActivity) : ModelBettingRootView.BettingRootCallback,
    ModelBettingRootView.Callback {

    override fun onSelectBiller() {
        BettingHomeActivity.showBillerDialog(activity)
    }

    override fun onBillerClick() {
        activity.run {
            // With no biller list loaded yet, the deposit config is queried first and
            // BettingHomeTask with id 3 receives the result; once the list is loaded, the dialog
            // opens at once.
            if (billerListRsp == null) {
                (viewModel as BettingDepositViewModel).queryBettingDepositConfig(
                    BettingHomeTask(
                        this@BettingRootListener.activity,
                        3
                    )
                )
            } else {
                BettingHomeActivity.showBillerDialog(this)
            }

        }
    }

    override fun onBillerItemSelected(biller: BettingBillerListItemBean) {
        activity.run {
            applyBiller(biller, true)
        }
    }

    override fun onContactsClick() {
        val intent = Intent(activity, BeneficiariesActivity::class.java).apply {
            // The beneficiary screen opens for category "8" through the activity's launcher, so
            // any result goes to that launcher's callback.
            putExtra("KEY_CATEGORY_ID", "8")
        }
        activity.startActivityLauncher.launch(intent)
        StatisticsUtil.getInstance().trackClick("PPay_Betting_Btn_Contacts")
    }

    override fun onGoNextClick() {
        // Every field is read at click time. A missing root view sends an amount of 0, and missing
        // biller or payment item fields go as null. If the view model is null, no order is
        // created.
        val request = CreateBettingOrderReq(
            activity.getSelectBiller()?.billerId,
            activity.getSelectBiller()?.billerName,
            activity.bettingRootView?.amount ?: 0L,
            BaseApplication.getCurrency(),
            activity.bettingRootView?.getCustomerId(),
            activity.getSelectBiller()?.institutionLogo,
            activity.selectedPaymentItem?.paymentItemId,
            activity.selectedPaymentItem?.paymentItemName,
            BIZ_TYPE,
            true,
            activity.channel
        )
        (activity.viewModel as BettingDepositViewModel?)?.createBettingOrder(request)
    }

    companion object {
        /**
         * Business type sent with every order this listener creates.
         */
        private const val BIZ_TYPE = "96"
    }
}
