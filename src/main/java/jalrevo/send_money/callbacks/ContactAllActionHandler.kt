/*
 * Handles two-argument callbacks from the contact-list fragment, with kind choosing how the
 * arguments are read. The first argument is ignored for deletes, holds a relation id string for
 * favorite toggles, and holds a RecipientBeanV2 for the status check. The second argument is the
 * response, cast to CommonResult or CommonBeanResult. Successful deletes and toggles post
 * AddRecipientEvent(1) on the default EventBus, and their failures show respMsg as a long toast.
 * The status check either opens AccountUnavailableDialog or calls navigateToInputAmount with the
 * recipient's details.
 */
package jalrevo.send_money.callbacks

import android.text.TextUtils
import androidx.core.os.bundleOf
import app.vellelix.RecipientActionHandler
import app.util.CommonUtils as Navigator
import app.view.showFragmentToast
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

// kind 0: delete result, 1: favorite toggle result, other: member status check result
class ContactAllActionHandler(
    @JvmField val contactAllFragment: TransferToJalreVoContactAllFragment,
    @JvmField val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(relationId: Any?, common: Any?) {
        when (this.kind) {
            0 -> {
                val common2 = (common as CommonResult)
                if (common2.isSuccess()) {
                    showFragmentToast(contactAllFragment, "Successfully delete beneficiary")
                    // The delete path does not touch the adapter, so any list refresh is left to
                    // subscribers of this event.
                    EventBus.getDefault()
                        .post(AddRecipientEvent(1))
                } else {
                    ToastUtils.showLong(common2.respMsg)
                }
            }
            1 -> {
                val relationId2 = (relationId as String?)
                val common3 = (common as CommonResult)
                if (common3.isSuccess()) {
                    // A linear search finds the first adapter row whose relationId equals
                    // relationId2. TextUtils.equals treats two nulls as equal, so a null id
                    // matches the first row whose relationId is null.
                    var i = 0
                    while (true) {
                        // If no row matches, the loop ends without changing or announcing
                        // anything, but the event below is still posted.
                        if (i >= contactAllFragment.adapter.data.size) {
                            break
                        } else if (TextUtils.equals(
                                relationId2,
                                (contactAllFragment.adapter
                                    .data[i] as RecipientBeanV2).relationId
                            )
                        ) {
                            val recipientBeanV2 =
                                (contactAllFragment.adapter
                                    .data[i] as RecipientBeanV2)
                            var ffavorite = (contactAllFragment.adapter
                                .data[i] as RecipientBeanV2).favorite
                            // A null favorite counts as false, so toggling it yields true.
                            if (ffavorite == null) {
                                ffavorite = false
                            }
                            // The row's flag is flipped locally rather than read back from the
                            // response, and notifyItemChanged then redraws just that row.
                            recipientBeanV2.favorite = ffavorite.not()
                            contactAllFragment.adapter.notifyItemChanged(i)
                            // The wording follows the new value. After the flip, true gives
                            // "Successfully add to Favorites" and false gives "Successfully remove
                            // from Favorites".
                            showFragmentToast(
                                contactAllFragment,
                                "Successfully " + (if ((contactAllFragment.adapter
                                        .data[i] as RecipientBeanV2).favorite == true
                                ) "add to" else "remove from") + " Favorites"
                            )
                            break
                        } else {
                            i++
                        }
                    }
                    EventBus.getDefault()
                        .post(AddRecipientEvent(1))
                } else {
                    ToastUtils.showLong(common3.respMsg)
                }
            }
            else -> {
                val item = (relationId as RecipientBeanV2?)
                val common4 = (common as CommonBeanResult<*>)
                // A failed body, or a success with null data, does nothing at all: no toast and no
                // navigation.
                if (common4.isSuccess()) {
                    val beanV2 = (common4.data as RecipientMemberLogOutResp?)
                    if (beanV2 != null) {
                        val status = beanV2.accountStatus
                        // An accountStatus of 1 opens the dialog. A null or any other value falls
                        // through to navigation, which also requires a non-null item.
                        if (status != null && status == 1) {
                            val context = contactAllFragment.requireContext()
                            val accountUnavailableDialog =
                                AccountUnavailableDialog(context)
                            accountUnavailableDialog.show()
                            accountUnavailableDialog.setDialogInfo(beanV2)
                            accountUnavailableDialog.setData(item)
                            accountUnavailableDialog.setListener(
                                RecipientActionHandler(
                                    11,
                                    contactAllFragment,
                                    item
                                )
                            )
                        } else if (item != null) {
                            val transType = item.transType
                            val businessType2 = item.businessType
                            // A null businessType is passed as 0. The bundle carries the
                            // fragment's sourceType and the memberId, and extra_data holds
                            // ppAccountNo only when it is non-empty, otherwise null.
                            Navigator.navigateToInputAmount(
                                transType,
                                businessType2 ?: 0,
                                item.accountNo,
                                bundleOf(
                                    "core_order_source_type" to contactAllFragment.sourceType,
                                    "MEMBER_ID" to item.memberId,
                                    "extra_data" to
                                        if (!TextUtils.isEmpty(item.ppAccountNo)) item.ppAccountNo else null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
