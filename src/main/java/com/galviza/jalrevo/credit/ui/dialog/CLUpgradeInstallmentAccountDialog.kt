/*
 * Shows a centered upgrade offer for an installment account, with one line for the maximum amount
 * and term and one for the daily interest. initViews looks up the views, sizes the window and
 * wires the close, apply and learn-more clicks. fillData then writes styled text from the response
 * into those looked-up views, so initViews must have run first. Applying routes to the upgrade
 * screen and dismisses the dialog. It also finishes the owning activity if one is set.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.resp.QueryCanBorrowAgainResp
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.drawee.AppUtils2
import app.view.setClickListeners
import app.view.styledText

class CLUpgradeInstallmentAccountDialog @JvmOverloads constructor(context: Context) : BaseDialog(context, LayoutResources.cs_layout_upgrade_installment_account_dialog) {
    private var tvDailyInterest: TextView? = null
    private var tvUptoRepay: TextView? = null
    private var learn_more: LinearLayout? = null
    private var apply: TextView? = null
    private var close: ImageView? = null

    private var mResp: QueryCanBorrowAgainResp?=null
    private var mAccountType = 0

    override fun initViews() {
        findViews()

        val window = window!!
        window.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(CoreResourceRefs.dialog_bottom_in_out)
            attributes.apply {
                // The width is the screen width less 32dp, leaving a 16dp margin on each side.
                width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }


        setClickListeners({ v ->
            when(v.id){
                IdResources.close -> dismiss()
                IdResources.apply -> {
                    ARouter.getInstance().build("/credit_score/ol_upgrade_installment_activity").navigation()
                    dismiss()
                    // Finishing the owner also removes the screen behind the dialog. ownerActivity
                    // is null unless it was set, and in that case only the dialog closes.
                    ownerActivity?.finish()
                }
                IdResources.learn_more -> {
                    val bundle = Bundle()
                    // Passes a fixed amount under the key "amount" to the learn-more page,
                    // regardless of the loaded response. The dialog stays open.
                    bundle.putLong("amount", 500000L)
                    AppUtils2.goToRnPage(bundle, "AboutInstallmentLoan")
                }
            }
        }, close, apply,learn_more)

    }

    private fun findViews(){
        learn_more = findViewById(IdResources.learn_more)
        apply = findViewById(IdResources.apply)
        tvDailyInterest = findViewById(IdResources.tvDailyInterest)
        tvUptoRepay = findViewById(IdResources.tvUptoRepay)
        close = findViewById(IdResources.close)
    }

    fun fillData(resp: QueryCanBorrowAgainResp,accountType:Int){
        mAccountType = accountType
        mResp = resp
        // Nothing is written when the response carries no loan config. A null available amount
        // shows as zero, and a null term leaves the term slot empty. For example, term 6 builds
        // "Up to <amount>,Repay In 6 Terms".
        resp.data?.loanConfig?.let {
            tvUptoRepay?.text = "Up to ".styledText(color = Color.parseColor("#906948"))
                .append("${CommonUtils.getAmountThousandNoPointWithCurrency(it.availableAmount ?: 0, true)},".styledText(color = Color.parseColor("#FF9900")))
                .append("Repay In".styledText(color = Color.parseColor("#906948")))
                .append(" ${it.riskLevelResp?.term ?: ""} Terms".styledText(color = Color.parseColor("#FF9900")))

            tvDailyInterest?.text = "Daily interest".styledText(color = Color.parseColor("#906948"))
                .append(" ${resp.data?.loanConfig?.loanRatioString}".styledText(color = Color.parseColor("#FF9900")))
        }
    }
}
