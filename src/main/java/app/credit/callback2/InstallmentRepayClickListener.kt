/*
 * One click handler serves several controls on the installment repayment screen and picks its
 * behavior from the action code fixed at construction. Code 0 and every code outside 0 to 3 both
 * read the spread at the activity's selected index, and run only when that index lies inside
 * spreadList. Code 0 shows that spread's plan in a dialog, while the fallback branch sends an
 * order request. Codes 1 and 2 touch only the activity's views or lifecycle, and code 3 builds an
 * informational dialog. The handler keeps no state of its own and reads and changes the activity's
 * fields directly.
 */
package app.credit.callback2

import app.dialog3.DialogBuilder
import android.view.Gravity
import android.view.View
import app.atm.ui.ActionCallback
import app.cache.CreditRepository
import app.dialog3.MessageDialog
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.util.HandlerWrapper
import com.galviza.jalrevo.credit.bean.other.OcInstallmentRepayExtensionBean
import com.galviza.jalrevo.credit.bean.req.OcOrderReq
import com.galviza.jalrevo.credit.bean.resp.SpreadInfoDto
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentRepayActivity
import com.galviza.jalrevo.credit.ui.dialog.OcRepaymentPlanDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * action picks the branch in onClick, and any value other than 0 to 3, negatives included, falls
 * through to order creation.
 */
class InstallmentRepayClickListener(
    val activity: OcInstallmentRepayActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // show the repayment plan of the selected spread
                if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.spreadList.size) {
                    // Reached only when selectedIndex is between 0 and size minus 1, so an empty
                    // spreadList or an index of -1 does nothing.
                    val spreadInfo: SpreadInfoDto =
                        activity.spreadList[activity.selectedIndex]

                    val dialog =
                        OcRepaymentPlanDialog(activity, spreadInfo)
                    dialog.show()
                }
            }
            1 -> {
                // show or hide the detail view
                if (activity.recyclerView.visibility == View.GONE) {
                    // The toggle tests only for GONE, so an INVISIBLE list is treated like a
                    // visible one and gets hidden. The arrow follows the result: up while the list
                    // shows, down while it is gone.
                    activity.installmentIdText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableIds.cs_oc_ins_up_arrow,
                        0
                    )
                    activity.recyclerView.visibility = View.VISIBLE
                } else {
                    activity.installmentIdText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        DrawableIds.cs_oc_ins_down_arrow,
                        0
                    )
                    activity.recyclerView.visibility = View.GONE
                }
            }

            2 -> {
                // close current activity
                activity.finish()
            }

            3 -> {
                // view spread tip
                val builder = DialogBuilder(activity)
                builder.title = MessageDialog.trimText(activity.getString(ResourceIds.cs_spread_dialog_title))
                // Marked not cancelable, with a positive button registered with a null listener.
                builder.cancelable = false
                builder.gravity = Gravity.START
                builder.message =
                    activity.getString(ResourceIds.cs_spread_dialog_content)
                builder.setPositiveButton(
                    CoreResourceRefs.core_got_it,
                    null
                )
                val dialog = builder.create()
                dialog.show()
            }
            else -> {
                // create installment order
                if (activity.selectedIndex >= 0 && activity.selectedIndex < activity.spreadList.size) {
                    // The loading dialog opens before the request starts, and this method does not
                    // hide it again.
                    activity.showLoadingDialog(true)

                    val spreadInfo: SpreadInfoDto =
                        activity.spreadList[activity.selectedIndex]
                    // The spread's minimum repayment amount goes into the request and is also
                    // handed to the callback.
                    val amount = spreadInfo.miniRepayAmount

                    // Wraps the whole selected spread, which is then serialized with the shared
                    // Gson instance as the request's last argument.
                    val extInfo = OcInstallmentRepayExtensionBean(spreadInfo)

                    val req =
                        OcOrderReq(
                            amount, activity.cardNo,
                            activity.billId.toString(), "g7",
                            "21".toInt(),
                            HandlerWrapper.getInstance().gson.toJson(extInfo)
                        )

                    // The request runs on the io scheduler, and its result is delivered on the
                    // main thread, where the callback receives it along with the activity.
                    CreditRepository.getInstance().api.createOcOrderV2(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ActionCallback(
                                14,
                                activity,
                                amount
                            )
                        )
                }
            }
        }
    }
}
