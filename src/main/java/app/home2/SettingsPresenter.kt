package app.home2

import app.common.prefs.AppUtils2
import app.sendmoney.bankaccount.SwitchFunction
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract

/**
 * Each request pairs a request object with SettingsCallback and SwitchFunction numbers; keep them
 * distinct per method, since the number is all that tells these handlers apart.
 */
class SettingsPresenter : BasePresenter<SettingsContract.View>(), SettingsContract.Presenter {
    override fun createOneStepPayThreshold(req: ThresholdReq) {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            CreateOneStepPayThreshold(req),
            SettingsCallback(this, 0),
            SwitchFunction(10),
            false,
            true
        )
    }

    /**
     * Logout uses two SettingsCallback numbers (1 and 2) where most methods pair one
     * SettingsCallback with a SwitchFunction.
     */
    override fun logout() {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            Logout(),
            SettingsCallback(this, 1),
            SettingsCallback(this, 2),
            false,
            true
        )
    }

    override fun modifyOneStepPayThreshold(req: ThresholdReq) {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            SetOneStepPayThreshold(req),
            SettingsCallback(this, 6),
            SettingsCallback(this, 7),
            false,
            true
        )
    }

    /**
     * This query and querySettingSwitch pass false as the last argument, unlike every other
     * request here.
     */
    override fun queryNotificationSetting() {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            QueryNotificationSetting(),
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
            QueryOneStepPayThreshold(),
            SettingsCallback(this, 4),
            SwitchFunction(9),
            false,
            true
        )
    }

    override fun queryPaymentThresholds() {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            QueryOneStepPaymentThresholds(),
            SettingsCallback(this, 3),
            SwitchFunction(8),
            false,
            true
        )
    }

    override fun querySettingSwitch() {
        common.AppUtils2.launchSuspendRequest(
            this,
            view,
            QuerySettingSwitch(),
            SettingsCallback(this, 5),
            SwitchFunction(11),
            false,
            false
        )
    }

    /**
     * The only request passing true as the sixth argument; settings may be null and is forwarded
     * as is.
     */
    override fun updateNotificationSetting(settings: NotificationSettings?) {
        common.AppUtils2.launchSuspendRequest(
            this, view,
            UpdateNotificationSetting(settings),
            SettingsCallback(this, 8),
            SwitchFunction(12),
            true,
            true
        )
    }
}
