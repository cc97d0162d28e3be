/*
 * Observes three kinds of request results for the add-scheduled-top-up screen and applies them to
 * the fragment, choosing the handling by kind. Kind 0 takes a phone-operator lookup and selects
 * the matching biller, kind 1 takes recommended phones and fills the recommendation list, and any
 * other kind takes amount items and sets the default date mode and index. Loading states are
 * ignored in every kind. The value is cast without checking, so passing the wrong result type
 * throws ClassCastException.
 */
package airtime.topup

import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendResp
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.custom_view.utils.getDayIndexOfMonth
import com.galviza.jalrevo.custom_view.utils.getDayIndexOfWeek
import com.galviza.jalrevo.util.ToastUtils
import app.view.gone
import app.view.visible

class ScheduleTopUpDataObserver(
    val fragment: ScheduleTopUpAddTaskFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ResultState<QueryMobileWalletTypeByPhoneRsp>
                when (result) {
                    is SuccessResult -> {
                        if (result.data.isSuccess) {
                            fragment.selectBillerByName(result.data.operatorName)
                        } else {
                            // An unsuccessful lookup selects by an empty name rather than leaving
                            // the previous selection.
                            fragment.selectBillerByName("")
                        }
                    }

                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }

                    is LoadingState -> {}
                }
            }

            1 -> {
                val result = value as ResultState<CommonBeanResult<*>>
                when (result) {
                    is SuccessResult -> {
                        val rsp = result.data
                        if (rsp.isSuccess) {
                            // A null payload leaves the content layout as it was.
                            val rspData = rsp.data as ScheduleTopUpRecommendResp?
                            if (rspData != null) {
                                // An empty or null phone list hides the section instead of showing
                                // an empty list.
                                if (!rspData.phones.isNullOrEmpty()) {
                                    fragment.binding?.contentLayout?.visible()
                                    fragment.recommendAdapter.setList(rspData.phones)
                                } else {
                                    fragment.binding?.contentLayout?.gone()
                                }
                            }
                        }
                    }

                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }

                    is LoadingState -> {}
                }
            }

            else -> {
                val result = value as ResultState<CommonBeanResult<*>>
                when (result) {
                    is SuccessResult -> {
                        if (result.data.isSuccess) {
                            fragment.binding?.group?.visible()
                            // Stored on the fragment first so the date checks and later screen
                            // logic read the same response.
                            fragment.amountItemRsp = result.data.data as ScheduleTopUpAmountItemRsp?
                            if (!fragment.amountItemRsp?.week.isNullOrEmpty()) {
                                fragment.mDateMode = 1
                                fragment.mDateIndex = System.currentTimeMillis().getDayIndexOfWeek()
                            } else if (!(result.data.data as ScheduleTopUpAmountItemRsp?)?.month.isNullOrEmpty()) {
                                fragment.mDateMode = 2
                                fragment.mDateIndex = System.currentTimeMillis().getDayIndexOfMonth()
                            } else {
                                fragment.mDateMode = 1
                                fragment.mDateIndex = System.currentTimeMillis().getDayIndexOfWeek()
                            }
                        } else {
                            // mDateMode and mDateIndex keep their previous values when the group is
                            // hidden.
                            fragment.binding?.group?.gone()
                        }
                    }

                    is ErrorResult -> {
                        // Errors hide the group without a toast, unlike kinds 0 and 1.
                        fragment.binding?.group?.gone()
                    }

                    is LoadingState -> {}
                }
            }
        }
    }
}
