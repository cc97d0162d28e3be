/*
 * Shows the card's total overpayment. setupView masks the user's phone number for display and
 * subscribes to the view model's overpaymentResult, whose values are passed to ResultHandler.
 * processLogic shows a loading dialog and then runs a TotalOverpaymentQuery that publishes into
 * that same LiveData. Views are looked up lazily through OverpaymentViewLookup on first access.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.home.ui.ResultHandler
import app.credit.callback2.OverpaymentViewLookup
import app.credit.loan.TotalOverpaymentQuery
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.text.UtilHelpers
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.bean.resp.OcTotalOverpaymentData
import com.galviza.jalrevo.credit.viewmodel.OcOverpaymentViewModel
import com.blankj.utilcode.util.BarUtils

@Route(path = "/credit_score/oc_overpayment_activity",
    name = "Credit OC溢缴款页")
class OcOverpaymentActivity : BaseMvvmActivity<OcOverpaymentViewModel>() {

    companion object {
        const val defaultCode = 0
    }

    override fun getLayoutId(): Int = LayoutIds.cs_oc_overpayment_layout

    var overpaymentData: OcTotalOverpaymentData? = null

    val descLayout by lazy(OverpaymentViewLookup(this, 0))
    private val maskedPhoneView by lazy(OverpaymentViewLookup(this, 1))
    val refundInfoLayout by lazy(OverpaymentViewLookup(this, 2))
    val divider by lazy(OverpaymentViewLookup(this, 3))
    val refundTipTv by lazy(OverpaymentViewLookup(this, 4))
    val balanceTv by lazy(OverpaymentViewLookup(this, 5))

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorIds.cs_oc_overpayment_bg_color))
        BarUtils.setStatusBarLightMode(this, true)

        val phone = CommonUtils.formatPhoneForDisplay(BaseApplication.getInstance().user.phoneNumber)
        // A null phone counts as length 0, so null or shorter than four characters goes to
        // formatNumberAfterPrefix. Otherwise concatTwoStrings receives "**** " and the last four
        // characters; for example a formatted "0812345678" yields the pieces "**** " and "5678".
        val maskedPhone = if ((phone?.length ?: 0) >= 4) {
            UtilHelpers.concatTwoStrings("**** ", phone.orEmpty().let { it.substring(it.length - 4) })
        } else {
            CommonUtils.formatNumberAfterPrefix(phone)
        }
        (maskedPhoneView as TextView).text = maskedPhone

        val resultLiveData = viewModel.overpaymentResult
        // If the view model exposes no LiveData, no observer is attached and query results are
        // never handled on this screen.
        resultLiveData?.observe(this, ResultHandler(23, this, this)::invoke)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        val model = viewModel
        model.runRequest(TotalOverpaymentQuery(1, null), model.overpaymentResult)
    }

}
