/*
 * Settings presenter in which every operation launches one suspend request through the shared
 * launcher. Each call passes the presenter and its view, a package-level request function, a
 * SettingsCallback for success with its own number, and an error handler. The error handler is
 * either another numbered SettingsCallback or a SwitchFunction with its own number. Only the
 * notification update passes true as the first trailing boolean, and only the notification query
 * and switch query pass false as the second.
 */
package app.home2

import app.common.prefs.AppUtils2
import app.sendmoney.bankaccount.SwitchFunction
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract

class SettingsPresenter : BasePresenter<SettingsContract.View>(), SettingsContract.Presenter {
    /**
     * The error lambda builds SwitchFunction(10) only when a failure message arrives and hands it
     * that message.
     */
    override fun createOneStepPayThreshold(req: ThresholdReq) {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            { app.home2.createOneStepPayThreshold(req) },
            SettingsCallback(this, 0),
            { msg: String? -> SwitchFunction(10).invoke(msg) },
            false,
            true
        )
    }

    /**
     * Logout sends both outcomes to SettingsCallback, with numbers 1 and 2, instead of using a
     * SwitchFunction for errors.
     */
    override fun logout() {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            { app.home2.logout() },
            SettingsCallback(this, 1),
            SettingsCallback(this, 2),
            false,
            true
        )
    }

    /**
     * Modifying the threshold uses SettingsCallback numbers 6 and 7 for success and failure,
     * unlike creation, which fails through SwitchFunction(10).
     */
    override fun modifyOneStepPayThreshold(req: ThresholdReq) {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            { app.home2.setOneStepPayThreshold(req) },
            SettingsCallback(this, 6),
            SettingsCallback(this, 7),
            false,
            true
        )
    }

    /**
     * Notification query outcomes go to SettingsCallback numbers 9 and 10.
     */
    override fun queryNotificationSetting() {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            { app.home2.queryNotificationSetting() },
            SettingsCallback(this, 9),
            SettingsCallback(this, 10),
            false,
            false
        )
    }

    override fun queryOneStepPayThreshold() {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { app.home2.queryOneStepPayThreshold() },
            SettingsCallback(this, 4),
            { msg: String? -> SwitchFunction(9).invoke(msg) },
            false,
            true
        )
    }

    override fun queryPaymentThresholds() {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { app.home2.queryOneStepPaymentThresholds() },
            SettingsCallback(this, 3),
            { msg: String? -> SwitchFunction(8).invoke(msg) },
            false,
            true
        )
    }

    override fun querySettingSwitch() {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            { app.home2.querySettingSwitch() },
            SettingsCallback(this, 5),
            { msg: String? -> SwitchFunction(11).invoke(msg) },
            false,
            false
        )
    }

    /**
     * settings may be null and is passed unchanged to the request function.
     */
    override fun updateNotificationSetting(settings: NotificationSettings?) {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            { app.home2.updateNotificationSetting(settings) },
            SettingsCallback(this, 8),
            { msg: String? -> SwitchFunction(12).invoke(msg) },
            true,
            true
        )
    }
}
