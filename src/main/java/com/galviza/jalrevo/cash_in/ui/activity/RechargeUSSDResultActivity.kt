/*
 * Shows the outcome of a USSD cash-in. initData reads an order bean from the "extra_data" JSON
 * extra and shows its dial code. processLogic, when an "orderId" extra is present, fetches the
 * cash-in detail and replaces that bean and dial code on success; it also starts a payment reward
 * query handled by RewardQueryCallback. The close icon and the back key both go through
 * showRewardDialogOrFinish, which shows the rewards dialog once and finishes on the next attempt.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import app.bridge.NetworkClients.ApiServiceHolder
import app.callback2.RechargeDialogCallback
import app.callback2.RewardQueryCallback
import rechargeapi.RechargeApiHolder as ApiServices
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.resources9.CoreResourceRefs.ResourceIds
import app.util.CommonUtils
import app.util.HandlerWrapper
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.cash_in.network.IRechargeService
import com.galviza.jalrevo.cash_in.ui.view.ModelUssdInfo
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp
import com.galviza.jalrevo.core.dialog.PaymentRewardsDialog
import com.galviza.jalrevo.core.network.PayApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/cashin/ussd_result")
class RechargeUSSDResultActivity : BaseImmersionActivity(), View.OnClickListener {

    private val ussdInfoView by lazy { findViewById<ModelUssdInfo>(ViewIdRes.info_ussd) }
    private val detailView by lazy { findViewById<TextView>(ViewIdRes.detail_ussd) }
    private val amountView by lazy { findViewById<TextView>(ViewIdRes.amount_ussd) }
    private val statusView by lazy { findViewById<TextView>(ViewIdRes.status_ussd) }
    private val timeView by lazy { findViewById<TextView>(ViewIdRes.time_ussd) }
    private val closeIconView by lazy { findViewById<IconicsImageView>(ViewIdRes.iv_close) }

    private var ussdDataBean: USSDFundResp.USSDDataBean? = null
    var rewardData: QueryPaymentRewardRsp.DataBean? = null
    /**
     * Starts false and is set once the rewards dialog has been shown, after which close and back
     * finish the activity.
     */
    private var rewardDialogShown = false
    /**
     * Kept so onDestroy can cancel the detail request; the reward query's subscription is not
     * stored.
     */
    private var detailDisposable: Disposable? = null

    var rewardsDialog: PaymentRewardsDialog? = null

    override fun getLayoutId(): Int = LayoutRes.ci_activity_ussd_add_money_result

    override fun setupView() {
        timeView.text = CommonUtils.formatCurrency(0L, false)
    }

    override fun processLogic(bundle: Bundle?) {
        intent?.getStringExtra("orderId")?.let { id ->
            showLoadingDialog(true)

            // The bean from initData is replaced only when isSuccess is true and data is non-null;
            // on a failed response or an error, only the loading dialog is hidden.
            detailDisposable = (ApiServices.instance.service as IRechargeService)
                .queryCashInDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showLoadingDialog(false)
                    if (response.isSuccess && response.data != null) {
                        ussdDataBean = response.data
                        ussdInfoView.setUssdPhoneNum(ussdDataBean?.dialCode)
                    }
                }, {
                    showLoadingDialog(false)
                })
        }

        (ApiServiceHolder.instance.service as PayApiService).queryPaymentReward(23, "01")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                RewardQueryCallback(this){

            })

    }

    override fun initData() {
        val packagesInString = intent.getStringExtra("extra_data")
        // The parsed result is cast to a nullable bean, and dialCode is read null-safely, so a
        // null bean passes null to setUssdPhoneNum.
        ussdDataBean = HandlerWrapper.getInstance().fromJson(
            packagesInString,
            USSDFundResp.USSDDataBean::class.java
        ) as USSDFundResp.USSDDataBean?
        ussdInfoView.setUssdPhoneNum(ussdDataBean?.dialCode)

        closeIconView.setOnClickListener {
           showRewardDialogOrFinish()
        }
    }


    fun showRewardDialogOrFinish() {
        // First close or back press: the flag is false, so the dialog is built and shown and the
        // flag is set. Second press: the flag is true, so finish() runs.
        if (!rewardDialogShown) {
            rewardsDialog = PaymentRewardsDialog(this)

            rewardsDialog!!.mCallback = RechargeDialogCallback(this)

            rewardsDialog!!.show()
            rewardsDialog!!.setTitleString(
                getString(
                    ResourceIds.core_transaction_not_complete
                )
            )
            // rewardData is passed as it stands when the dialog opens, including null if it has
            // not been set.
            rewardsDialog!!.fillData(rewardData)

            rewardDialogShown = true
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        // Only the call button is handled, and it finishes directly without the rewards dialog.
        when (v?.id) {
            ViewIdRes.ussd_call_bt -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Disposing stops the pending detail callback from touching views after the activity is
        // destroyed.
        detailDisposable?.dispose()
        super.onDestroy()
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Checking for a zero repeat count keeps a held back key from auto-repeating into the
        // second, finishing branch. Other keys and repeats return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                showRewardDialogOrFinish()
                return true // Event consumed, preventing default back behavior
        }
        return false
    }

}
