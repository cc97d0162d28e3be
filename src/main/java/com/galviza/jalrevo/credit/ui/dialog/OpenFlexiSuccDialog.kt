/*
 * A success dialog for a newly opened flexi limit that works as one link in a chain of dialogs.
 * handlerChain reads a preference flag kept per phone number. If the flag is set, it passes
 * control to nextChain. Otherwise it requests pop-ups with QueryPopUpsReq(10) on an IO thread and
 * hands the result to FlexiPopUpObserver on the main thread, together with this dialog. fillData
 * shows the dialog and writes the formatted quota. The button records a click event, dismisses,
 * and opens the flexi usage manual page.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cache.CreditRepository
import app.util.AppCommonUtils
import util.CommonUtils
import app.util.StatisticsUtil
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.QueryPopUpsReq
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OpenFlexiSuccDialog @JvmOverloads constructor(context: Context) :
    BaseChainResponsibilityDialog(context, R.layout.cs_cl_result_open_flexi_succ_dialog) {

    var amountTv: TextView? = null
    private var btnTv: TextView? = null
    private var close: ImageView? = null
    private var text1: TextView? = null

    private fun findViews() {
        btnTv = findViewById(R.id.btnTv)
        amountTv = findViewById(R.id.amountTv)
        text1 = findViewById(R.id.text1)
        close = findViewById(R.id.close)
    }

    override fun initViews() {
        // The views must be bound before the texts and listeners below are set, because every
        // later step goes through these fields.
        findViews()
        text1?.text = context.getString(R.string.cs_you_have_flexi_limit_of)
        btnTv?.text = context.getString(R.string.cs_view_flexi_limit_manual)
        close?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, closeView)
        }
        btnTv?.let { btnView ->
            setDebouncedClickListener(View.OnClickListener { v -> viewManualOnClick(v) }, btnView)
        }
    }

    fun fillData(creditQuota: Long) {
        show()
        // amountTv is assigned only in findViews; if it is still null here, the safe call skips
        // the text without error.
        amountTv?.text = CommonUtils.formatAmount(creditQuota)
    }

    override fun handlerChain() {
        // The key is the user's phone number followed by a fixed suffix, so each account keeps its
        // own flag, and an absent key reads as false.
        val showed = SPUtils.getInstance().getBoolean(
            BaseApplication.getInstance().user.phoneNumber + "_FINANCE_HOME_FLEXI_SHOWED",
            false
        )
        if (showed) {
            // If nextChain is null, the chain ends here and nothing more is shown.
            nextChain?.handlerChain()
        } else {
            CreditRepository.getInstance().api
                .queryPopUps(QueryPopUpsReq(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FlexiPopUpObserver(this@OpenFlexiSuccDialog))
        }
    }

    fun viewManualOnClick(view: View?) {
        StatisticsUtil.getInstance().trackClickElement(
            "${javaClass.simpleName}_element_click",
            "FlexiResult Pay",
            ""
        )
        dismiss()
        // The dialog is dismissed before the manual page opens, so it is not left behind that
        // page.
        AppCommonUtils.openUrl(AppConfig.getH5Url("/flexi/ng/service-usage-manual"))
    }
}
