package com.galviza.jalrevo.credit.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.drawee.AppUtils2
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R

/**
 * Opens the credit H5 pages in the app's web container (/common/webview).
 */
object H5Utils {

    /** H5 path of the cash loan agreement; the product id and type go in its query. */
    private const val LOAN_AGREEMENT_PATH = "/flexi/ng/protocol/loan-agreement"

    /**
     * Opens the loan agreement of the product [pid] of type [productType] (no type: empty), titled
     * with the agreement's name.
     */
    @JvmStatic
    fun openLoanAgreementPage(context: Context, pid: String, productType: Int?) {
        val url = Uri.parse(AppConfig.buildH5Url(LOAN_AGREEMENT_PATH)).buildUpon()
            .appendQueryParameter("pid", pid)
            .appendQueryParameter("productType", productType?.toString() ?: "")
            .build()
            .toString()
        val bundle = Bundle()
        bundle.putString("extra_title", context.getString(R.string.cs_loan_agreement))
        AppUtils2.openWebViewWithBundle(bundle, url)
    }
}
