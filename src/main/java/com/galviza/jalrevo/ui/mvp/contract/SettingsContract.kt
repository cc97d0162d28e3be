package com.galviza.jalrevo.ui.mvp.contract

import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.account.bean.rsp.SettingSwitchRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.req.ThresholdListRsp
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.main.export.bean.req.ThresholdRsp

/**
 * Settings screens share one presenter. Each screen overrides the View results it shows; a result
 * that reaches a screen which does not show it is dropped there.
 */
interface SettingsContract {
    interface View : IBaseView {
        fun handleLogoutRsp(rsp: CommonResult?) {}
        fun handlePaymentThresholds(response: ThresholdListRsp) {}
        fun handleCreateOneStepPayThreshold(commonResult: CommonResult) {}
        fun handleOneStepPayThreshold(thresholdRsp: CommonBeanResult<ThresholdRsp>) {}
        fun handleModifyOneStepPayThreshold(rsp: CommonResult?) {}
        fun handleSettingSwitchRsp(rsp: CommonBeanResult<SettingSwitchRsp>) {}
        fun handleNotificationSettings(result: CommonBeanResult<NotificationSettings>?) {}
        fun handleUpdateNotificationSettingsResult(result: CommonResult?) {}
    }

    interface Presenter : IBasePresenter<View> {
        fun createOneStepPayThreshold(req: ThresholdReq)
        fun logout()
        fun modifyOneStepPayThreshold(req: ThresholdReq)
        fun queryNotificationSetting()
        fun queryOneStepPayThreshold()
        fun queryPaymentThresholds()
        fun querySettingSwitch()
        fun updateNotificationSetting(settings: NotificationSettings?)
    }
}
