/*
 * Forwards a settings request's result to SettingsPresenter's view, with callbackType choosing
 * which view method runs. Codes 2 and 7, and any code not listed (for example 10), hand the view
 * null instead of a result.
 */
package app.home2

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.req.ThresholdListRsp
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract

/**
 * SettingsPresenter 的回调适配器。
 */
class SettingsCallback(
    private val presenter: SettingsPresenter,
    private val callbackType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (callbackType) {
            0 -> {
                val commonResult = result as CommonResult
                (presenter.view as SettingsContract.View?)?.handleCreateOneStepPayThreshold(commonResult)
            }
            1 -> {
                val commonResult = result as CommonResult
                (presenter.view as SettingsContract.View?)?.handleLogoutRsp(commonResult)
            }
            2 -> { // 登出失败
                (presenter.view as SettingsContract.View?)?.handleLogoutRsp(null)
            }
            3 -> {
                // Unlike the other success codes, this result is cast to ThresholdListRsp rather
                // than to CommonResult.
                val rsp = result as ThresholdListRsp
                (presenter.view as SettingsContract.View?)?.handlePaymentThresholds(rsp)
            }
            4 -> {
                (presenter.view as SettingsContract.View?)?.handleOneStepPayThreshold(castResult(result))
            }
            5 -> {
                (presenter.view as SettingsContract.View?)?.handleSettingSwitchRsp(castResult(result))
            }
            6 -> {
                val commonResult = result as CommonResult
                (presenter.view as SettingsContract.View?)?.handleModifyOneStepPayThreshold(commonResult)
            }
            7 -> { // 修改失败
                (presenter.view as SettingsContract.View?)?.handleModifyOneStepPayThreshold(null)
            }
            8 -> {
                val commonResult = result as CommonResult
                (presenter.view as SettingsContract.View?)?.handleUpdateNotificationSettingsResult(commonResult)
            }
            9 -> {
                (presenter.view as SettingsContract.View?)?.handleNotificationSettings(castResult(result))
            }
            else -> { // 查询失败
                (presenter.view as SettingsContract.View?)?.handleNotificationSettings(null)
            }
        }
    }

    // 泛型结果类型由调用处的参数类型决定
    @Suppress("UNCHECKED_CAST")
    private fun <T> castResult(value: Any?): T = value as T
}
