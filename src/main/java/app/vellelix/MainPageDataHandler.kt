/*
 * Callback that acts by variant: variant 0 takes a pair of main-page and installment responses,
 * any other variant logs a Throwable. On a successful main response it stores both results on the
 * activity. It then either picks a fragment and shows a disclaimer dialog once, or, when a waiting
 * period remains and the activity is resumed, opens a result screen with a retry message and
 * finishes. Fragment choice reads activity.mainData and the lastAccountStatus left by the previous
 * load.
 */
package app.vellelix

import app.dialog3.DialogBuilder
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanMainPageResp
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultData
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLMainActivity
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.credit.ui.fragment.OcGuideCashOpenFragment
import com.galviza.jalrevo.util.SPUtils
import app.dialog3.MessageDialog
import app.resources7.ViewIds
import app.resources7.ResourceIds
import app.resources9.ResourceIds as CoreStringIds
import app.util.GsonHolder
import app.log.Logger
import app.theme.PpStyleIds

class MainPageDataHandler(
    val activity: CLMainActivity,
    private val variant: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> handleResult(p1)
            else -> handleError(p1)
        }
    }

    /**
     * A null pair, null main response or unsuccessful main response only hides the loader and
     * changes no state.
     */
    fun handleResult(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val pair = p1 as Pair<CLMainResp?, CLInstallmentLoanMainPageResp?>?
        activity.showLoadingDialog(false)
        val mainResp = pair?.first
        if (pair != null && mainResp != null && mainResp.isSuccess) {
            activity.mainData = mainResp.data
            val data = pair.second
            activity.mainPageData = data?.data
            // True only when the installment data's applyStatus equals 1; a null response or null
            // data gives false.
            val hasLoanAccount = data?.data?.applyStatus == 1
            val remainingDays = activity.mainData?.remainingDays ?: 0
            // Example: remainingDays 3 with the activity resumed takes the result-screen branch,
            // but remainingDays 3 while not resumed, or 0 or a null value, shows a fragment.
            if (remainingDays <= 0 || !activity.isResumed) {
                showFragment(hasLoanAccount)
                val mainData = activity.mainData
                // Set after showFragment so the next load compares against this load's status when
                // deciding whether to refresh in place.
                activity.lastAccountStatus = mainData?.applyStatus
                // The preference flag is written right after the dialog is shown, so the dialog
                // appears only while the stored flag is false.
                val hasShowPref = SPUtils.getInstance().getBoolean("has_show_company_dialog_cash")
                if (!hasShowPref) {
                    val builder = DialogBuilder(activity).apply {
                        this.themeId = PpStyleIds.ppFlexiCashDialogTheme
                        this.title = MessageDialog.trimText(activity.getString(ResourceIds.cs_oc_disclaimer))
                        this.message =
                            activity.getString(ResourceIds.cs_oc_company_dialog_content)
                        this.setPositiveButton(CoreStringIds.core_got_it, null)
                    }
                    builder.create().show()
                    SPUtils.getInstance().put("has_show_company_dialog_cash", true)
                }
            } else {
                // The message embeds the remaining days, e.g. 5 gives "Please try again after 5
                // days".
                val applyResultData = OcApplyResultData(
                    "",
                    2,
                    0L,
                    0L,
                    0L,
                    "Please try again after ${activity.mainData?.remainingDays} days",
                    2,
                    "",
                    null
                )
                // The result object goes to the route as a JSON string extra under
                // "cl_open_result".
                ARouter.getInstance().build("/credit_score/ol_open_result_activity")
                    .withString("cl_open_result", (GsonHolder.getInstance().gson as Gson).toJson(applyResultData))
                    .navigation()
                activity.finish()
            }
        }
    }

    fun handleError(p1: Any?) {
        // Throws ClassCastException if the value is not a Throwable; otherwise it only logs the
        // message under the activity's TAG.
        val e = p1 as Throwable
        Logger.log(activity.TAG, 3, "getData: " + e.message)
    }

    private fun showFragment(hasLoanAccount: Boolean) {
        // Open or pending accounts go to the main page unless they carry a re-activation tag
        if (!(activity.mainData?.applyStatus == 1 || activity.mainData?.applyStatus == 0) ||
            activity.mainData?.userTag == "RE_ACTIVE" ||
            activity.mainData?.userTag == "RETRY_TIME_TAG"
        ) {
            // Example: applyStatus 2 with no installment account shows the guide; applyStatus 2
            // with an installment account falls through to the main fragment.
            if (!hasLoanAccount) {
                // The guide fragment is built once and reused on later loads.
                if (activity.guideFragment == null) {
                    activity.guideFragment = OcGuideCashOpenFragment.newInstance(true)
                }
                activity.guideFragment?.let { guideFragment ->
                    activity.supportFragmentManager.beginTransaction()
                        .replace(ViewIds.cl_main_root_fl, guideFragment)
                        .commitAllowingStateLoss()
                }
                return
            }
        }

        // Built once, with a listener that writes the selected product type back to the activity.
        if (activity.mainFragment == null) {
            activity.mainFragment = CLMainFragment().apply {
                this.productChangeListener = ProductChangeListener(this@MainPageDataHandler.activity)
            }
        }
        val lastStatus = activity.lastAccountStatus
        val mainFragment = activity.mainFragment
        // Fragment already shown for these states: refresh it in place
        if ((lastStatus == 1 || lastStatus == 0) && mainFragment?.isAdded == true) {
            if (mainFragment != null) {
                mainFragment.mainData = activity.mainData
                mainFragment.installmentMainData = activity.mainPageData
                mainFragment.renderMainData()
            }
            return
        }

        if (mainFragment == null) return
        mainFragment.mainData = activity.mainData
        mainFragment.installmentMainData = activity.mainPageData
        // Forwards the "source" extra from the activity's launching intent to the fragment.
        val bundle = Bundle().apply {
            this.putString("source", activity.intent.getStringExtra("source"))
        }
        mainFragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        activity.supportFragmentManager.beginTransaction()
            .replace(ViewIds.cl_main_root_fl, mainFragment)
            .commitAllowingStateLoss()
    }
}
