/*
 * Handles the result of a biller or payment-item request for EditBeneficiaryActivity, with the
 * constructor's variant choosing how the response is read. Variants 0 and 1 pass a biller list,
 * taken from a plain list response or from the allBillers of a wrapped betting response, to
 * loadBillers together with the request params. Any other variant replaces the activity's payment
 * items and may open the item dialog. When editing, it then restores the saved contact's payment
 * item or shows a toast. Every path returns Unit.
 */
package app.teller

import android.text.TextUtils
import com.galviza.jalrevo.betting.bean.BettingBillerListRsp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity
import app.resources2.StringResources
import app.view.showContextToast

class BeneficiaryListHandler(
    val activity: EditBeneficiaryActivity,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 is the request params and may be null. resp must be non-null and of the type the variant
     * expects, otherwise the cast throws.
     */
    override fun invoke(p1: Any?, resp: Any?): Any? {
        val params = p1 as BillPaymentHomeParams?
        when (variant) {
            0 -> {
                resp as BillerListRsp
                val list = resp.data
                if (list != null) {
                    activity.loadBillers(list, params)
                }
                return Unit
            }
            1 -> {
                resp as CommonBeanResult<*>
                val bettingRsp = resp.data as BettingBillerListRsp?
                if (bettingRsp != null) {
                    val allBillers = bettingRsp.allBillers
                    if (allBillers != null) {
                        activity.loadBillers(allBillers, params)
                    }
                }
                return Unit
            }
            else -> {
                resp as PaymentItemListRsp
                val list = resp.data
                if (list != null) {
                    // A new list is built on each response, so items from an earlier load never
                    // linger.
                    activity.paymentItems = ArrayList()
                    activity.paymentItems.addAll(list)
                    if (params != null && params.showDialog) {
                        activity.showPaymentItemDialog()
                    }
                    // Restoring the selection happens only when editable is non-zero and the
                    // contact has a non-empty biller id and a non-empty item id.
                    if (activity.editable != 0) {
                        val contact = activity.contact
                        if (contact != null && !TextUtils.isEmpty(contact.billerId)
                            && !TextUtils.isEmpty(contact.itemId)) {
                            val billerId = contact.billerId
                            val itemId = contact.itemId
                            if (billerId != null) {
                                if (!activity.paymentItems.isEmpty()) {
                                    // Only the first item's billerId is compared, so the list is
                                    // taken to belong to a single biller. For example, a contact
                                    // with biller A against a first item of biller B clears the
                                    // selection and ends in the toast.
                                    if (activity.paymentItems[0].billerId != billerId) {
                                        activity.paymentItemSelection.setItemValue("")
                                        activity.paymentItem = null
                                    } else {
                                        val items = activity.paymentItems
                                        for (i in 0 until items.size) {
                                            if (activity.paymentItems[i].paymentItemId == itemId) {
                                                val item = activity.paymentItems[i] ?: return Unit
                                                activity.paymentItemSelection.setItemValue(item.paymentItemName)
                                                activity.paymentItem = item
                                                activity.customerIdInputLayout.titleTv?.text = activity.hintText(item)
                                                activity.customerIdInputLayout.setHint(
                                                    activity.hintText(item) ?: "")
                                                // Returning on the first match is what skips the
                                                // toast. A cleared selection and a scan with no
                                                // match both reach it.
                                                return Unit
                                            }
                                        }
                                    }
                                } else {
                                    activity.paymentItemSelection.setItemValue("")
                                    activity.paymentItem = null
                                }
                            }
                            showContextToast(activity,
                                activity.getString(StringResources.qt_beneficifaries_payment_item_unavailable))
                        }
                    }
                }
                return Unit
            }
        }
    }
}
