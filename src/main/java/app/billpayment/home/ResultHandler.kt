/*
 * Consumes ResultState values for several unrelated requests and picks the reaction by kind. Every
 * kind ignores LoadingState and shows a long toast for ErrorResult. Kinds 0, 1 and 2, and any kind
 * not listed, only cast the success payload to CommonResult. Kind 3 stores the returned member
 * info and posts an event, and kind 4 caches a USSD bank list in shared preferences.
 */
package app.billpayment.home

import app.event.EventPoster
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class ResultHandler(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        // The cast is the only effect here. It throws ClassCastException if the
                        // payload is another type, and the value is otherwise discarded.
                        state.data as CommonResult
                    }
                }
            }

            1 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        state.data as CommonResult
                    }
                }
            }

            2 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        state.data as CommonResult
                    }
                }
            }

            3 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        // A null payload or null data yields null and skips the save. Non-null
                        // data of another type throws ClassCastException.
                        val memberInfo = (state.data as CommonBeanResult<*>?)?.data as MemberInfo?
                        if (memberInfo != null) {
                            val userSourceDataSource = BaseApplication.get().getUserDataSource()
                            // Saving is skipped if no user data source is available.
                            userSourceDataSource?.saveMeberInfo(memberInfo, false)
                            // Event code 4 goes to the default EventBus only after the save call,
                            // and only when member info was present.
                            EventPoster.post(4, EventBus.getDefault())
                        }
                    }
                }
            }

            4 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        val response = state.data as CommonListResultV2<*>
                        // Only a successful, non-empty list is cached. An empty or missing list
                        // leaves any earlier cache and timestamp in place.
                        if (response.isSuccess()) {
                            response.data?.takeIf { it.isNotEmpty() }?.let {
                                val currentTime = System.currentTimeMillis()
                                // The timestamp, in epoch milliseconds, is written just before the
                                // list, so the two keys describe the same fetch.
                                SPUtils.get().put(
                                    "no_net_ussd_bank_list_timestamp",
                                    currentTime
                                )
                                // The list is stored as JSON produced by the Gson instance from
                                // HandlerWrapper.
                                SPUtils.get().put(
                                    "no_net_ussd_bank_list",
                                    (HandlerWrapper.getInstance().target as Gson).toJson(it)
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {}
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        // Like kind 0, any kind not listed only checks the payload type on
                        // success.
                        state.data as CommonResult
                    }
                }
            }
        }
    }
}
