package app.callback

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.resp.CLCalcReturnSendCouponResp
import com.galviza.jalrevo.credit.ui.fragment.OcHomeFinanceFragment
import com.galviza.jalrevo.util.ToastUtils
import app.config.LoanConfigParser
import com.galviza.jalrevo.credit.bean.KingKongContentInfo
import logging.Logger2

/**
 * Mode 0 handles the loan config result. Every other mode treats success as a
 * CLCalcReturnSendCouponResp and only logs it. Loading states are ignored in both.
 */
class HomeFinanceResultHandler(val fragment: OcHomeFinanceFragment, val mode: Int) : Function1<ResultState<Any>,
        Unit> {

    override fun invoke(result: ResultState<Any>) {
        when (mode) {
            0 -> {
                when (result) {
                    is LoadingState -> {
                        // nothing to do while loading
                    }

                    is SuccessResult -> {
                        // Both casts are unchecked, and a null map is still handed to parseConfigs.
                        // The config is parsed even when the view is gone; its views are refreshed
                        // only while binding exists.
                        val commonBeanResult = result.data as CommonBeanResult<*>
                        val mapObj = commonBeanResult.data as Map<String, String>?
                        LoanConfigParser.getInstance().parseConfigs(mapObj)
                        fragment.binding?.let {
                            // The views the parsed config feeds, as handleLoanHomeData fills them.
                            it.viewKingKongContentInfo.setInfoList(LoanConfigParser.getInstance().activityConfigs as List<KingKongContentInfo>?)
                            it.viewLoanHomeBottomInfo.bind(LoanConfigParser.getInstance().bottomInfo, null, null)
                        }
                    }

                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            else -> {
                when (result) {
                    is LoadingState -> {
                        // nothing to do while loading
                    }

                    is SuccessResult -> {
                        val calcReturnSendCouponResult =
                            result.data as CLCalcReturnSendCouponResp
                        // Success in this mode changes nothing on screen; the response is only
                        // logged.
                        Logger2.log(
                            fragment.TAG, 3,
                            "calcReturnSendCouponResult = " + calcReturnSendCouponResult
                        )
                    }

                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
        }
    }
}
