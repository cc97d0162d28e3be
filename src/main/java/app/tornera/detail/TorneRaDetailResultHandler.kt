/*
 * Turns each request state on the minor account detail screen into UI changes, and the action code
 * given to the constructor picks which response type is expected and how it is shown. Every branch
 * shows the loading dialog on LoadingState and hides it on success or error. Branch 0 fills the
 * header and wires the extend, revoke and customer service views to TorneRaDetailClickListener2
 * with codes 0, 1 and 2. Branch 2 and the else branch open TorneRaResultNavigator on success,
 * while branches 3 and 4 pass a non-empty returned string to the activity's startFaceScan. From
 * branch 2 on, failure text from the response or the error is toasted only when it is non-empty.
 */
package app.tornera.detail

import android.text.TextUtils
import android.view.View
import app.resources12.ColorIds
import app.resources12.StringResources
import app.util.CommonUtils
import app.view.showContextToast
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.bill.TransHistoryRspV2
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.main.export.bean.rsp.TorneRaBean
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

// Handles the result states of the minor account detail requests; [action] selects the request.
class TorneRaDetailResultHandler(
    private val baseView: TorneRaDetailActivity,
    private val activity: TorneRaDetailActivity,
    private val action: Int
) : (Any) -> Unit {
    /**
     * The state is cast to ResultState without a check, so passing any other type throws
     * ClassCastException. baseView drives only the loading dialog; activity owns the views, the
     * adapter and the navigation.
     */
    override fun invoke(state: Any) {
        val activity = activity
        val baseView = baseView
        // Codes 0 to 4 each have their own branch, and every other value falls to the else branch,
        // which reads the response as a Long result.
        when (action) {
            0 -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> baseView.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        // The cast is unchecked, so the producer for code 0 must emit a
                        // CommonBeanResult of TorneRaBean.
                        val t = result.data as CommonBeanResult<TorneRaBean?>
                        // The pull-to-refresh spinner is stopped whether or not the response
                        // reports success, and the error branch does the same.
                        activity.binding.refreshLayout.isRefreshing = false
                        // An unsuccessful response changes nothing else and shows no message.
                        if (t.isSuccess) {
                            // With null data the header keeps its old values and no click
                            // listeners are attached.
                            t.data?.let {
                                activity.binding.layoutTop.ivAvatar.visibility = View.VISIBLE
                                CommonUtils.loadAvatar(activity.binding.layoutTop.ivAvatar, it.teenMemberHeadPoint)
                                activity.binding.layoutTop.tvName.text = it.teenMemberFullName
                                activity.binding.layoutTop.tvAccountNo.text = it.teenPhone
                                activity.binding.layoutTop.tvValidUntil.apply {
                                    visibility = View.VISIBLE
                                    activity.binding.layoutTop.tvRecharge.visibility = View.GONE
                                    // expireTime is read as epoch milliseconds and printed as
                                    // day/month/four-digit year with the English locale, then
                                    // inserted into the valid-until text.
                                    text = activity.getString(
                                        StringResources.main_valid_until_remark,
                                        TimeUtils.millis2String(it.expireTime, SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH))
                                    )
                                    setTextColor(activity.resources.getColor(ColorIds.main_color_858a8f))
                                }
                                activity.binding.layoutTop.ivArrow.visibility = View.GONE
                                // Only the extend button depends on showSwitch, and revoke is
                                // always left as it is.
                                activity.binding.btnExtend.visibility = if (it.showSwitch) View.VISIBLE else View.GONE
                                // Code 0 first asks for confirmation and runs the extend action
                                // only from the dialog's positive button. Each successful load
                                // makes new listener instances, which replace the earlier ones.
                                activity.binding.btnExtend.setOnClickListener(
                                    TorneRaDetailClickListener2(
                                        activity,
                                        0
                                    )
                                )
                                activity.binding.btnRevoke.setOnClickListener(
                                    TorneRaDetailClickListener2(
                                        activity,
                                        1
                                    )
                                )
                                // Code 2 falls to the listener's else case, so this view opens the
                                // personal transfer route with the activity's accountId.
                                activity.binding.cvCustomerService.setOnClickListener(
                                    TorneRaDetailClickListener2(
                                        activity,
                                        2
                                    )
                                )
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Unlike the later branches, an error here shows no toast.
                        baseView.showLoadingDialog(false, true)
                        activity.binding.refreshLayout.isRefreshing = false
                    }
                }
            }
            1 -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> baseView.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        // The history response is cast without a check to TransHistoryRspV2.
                        val t = result.data as TransHistoryRspV2
                        if (t.isSuccess) {
                            // A null data object, a null list or an empty list all hide the list
                            // and show the no-data text.
                            if (t.data?.list.isNullOrEmpty()) {
                                activity.binding.rvTxHistory.visibility = View.GONE
                                activity.binding.tvNoData.visibility = View.VISIBLE
                            } else {
                                // The adapter's content is replaced by the returned list, and the
                                // visibility of the list and of the no-data text is not changed
                                // here.
                                activity.mCashBoxTransactionAdapter.setList(t.data.list)
                            }
                        }
                    }
                    is ErrorResult -> {
                        // An error leaves the current history untouched and shows no message.
                        baseView.showLoadingDialog(false, true)
                    }
                }
            }
            2 -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> baseView.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        // On success the result screen opens with detail type 0, the revoke
                        // success title and an empty description.
                        val t = result.data as CommonBooleanResult
                        if (t.isSuccess) {
                            TorneRaResultNavigator.startAct(
                                activity,
                                0,
                                activity.getString(StringResources.main_revoke_success),
                                ""
                            )
                        } else if (!TextUtils.isEmpty(t.getRespMsg())) {
                            // A failed response with an empty message is silent, because the toast
                            // needs non-empty text.
                            activity.showContextToast(t.getRespMsg())
                        }
                    }
                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        // TextUtils.isEmpty is true for both null and "", so an error without text
                        // only closes the loading dialog.
                        result.error.let {
                            if (!TextUtils.isEmpty(it)) {
                                activity.showContextToast(it)
                            }
                        }
                    }
                }
            }
            3 -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> baseView.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        val t = result.data as CommonStringResult
                        if (t.isSuccess) {
                            // Even when isSuccess is true, a null or empty string is dropped and
                            // no face scan starts.
                            t.data?.takeIf { it.isNotEmpty() }?.let {
                                activity.startFaceScan(
                                    1,
                                    it
                                )
                            }
                        } else if (!TextUtils.isEmpty(t.getRespMsg())) {
                            // The same rule as in branch 2 applies: a failure is shown only
                            // through a non-empty response message.
                            activity.showContextToast(t.getRespMsg())
                        }
                    }
                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        result.error.let {
                            if (!TextUtils.isEmpty(it)) {
                                activity.showContextToast(it)
                            }
                        }
                    }
                }
            }
            4 -> {
                when (val result = state as ResultState<*>) {
                    is LoadingState -> baseView.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        val t = result.data as CommonStringResult
                        if (t.isSuccess) {
                            // This mirrors branch 3, except that startFaceScan receives 0 as its
                            // first argument instead of 1.
                            t.data?.takeIf { it.isNotEmpty() }?.let {
                                activity.startFaceScan(
                                    0,
                                    it
                                )
                            }
                        } else if (!TextUtils.isEmpty(t.getRespMsg())) {
                            activity.showContextToast(t.getRespMsg())
                        }
                    }
                    is ErrorResult -> {
                        baseView.showLoadingDialog(false, true)
                        result.error.let {
                            if (!TextUtils.isEmpty(it)) {
                                activity.showContextToast(it)
                            }
                        }
                    }
                }
            }
            else -> {
                // This branch covers code 5 and every other value not matched above.
                when (val result = state as ResultState<*>) {
                    is LoadingState -> baseView.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        baseView.showLoadingDialog(false, true)
                        // The data is read as epoch milliseconds of the new expiry and is passed
                        // straight to millis2String without a null check.
                        val t = result.data as CommonBeanResult<Long>
                        if (t.isSuccess) {
                            // Detail type 1 marks the extend outcome; the description reuses the
                            // valid-until text with the same dd/MM/yyyy English format as the
                            // header.
                            TorneRaResultNavigator.startAct(
                                activity,
                                1,
                                activity.getString(StringResources.main_extend_success),
                                activity.getString(
                                    StringResources.main_valid_until_remark,
                                    TimeUtils.millis2String(
                                        t.data,
                                        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                                    )
                                )
                            )
                        } else if (!TextUtils.isEmpty(t.getRespMsg())) {
                            activity.showContextToast(t.getRespMsg())
                        }
                    }
                    is ErrorResult -> {
                        // As in branches 2 to 4, the dialog is closed before any toast, and an
                        // empty error string shows nothing.
                        baseView.showLoadingDialog(false, true)
                        result.error.let {
                            if (!TextUtils.isEmpty(it)) {
                                activity.showContextToast(it)
                            }
                        }
                    }
                }
            }
        }
    }

}
