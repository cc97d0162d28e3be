/*
 * Feeds the results of several requests into the schedule-transfer-to-bank fragment. The kind
 * value is fixed at construction and tells which response type each state carries, so each
 * instance must be attached to one matching stream. Kind 0 turns suggested notes into clickable
 * tags, and kinds 1 and 2 append recipients to recipientLazy and matchBankLazy, which the contacts
 * dialog later shows. Kind 3 shows the banks matching the typed account, and kind 4 and every
 * other value pass a verify reply to handleVerifyResult, differing only in its flag. Loading
 * states are always ignored, and error states change the view only for kind 3 and above.
 */
package app.sendmoney.ui

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.clicklisteners.DispatchingClickListener
import app.theme.ColorRes2 as ColorIds
import app.view.visible
import com.google.android.flexbox.FlexboxLayout
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleBeforeResp
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment

class ScheduleTransferBankUiObserver(
    private val fragment: ScheduleTransferPaymentToBankFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                // Like every branch, this cast is unchecked, so a state that is not a ResultState
                // throws ClassCastException.
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        val resp = result.data as CommonBeanResult<ScheduleBeforeResp?>
                        // Only a successful reply adds tags; non-success replies, errors and
                        // loading all leave the layout untouched.
                        if (resp.isSuccess) {
                            val data = resp.data
                            val notes = data?.notes
                            if (notes != null) {
                                // one clickable tag per suggested note
                                for (note in notes) {
                                    fragment.binding?.noteTagLayout?.apply {
                                        addView(
                                            TextView(fragment.requireContext()).apply {
                                                layoutParams =   FlexboxLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    24.getDp()
                                                )
                                                setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_secondary);
                                                setTextColor(
                                                    fragment.resources.getColorStateList(
                                                        ColorIds.ppColorPrimary
                                                    )
                                                )
                                                gravity = Gravity.CENTER;
                                                text =note;
                                                setPadding(8.getDp(), 6.getDp(), 8.getDp(), 6.getDp())
                                                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                                                // Each tag hands its own note text and the fragment
                                                // to the listener.
                                                setOnClickListener(
                                                    DispatchingClickListener(
                                                            2,
                                                            note,
                                                            fragment
                                                        )
                                                )
                                            })
                                    }
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
            1 -> {
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        val respData = (result.data as RecipientListResp)
                        if (respData.isSuccess) {
                            val list = respData.data
                            if (list != null) {
                                // Items are appended without clearing recipientLazy, so repeated
                                // replies accumulate, and the contacts dialog reads this list as
                                // its recent data.
                                for (item in list) {
                                    fragment.recipientLazy.value.add(AddFromContactListResp().apply {
                                        recipientHeadImage = item.recipientHeadImage
                                        recipientName = item.recipientNickname
                                        recipientAccountNumber = item.recipientAccountNumber
                                        recipientBankName = item.recipientBankName
                                        recipientBankCode = item.recipientBankCode
                                        recipientMemberId = item.payeeMemberId
                                        recipientJalreVoTag = item.jalreVoTag
                                        recipientPhone = item.ppAccountNo
                                        // tagType 2 maps to accountType 1 and any other value maps
                                        // to 2. For example, tagType 1 gives 2.
                                        accountType = if (item.tagType == 2) 1 else 2
                                    })
                                }
                            }
                        }
                    }

                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                    }
                }
            }
            2 -> {
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        val respData = (result.data as RecipientListResp)
                        if (respData.isSuccess) {
                            val list = respData.data
                            if (list != null) {
                                for (item in list) {
                                    // Fills matchBankLazy the same way kind 1 fills recipientLazy,
                                    // and this list becomes the dialog's phone-contact data.
                                    fragment.matchBankLazy.value.add(AddFromContactListResp().apply {
                                        recipientHeadImage = item.recipientHeadImage
                                        recipientName = item.recipientNickname
                                        recipientAccountNumber = item.recipientAccountNumber
                                        recipientBankName = item.recipientBankName
                                        recipientBankCode = item.recipientBankCode
                                        recipientMemberId = item.payeeMemberId
                                        recipientJalreVoTag = item.jalreVoTag
                                        recipientPhone = item.ppAccountNo
                                        // This mapping is keyed on tagType 1, so the two kinds
                                        // agree only for tagType 1 and 2. For example, tagType 3
                                        // gives accountType 2 in kind 1 but 1 here.
                                        accountType = if (item.tagType == 1) 2 else 1
                                    })
                                }
                            }
                        }
                    }
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                    }
                }
            }
            3 -> {
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        val listResp = (result.data as QueryBankListRsp)
                        // Old matches are cleared before the checks below, so a failed or empty
                        // reply leaves the result area empty rather than stale.
                        fragment.binding?.vSearchToBank?.resetResultViews()
                        if (!listResp.isSuccess) {
                            // This return leaves invoke itself, ending the handling of this state.
                            return
                        }
                        val bankInfoList = listResp.data
                        // A null list and an empty list are treated alike: nothing is shown.
                        if (bankInfoList.isNullOrEmpty()) {
                            return
                        }
                        fragment.binding?.vSearchToBank?.setMatchBankList(bankInfoList)

                    }
                    is ErrorResult -> {
                        // An error clears the result area the same way a failed success reply
                        // does, and no message is shown.
                        fragment.binding?.vSearchToBank?.resetResultViews()
                    }

                    is LoadingState -> {
                    }
                }
            }
            4 -> {
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        val verifyResp = (result.data as VerifyPaymentInfoRsp)
                        // The false flag is the only difference from the last branch, which passes
                        // true for the same reply type.
                        fragment.handleVerifyResult(verifyResp,false)
                    }

                    is LoadingState -> {

                    }

                    is ErrorResult -> {
                        // On error the result area is reset, the recipient-name row is made
                        // visible, and the error text is set as the result message with the true
                        // flag.
                        val msg = result.error
                        fragment.binding?.vSearchToBank?.apply {
                            resetResultViews()
                            // If the search view's own binding is null, the row stays hidden but
                            // the message is still set.
                            binding?.let { visible(it.recipientNameLayout) }
                            setResultMessage(msg, true)
                        }
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 4 lands here, including negative values.
                val result = (state as ResultState<*>)
                when (result) {
                    is SuccessResult<*> -> {
                        val verifyResp = (result.data as VerifyPaymentInfoRsp)
                        fragment.handleVerifyResult(verifyResp,true)
                    }
                    is LoadingState -> {

                    }
                    is ErrorResult -> {
                        val msg = result.error
                        fragment.binding?.vSearchToBank?.apply {
                            resetResultViews()
                            binding?.let { visible(it.recipientNameLayout) }
                            setResultMessage(msg, true)
                        }
                    }
                }
            }
        }
    }
}
