/*
 * A BaseObserver that serves three requests of the add-mobile-contact screen: mode 0 adds a
 * recipient, 1 saves one, and any other value loads the relationship list. Every mode registers
 * its Disposable through self.addSubscription. On failure, every mode hides the loading dialog and
 * shows the message as a long toast. On success, modes 0 and 1 post AddRecipientEvent(1) and
 * finish the activity, or show respMsg in a confirm dialog. The relationship mode instead rebuilds
 * the row of relationship labels, each wired to an AddMobileContactClickListener in label mode,
 * and preselects the one matching self.beneficiaryBean.
 */
package app.sendmoney.ui

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientRelationshipListResp
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileContactFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * [BaseObserver] subclass for [AddMobileContactFragment] requests.
 * [mode] 0: add recipient | 1: save recipient | else: relationship list
 */
class AddMobileContactResultCallback(
    private val self: AddMobileContactFragment,
    private val mode: Int,
) : BaseObserver<Any?>() {

    /**
     * All three branches do the same thing. Each ends in Unit so the expression-bodied when
     * matches the Unit return type.
     */
    override fun onSubscribe(d: Disposable) = when (mode) {
        0 -> {
            self.addSubscription(d)
            Unit
        }

        1 -> {
            self.addSubscription(d)
            Unit
        }

        else -> {
            self.addSubscription(d)
            Unit
        }
    }

    /**
     * The failure handling is identical in every mode. Note that the relationship-list request
     * also hides the loading dialog here, although its success path does not touch it.
     */
    override fun onFailure(message: String?) = when (mode) {
        0 -> {
            self.showLoadingDialog(false)
            ToastUtils.showLong(message)
        }

        1 -> {
            self.showLoadingDialog(false)
            ToastUtils.showLong(message)
        }

        else -> {
            self.showLoadingDialog(false)
            ToastUtils.showLong(message)
        }
    }

    override fun onSuccess(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is nullable, so a null value falls through to the failure dialog, while
                // a non-null value of another type throws.
                val resp = value as AddRecipientResp?
                self.showLoadingDialog(false)
                if (resp != null && resp.isSuccess) {
                    ToastUtils.showLong(R.string.sm_add_contact_successful)
                    EventBus.getDefault().post(AddRecipientEvent(1))
                    self.requireActivity().finish()
                } else {
                    // When the response is null, the confirm dialog is shown with an empty
                    // message.
                    AddMobileContactFragment.showConfirmDialog(self, resp?.respMsg ?: "")
                }
            }

            1 -> {
                val result = value as CommonResult?
                self.showLoadingDialog(false)
                if (result != null && result.isSuccess) {
                    ToastUtils.showLong(R.string.sm_save_successfully)
                    EventBus.getDefault().post(AddRecipientEvent(1))
                    self.requireActivity().finish()
                } else {
                    AddMobileContactFragment.showConfirmDialog(self, result?.respMsg ?: "")
                }
            }

            else -> {
                // This mode never hides the loading dialog on success and shows nothing when the
                // response fails or has no data.
                val resp = value as QueryRecipientRelationshipListResp?
                if (resp != null && resp.isSuccess && resp.data != null) {
                    val relationshipList = resp.data
                    // The list is stored on the fragment before the empty check. An empty list
                    // therefore replaces self.relationshipList but leaves the old labels in place
                    // and skips preselection.
                    self.relationshipList = relationshipList
                    relationshipList.let { list ->
                        if (list.isNullOrEmpty()) return@let

                        // Existing labels are cleared first, so a repeated response replaces the
                        // row instead of appending duplicates.
                        self.binding?.relationship1View?.removeAllViews()
                        for (i in list.indices) {
                            val data = list[i]
                            val tv = TextView(self.mActivity)
                            // Each label has a fixed size of 65 by 26 dp inside the FlexboxLayout,
                            // regardless of its text length.
                            tv.layoutParams =
                                FlexboxLayout.LayoutParams(
                                    DensityUtil.dp2px(65.0f),
                                    DensityUtil.dp2px(26.0f)
                                )
                            tv.setBackgroundResource(R.drawable.sm_common_relationship_bg)
                            tv.setTextColor(
                                self.resources.getColorStateList(
                                    R.color.sm_relationship_select_color
                                )
                            )
                            tv.gravity = Gravity.CENTER
                            tv.text = data.relationshipName
                            tv.setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                12.0f
                            )
                            // Mode 4 falls into the label branch of AddMobileContactClickListener,
                            // which reads the tag set on the next line.
                            tv.setOnClickListener(
                                AddMobileContactClickListener(self, 4)
                            )
                            // The tag stores the label's index into relationshipList. That index
                            // is what selectedLabelPosition holds.
                            tv.tag = i

                            self.binding?.relationship1View?.addView(tv)
                        }

                        // Preselect the label matching the recipient's saved relationship
                        var selectedLabel = -1
                        // The first entry whose relationship equals beneficiaryBean.relationship
                        // is preselected. For example, with relationships [A, B, C] and a
                        // beneficiary whose relationship is B, the result is 1. With no
                        // beneficiary, a null relationship or no match, it stays -1.
                        if (null != self.beneficiaryBean && !self.relationshipList.isNullOrEmpty()) {
                            self.relationshipList?.let { list ->
                                for (i in list.indices) {
                                    val relationship = self.beneficiaryBean?.relationship
                                    if (relationship != null) {
                                        if (list[i].relationship == relationship) {
                                            selectedLabel = i
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        self.selectedLabelPosition = selectedLabel
                        // setLabelSelected(true) is called even when the position is -1, i.e. when
                        // no label matched.
                        self.setLabelSelected(true)
                    }
                }
            }
        }
    }
}
