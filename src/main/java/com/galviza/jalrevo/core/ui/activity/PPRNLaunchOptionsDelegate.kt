/*
 * Builds the launch options bundle for the React Native screen that PPRNActivity hosts. It starts
 * from the intent's parameters and adds the page name, a premium-cache flag, the native-loading
 * choice and dark mode. It also writes pageRoute and useNativeLoading back into the activity, so
 * calling it changes those activity fields.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.text.TextUtils
import app.update.LocationManager2 as StorageHolders
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.galviza.jalrevo.core.base.BaseApplication
import logging.Logger2
import app.util.AppCommonUtils
import app.util.ResultPageNames

class PPRNLaunchOptionsDelegate constructor(
    private val activity: PPRNActivity,
    rnActivity: PPRNActivity
) : DefaultReactActivityDelegate(
    rnActivity,
    "JalreVoGHApp", true
) {
    override fun getLaunchOptions(): Bundle {
        // Uses the nested "rn_key_params" bundle if present, else the intent's extras, else an
        // empty bundle.
        val rnData = activity.intent.getParcelableExtra<Bundle>("rn_key_params")
            ?: activity.intent.extras ?: Bundle()

        if (TextUtils.isEmpty(activity.pageRoute)) {
            activity.pageRoute = activity.intent.getStringExtra("rn_module_name")
        }
        // A missing or empty route is sent as "home", but activity.pageRoute itself is left as it
        // was.
        rnData.putString("pageName", if (!TextUtils.isEmpty(activity.pageRoute)) activity.pageRoute else "home")

        //JalreVoPremium页面单独处理一下
        if ("JalreVoPremium".equals(activity.pageRoute, ignoreCase = true)) {
            val cacheValue = StorageHolders.getInstance().mmkv?.decodeString(
                "jalreVoPremiumHomeInfoData_" +
                    BaseApplication.getInstance().user.memberId
            )
            // emptyPremiumData is true only when no cached string exists under the current member
            // id.
            rnData.putBoolean("emptyPremiumData", cacheValue == null)
        }

        //get loaderStrategy use native loading
        try {
            val useLoading = rnData.get("useLoading")
            // Without a useLoading key the whitelist decides, and only a true result is written
            // into the bundle. An explicit value is converted and left in place. Any exception
            // here is swallowed and leaves useNativeLoading unchanged.
            if (useLoading == null) {
                // 未传入时按白名单确定
                activity.useNativeLoading = ResultPageNames.isInWhiteList(activity.pageRoute)
                if (activity.useNativeLoading) rnData.putBoolean("useLoading", true)
            } else {
                activity.useNativeLoading = ResultPageNames.convertToBoolean(useLoading)
            }
        } catch (ignored: Exception) {
        }


        //添加深色模式参数
        rnData.putBoolean("isDarkMode", AppCommonUtils.isDarkMode())
        Logger2.log(
            "ReactNative",
            3,
            "onCreate: page1:" + activity.pageRoute +
                " appName: " + rnData.getString("appName") +
                " useNativeLoading:" + rnData["useLoading"]
        )
        return rnData
    }
}
