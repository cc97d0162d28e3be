/*
 * Handles ResultState emissions for HowToUnfreezeActivity, and the kind value picks the expected
 * response. Kind 0 reads an unfreeze result: a success whose Triple has 1 as its third value opens
 * a congratulations dialog, worded and themed by whether the second value equals "g7", and
 * anything else opens a declined dialog. Any other kind reads FlexiCashBalanceData and shows only
 * the balance items whose account status is 4, toggling the activity's empty-state area to match.
 * Loading states show the loading dialog, and every success or error hides it.
 */
package app.credit.callback

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.FlexiCashBalanceData
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.dialog3.DialogBuilders
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.theme.PpStyleIds
import app.clicklisteners.DispatchingClickListener

class UnfreezeResultHandler2(
    private val view: HowToUnfreezeActivity,
    private val activity: HowToUnfreezeActivity,
    private val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val activity = activity
        val view = view
        when (kind) {
            0 -> {

                when (val result = p1 as ResultState<*>) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val it = result.data as CommonBeanResult<*>
                        // The check needs a successful response, a non-null triple and a third
                        // value of 1; a triple with third 0, or a failed response, leads to the
                        // declined dialog.
                        val state = it.data as Triple<*, *, *>?
                        if (it.isSuccess && state != null && (state.third as Int?) == 1) {
                            val unfreezeState = it.data as Triple<*, *, *>?
                            if (TextUtils.equals(unfreezeState?.second as String?, "g7")) {
                                DialogBuilders.Builder(activity).apply {
                                    setTitle(CoreResourceRefs.core_congratulations)
                                    iconResId = DrawableIds.cs_success_icon
                                    message = activity.getString(ResourceIds.cs_oc_unfreeze_success_tips)
                                    themeId = PpStyleIds.ppFlexiDialogTheme
                                    setPositiveButton(
                                        ResourceIds.cs_oc_pay_with_flexi_now,
                                        DispatchingClickListener(4, unfreezeState, activity)
                                    )
                                    neutralListener = HowToUnfreezeClickHandler(activity, 0)
                                }.show()
                            } else {
                                DialogBuilders.Builder(activity).apply {
                                    setTitle(CoreResourceRefs.core_congratulations)
                                    iconResId = DrawableIds.cs_success_icon
                                    message = activity.getString(ResourceIds.cs_cl_unfreeze_success_tips)
                                    themeId = PpStyleIds.ppFlexiCashDialogTheme
                                    setPositiveButton(ResourceIds.cs_cl_borrow_now, HowToUnfreezeClickHandler(activity, 1))
                                    neutralListener = HowToUnfreezeClickHandler(activity, 2)
                                }.show()
                            }
                        } else {
                            DialogBuilders.Builder(activity).apply {
                                setTitle(CoreResourceRefs.core_declined)
                                iconResId = DrawableIds.cs_failed_img
                                // The message is two spans separated by a blank line: the failure
                                // text at 14 dp in the normal colour, then the tips at 12 dp in
                                // the disabled colour; dp2px converts because this setFontSize
                                // overload takes pixels.
                                val tips = SpanUtils()
                                    .append(activity.getString(ResourceIds.cs_unfreeze_failed_msg))
                                    .setForegroundColor(ContextCompat.getColor(activity, ColorRes2.ppColorTextNormal))
                                    .setFontSize(DensityUtil.dp2px(14f))
                                    .append("\n\n")
                                    .append(activity.getString(ResourceIds.cs_unfreeze_failed_tips))
                                    .setForegroundColor(ContextCompat.getColor(activity, ColorRes2.ppColorTextDisable))
                                    .setFontSize(DensityUtil.dp2px(12f))
                                    .create()
                                message = tips
                                themeId = PpStyleIds.ppFlexiDialogTheme
                                // No listener is passed, so the button has no extra action of its
                                // own.
                                setPositiveButton(ResourceIds.cs_got_it, null)
                            }.show()
                        }
                        return

                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(
                            result.error, *(arrayOfNulls<Any>(0))
                        )
                        return
                    }
                }
            }
            else -> {

                when (val result = p1 as ResultState<*>) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val data2 = result.data as CommonBeanResult<*>
                        if (data2.isSuccess) {
                            val data3 = data2.data as FlexiCashBalanceData
                            // The empty-state area shows when either account has status 4; with
                            // flexi at 4 and cash at 1, the root view and only the primary item
                            // are visible.
                            var showEmpty = (data3.flexiBalanceDto?.accountStatus == 4) || (data3.cashBalanceDto?.accountStatus == 4)
                            // rootView and both item views are nullable, and each update is
                            // skipped when its view is null.
                            activity.rootView?.visibility = if (showEmpty) View.VISIBLE else View.GONE
                            activity.setEmptyStateVisible(showEmpty)
                            activity.flexiCashItemPrimary?.visibility = if (data3.flexiBalanceDto?.accountStatus == 4) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            activity.flexiCashItemSecondary?.visibility = if (data3.cashBalanceDto?.accountStatus == 4) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            // Both items get updateBalance even when hidden, and the DTO passed
                            // may be null.
                            activity.flexiCashItemPrimary?.updateBalance(data3.flexiBalanceDto)
                            activity.flexiCashItemSecondary?.updateBalance(data3.cashBalanceDto)
                        } else {

                            // A failed response hides the empty state but leaves rootView and the
                            // item views as they were.
                            activity.setEmptyStateVisible(false)
                        }
                        return

                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        // Unlike kind 0, an error here shows no toast and only hides the empty
                        // state.
                        activity.setEmptyStateVisible(false)
                        return
                    }
                }
            }
        }
    }
}
