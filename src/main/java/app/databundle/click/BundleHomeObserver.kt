/*
 * Reacts to ResultState emissions for the bundle home page, with mode choosing one of two
 * handlers. Mode 0 shows the title bar's second right image as a link icon when the result carries
 * a usable DataBundleHomeLinkBean, and hides it otherwise. Any other mode drives the loading
 * dialog, then opens the /main/trans_history route and passes the records as a JSON string extra.
 * In both handlers an ErrorResult shows its error in a long toast.
 */
package app.databundle.click

import android.text.TextUtils
import app.drawee.AppUtils2
import app.image.ImageRequestOptions
import app.valrebex.ui.ActionClickListener
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.setVisibleOrGone
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity
import com.galviza.jalrevo.teller.bean.resp.DataBundleHomeLinkBean
import com.galviza.jalrevo.util.ToastUtils

/**
 * Handles each [ResultState] emission for [BuyBundleHomePageActivity].
 * The [mode] field selects the handler:
 *   mode 0 → data bundle home link result (shows or hides the link icon in the title bar)
 *   other  → transaction history result (opens the history page with the records as JSON)
 */
class BundleHomeObserver(
    private val activity: BuyBundleHomePageActivity,
    private val mode: Int
) : (ResultState<*>) -> Unit {

    override fun invoke(result: ResultState<*>) {
        when (mode) {
            0 -> {
                if (result is LoadingState) {
                    // nothing to do while loading
                } else if (result is SuccessResult<*>) {
                    val beanResult = result.data as CommonBeanResult<*>
                    // All four checks must pass: a successful bean, non-null data, a non-empty
                    // icon and a non-empty link. For example, an icon with an empty link hides the
                    // image rather than showing it.
                    if (beanResult.isSuccess() &&
                        beanResult.data != null &&
                        !TextUtils.isEmpty((beanResult.data as DataBundleHomeLinkBean).icon) &&
                        !TextUtils.isEmpty((beanResult.data as DataBundleHomeLinkBean?)?.link)
                    ) {
                        // show the link icon in the title bar
                        activity.titleBar?.getRightImageView2()?.let { setVisibleOrGone(it, true) }
                        // The icon is loaded at 24 by 24 dp, converted through getDp, into the
                        // same view just made visible.
                        CommonUtils.loadImageWithRequestOptions(
                            activity.titleBar?.getRightImageView2(),
                            (beanResult.data as DataBundleHomeLinkBean?)?.icon,
                            ImageRequestOptions().overrideSize(getDp(24), getDp(24)) as ImageRequestOptions
                        )
                        activity.titleBar?.getRightImageView2()
                            ?.setOnClickListener(ActionClickListener(activity, 7, beanResult, false))
                    } else {
                        // hide the link icon
                        activity.titleBar?.getRightImageView2()?.let { setVisibleOrGone(it, false) }
                    }
                } else if (result is ErrorResult) {
                    ToastUtils.showLong(result.error)
                } else {
                    // Reached only for a ResultState that is none of LoadingState, SuccessResult
                    // or ErrorResult.
                    throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                if (result is LoadingState) {
                    activity.showLoadingDialog(true, true)
                } else if (result is SuccessResult<*>) {
                    // Both the success and error paths hide the dialog opened on LoadingState
                    // before navigating.
                    activity.showLoadingDialog(false, true)
                    val beanResult = result.data as CommonBeanResult<*>
                    // Records are serialized with the Gson held as HandlerWrapper's target. A null
                    // list becomes a JSON string literal instead of an array, while an empty list
                    // gives [].
                    val records = beanResult.data as ArrayList<*>?
                    AppUtils2.jumpToPathWithStringExtra(
                        "/main/trans_history",
                        (HandlerWrapper.getInstance().target as Gson)
                            .toJson(if (records != null) records else "")
                    )
                } else if (result is ErrorResult) {
                    // hide loading, open the history page with an empty extra
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                    // On error the history page still opens, but with an empty extra instead of
                    // JSON.
                    AppUtils2.jumpToPathWithStringExtra(
                        "/main/trans_history", ""
                    )
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
