/*
 * Runnable that carries out one of several unrelated startup and session jobs, picked by the task
 * id fixed at construction, so each scheduled job is its own instance. Id 1 registers or updates
 * the device's push and attribution identifiers with the server, and ids 10 to 14 hand off to
 * checks in the startup performance tracker. Any id with no matching case posts MessageEvent 4
 * when a logged-in user exists.
 */
package app.util;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.jalrevo.lib.apm.startup.AppStartupPerfTracker;
import com.growingio.android.sdk.track.providers.UserInfoProvider;
import com.galviza.adsdk.AdManager;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.device.UpdatePushClientIdReq;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.PayApiService;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import logging.Logger2;
import app.bridge.NetworkClients;
import app.common.prefs.AppUtils2;
import app.dom.ApiResponseCallback;
import app.update.LocationManager2;

/**
 * One Runnable for many unrelated jobs, chosen by taskId. Ids 0, 1, 2 and 9 have fixed actions,
 * and any other id reloads the logged-in user.
 */
public final class StartupTask implements Runnable {
    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                AdManager.clearAdData();
                return;
            case 1:
                // An empty token picks saveDeviceInfo further down and a non-empty one picks
                // updatePushClientId; both send this same request.
                String token = BaseApplication.get().getToken();
                UpdatePushClientIdReq req = new UpdatePushClientIdReq();
                req.fcmToken = LocationManager2.getInstance().getFcmToken();
                req.gaId = LocationManager2.getInstance().getGoogleAdId();
                req.rnVer = BaseApplication.get().getCodePushData();
                req.appsflyerID = AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.get());
                req.appInstanceId = AppUtils2.getStringPref("firebase_sp_firebase_analytics_instance_id");
                req.faceGuardToken = AppUtils2.getStringPref("face_guard_device_token");
                try {
                    CommonResult result;
                    if (TextUtils.isEmpty(token)) {
                        // blockingSingle makes the calling thread wait for the network round trip
                        // before the result is checked.
                        result = (NetworkClients.instance.apiService).saveDeviceInfo(req).blockingSingle();
                    } else {
                        result = (NetworkClients.instance.apiService).updatePushClientId(req).blockingSingle();
                    }

                    // A response that arrives but is unsuccessful is only logged with its code.
                    // Network or parse exceptions are swallowed by the catch below, so this job
                    // neither retries nor throws.
                    if (!result.isSuccess()) {
                        Logger2.e("SomeUtil", "saveDeviceInfo failed: " + result.getRespCode());
                    }
                } catch (Exception ignored) {

                }
                return;
            case 2:
                // Opens the permission policy page with the title and agree button shown and the
                // back button hidden, as the query flags state.
                AppCommonUtils.openUrl("/h5/policy/ng/permission?showTitle=true&showAgree=true&hiddenBack=true");

                return;
            case 9:
                // Clears the tracker's login user id by passing null.
                UserInfoProvider.get().setLoginUserId(null);
                return;
            case 10:
                AppStartupPerfTracker.INSTANCE.handleFirebaseReady();
                return;
            case 11:
                AppStartupPerfTracker.INSTANCE.postReportOnIdleBody();
                return;
            case 12:
                AppStartupPerfTracker.INSTANCE.checkFirebaseWaitTimeout();
                return;
            case 13:
                AppStartupPerfTracker.INSTANCE.checkFullStartupTimeout();
                return;
            case 14:
                AppStartupPerfTracker.INSTANCE.checkSplashCreateResumeTimeout();
                return;
            default:
                try {
                    // Posts MessageEvent 4 only when the login flag is set and the data source
                    // also returns a user. Anything thrown is passed to
                    // ApiResponseCallback.wrapException instead of escaping run.
                    if (BaseApplication.hasLogin()) {
                        User user = BaseApplication.get().getUserDataSource().getUser();
                        if (user != null) {
                            EventBus.getDefault().post(new MessageEvent(4));
                        }
                    }

                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    ApiResponseCallback.wrapException(e);
                }

        }
    }

}
