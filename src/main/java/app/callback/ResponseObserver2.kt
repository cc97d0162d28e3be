package app.callback

import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.ui.fragment.verify.CheckPostPayOtpFragment
import com.galviza.jalrevo.credit.bean.resp.OcRewardListResp
import com.galviza.jalrevo.credit.bean.resp.OcWithdrawListResp
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithRewardsListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithdrawListFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Observer of one request made by the screen in [target]; [kind] picks its handler, or
 * [callback] receives (error, response) where error is null on success.
 */
class ResponseObserver2 private constructor(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    private val callback: ((String?, Any?) -> Unit)?
) : BaseObserver<Any?>() {

    constructor(target: Any?, kind: Int) : this(target, kind, null)

    constructor(target: Any?, callback: (String?, Any?) -> Unit) : this(target, -1, callback)

    /**
     * The subscription ends with the screen that made the request.
     */
    override fun onSubscribe(d: Disposable) {
        when (val owner = target) {
            is BaseActivity -> owner.addSubscription(d)
            is BaseFragment -> owner.addSubscription(d)
        }
    }

    /**
     * A response whose respCode is not a success is handled as a failure with its message.
     */
    override fun onSuccess(data: Any?) {
        val result = data as CommonResult?
        if (result == null || !result.isSuccess) {
            onFailure(result?.respMsg)
            return
        }
        callback?.let {
            it(null, data)
            return
        }
        when (kind) {
            // The camera info is only reported; the face scan does not wait for it.
            2 -> Logger2.log("LoanCreditFaceRecFragment", 3, "uploadCameraInfo >>> success")
            7 -> {
                val fragment = target as OcReferEarnWithRewardsListFragment
                fragment.swipeRecyclerView?.setRefreshing(false)
                fragment.mAdapter.setData((data as OcRewardListResp).data)
            }
            8 -> {
                val fragment = target as OcReferEarnWithdrawListFragment
                fragment.swipeRecyclerView?.setRefreshing(false)
                fragment.mAdapter.setData((data as OcWithdrawListResp).data)
            }
            // The code is on its way, so the resend button counts down.
            24 -> {
                val fragment = target as CheckPostPayOtpFragment
                fragment.showLoadingDialog(false)
                fragment.setSendCountdown(false)
            }
            else -> throw IllegalStateException("ResponseObserver2: no result handler for kind $kind")
        }
    }

    override fun onFailure(message: String?) {
        callback?.let {
            it(message ?: "", null)
            return
        }
        when (kind) {
            2 -> Logger2.log("LoanCreditFaceRecFragment", 3, "uploadCameraInfo >>> failed $message")
            7 -> {
                (target as OcReferEarnWithRewardsListFragment).swipeRecyclerView?.setRefreshing(false)
                ToastUtils.showShort(message)
            }
            8 -> {
                (target as OcReferEarnWithdrawListFragment).swipeRecyclerView?.setRefreshing(false)
                ToastUtils.showShort(message)
            }
            // The send button is enabled again so the user can retry.
            24 -> {
                val fragment = target as CheckPostPayOtpFragment
                fragment.showLoadingDialog(false)
                fragment.setSendCountdown(true)
                ToastUtils.showShort(message)
            }
            else -> throw IllegalStateException("ResponseObserver2: no failure handler for kind $kind")
        }
    }
}
