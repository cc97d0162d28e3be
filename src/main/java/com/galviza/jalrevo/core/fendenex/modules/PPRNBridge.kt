/*
 * Exposes a React Native native module that lets JS pages read app, user and device data, show
 * native toasts, pickers, dialogs and a loading spinner, open native pages by route, post EventBus
 * events and report JS errors to Crashlytics. Most UI entry points are called on the bridge thread
 * and post to the current Activity's UI thread, where a matching "Now" method does the work; some
 * of these are public or static so other posted steps can call them directly. Results go back
 * through a Promise or Callback. JSON strings from JS are parsed by getMap, and ReadableMaps are
 * copied into Intent or Postcard extras: booleans stay boolean, numbers become long and everything
 * else becomes a string. navigateToPageForResult stores its request code and callbacks in fields
 * on this instance, and the listener registered in init is built with that instance.
 */
package com.galviza.jalrevo.core.fendenex.modules

import errors.JsErrorException
import app.bill.BillDetailHelper
import app.common.view.TypedDelegate
import app.dialog3.DialogBuilders
import app.drawee.AppUtils2
import app.util.CommonDialogHelper
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalrevo.lib.bridge.AgreementNavigator
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.State
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.core.ui.activity.PPRNActivity
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils
import com.galviza.jalrevo.util.ToastUtils
import app.event.EventPoster
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import picker.DatePickerBuilder
import fendenex.ActivityResultListener
import fendenex.FinishActivityCoroutine
import fendenex.PPRNActivityCoroutine
import fendenex.StatePromiseAreaListener
import fendenex.StringPromiseAreaListener
import app.share.ShareUtils

/**
 * The module JS reaches under the name getName returns. The ReactApplicationContext supplies
 * currentActivity for UI work and also starts activities that need no Activity.
 */
class PPRNBridge constructor(val context: ReactApplicationContext) :
    ReactContextBaseJavaModule() {
    /**
     * Static helpers that read no bridge fields, so posted steps can call them without a bridge
     * instance, plus TAG and the constants used by the routing checks and getAppEnv.
     */
    companion object {
        private const val TAG = "PPRNBridge"

        /**
         * Shows the flexi-cash loading dialog with [msg] on the RN page; reads no bridge state, so
         * the posted step (app.bridge.ActionRunnable 1) calls it too.
         */
        @JvmStatic
        fun showFlexiCashLoadingNow(activity: Activity, msg: String?) {
            // The cast throws for any other Activity type. The only caller in this module posts
            // this call through `as? PPRNActivity`, so from there it runs only on a PPRNActivity.
            val pprnActivity = activity as PPRNActivity
            // Any earlier dialog is closed before the new one is built. Storing the new one
            // afterwards keeps at most one tracked dialog, which dismissLoadingDialog can close
            // later.
            pprnActivity.dismissLoadingDialog()
            val builder = LoadingDialogBuilder(pprnActivity)
            builder.message = msg
            val dialog = builder.build()
            dialog.show()
            pprnActivity.loadingDialog = dialog
        }

        /**
         * Opens the messaging app on [smsNo] with [smsBody] filled in; reads no bridge state, so
         * the posted SMS step (app.camera.DispatchRunnable 14) calls it too.
         */
        @JvmStatic
        fun sendSmsNow(smsNo: String, smsBody: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            // The number is placed into the smsto URI as given. callPhone, by contrast, escapes
            // its number with Uri.encode.
            intent.data = Uri.parse("smsto:$smsNo")
            intent.putExtra("sms_body", smsBody)
            ActivityUtils.startActivity(intent)
        }

        /**
         * The positive button of the dialog navigateToPpDialog shows (fendenex.BridgeClickListener 0):
         * opens the link [holder] carries.
         */
        @JvmStatic
        fun onPrimaryClick(holder: kotlin.jvm.internal.Ref.ObjectRef<*>, bridge: PPRNBridge, view: View) {
            // element is read when the button is clicked, so the link in the holder at that moment
            // is the one opened.
            bridge.openDialogLink(holder.element as String?)
        }

        /**
         * The negative button of the dialog navigateToPpDialog shows (fendenex.BridgeClickListener 1):
         * opens the link [holder] carries.
         */
        @JvmStatic
        fun onSecondaryClick(holder: kotlin.jvm.internal.Ref.ObjectRef<*>, bridge: PPRNBridge, view: View) {
            bridge.openDialogLink(holder.element as String?)
        }

        /**
         * The date picker's pick (fendenex.LongPromiseFunction 0): resolves [promise] with the picked
         * time in epoch milliseconds as text; [endTime] is not part of the answer.
         */
        @JvmStatic
        fun resolveDatePickerResult(promise: Promise, time: Long, endTime: Long?): Any {
            // The time is sent as text, not a number, so JS gets a string such as "1700000000000".
            // Returning Unit satisfies the Any return type of the function this implements.
            promise.resolve(time.toString())
            return Unit
        }

        /**
         * The by-mode date picker's pick (fendenex.LongPromiseFunction 1): resolves [promise] with the
         * picked time in epoch milliseconds as text; [endTime] is not part of the answer.
         */
        @JvmStatic
        fun resolveDatePickerByModeResult(promise: Promise, time: Long, endTime: Long?): Any {
            // Same resolution as the plain picker; the two are kept apart only because each is
            // registered as its own function.
            promise.resolve(time.toString())
            return Unit
        }
        /**
         * shouldOpenMobileInstallmentStandalone matches these exactly against the "tab" and
         * "action" params.
         */
        private const val TAB_FINANCE = "finance"
        private const val ACTION_MOBILE_INSTALLMENT_TAB = "mobileInstallmentTab"

        /**
         * Environment codes for getAppEnv, which in this module only ever returns APP_ENV_RELEASE
         * (3).
         */
        private const val APP_ENV_DEV = 0
        private const val APP_ENV_TEST = 1
        private const val APP_ENV_PREM = 2
        private const val APP_ENV_RELEASE = 3
        private const val APP_ENV_PRE_RELEASE = 4
    }

    /**
     * The request code used by postcard.navigation. It starts at 1 and is kept between calls, so a
     * call that passes a null requestCode reuses the last code set.
     */
    var REQUEST_CODE = 1
    /**
     * Set by navigateToPageForResult. Each call overwrites both callbacks, so only the latest pair
     * is held, and a call that returns early for an empty page name leaves the older pair in
     * place.
     */
    var mCancelCallback: Callback? = null
    var mDoneCallback: Callback? = null

    private var mContext: Context? = null


    /**
     * Built with this bridge so it can reach the fields above when the host reports activity
     * results.
     */
    private val mActivityEventListener: ActivityEventListener =
        ActivityResultListener(this)

    init {
        // If registration throws, the error is swallowed and the module still loads, but the
        // listener receives no activity events.
        try {
            context.addActivityEventListener(mActivityEventListener)
        } catch (e: Exception) {
        }
    }

    /**
     * JS looks the module up by this exact name.
     */
    override fun getName(): String = "PPRNBridge"


    /**
     * Blocking synchronous methods run on the JS thread and return their value directly rather
     * than through a Promise, so they must stay fast.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getAppEnv(): Int {
        return APP_ENV_RELEASE
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getHttpHeaderInfo(info: String?): String {
        // Passes null as the first argument and forwards the caller's info string unchanged.
        return CommonUtils.buildHttpHeaderInfo(null, info)
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getUserInfo(): String {
        // isPalmForceUser is always written as false. With no logged-in user, the JSON holds only
        // that key. org.json's put with a null value removes the key, so any null user field is
        // left out instead of sent as null.
        val userObj = JSONObject()
        try {
            userObj.put("isPalmForceUser", false)
            val user = BaseApplication.getInstance().user
            if (user != null) {
                userObj.put("memberId", user.memberId)
                userObj.put("firstName", user.firstName)
                userObj.put("middleName", user.middleName)
                userObj.put("lastName", user.lastName)
                userObj.put("nickName", user.nickName)
                userObj.put("fullName", user.fullName)
                userObj.put("avatar", user.avatar)
                userObj.put("email", user.email)
                userObj.put("birthday", user.birthday)
                userObj.put("phoneNumber", user.phoneNumber)
                userObj.put("mobileMoneyAccountTier", user.mobileMoneyAccountTier)
                userObj.put("useLoginPassword", user.isLoginPswEnabled)
            }
        } catch (e: Exception) {
            // A failure while filling the object is logged, and whatever was added before it is
            // still returned.
            Logger2.e("AppInfoUtil", "getUserInfo: ", e)
        }
        return userObj.toString()
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getPhoneInfo(): String {
        // Only manufacturer and model are reported; on failure the partly filled object is
        // returned.
        val phoneObj = JSONObject()
        try {
            phoneObj.put("manufacturer", DeviceUtils.getManufacturer())
            phoneObj.put("model", DeviceUtils.getModel())
        } catch (e: Exception) {
            Logger2.e("AppInfoUtil", "getUserInfo: ", e)
        }
        return phoneObj.toString()
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getCountryLocale(): String {
        return BaseApplication.getCountryLocale()
    }

    @ReactMethod
    fun getAppVersion(promise: Promise) {
        // Resolves with the application's versionName; nothing here rejects.
        promise.resolve(BaseApplication.get().versionName)
    }

    @ReactMethod
    fun bridgeToNative(arg: ReadableMap?, promise: Promise) {
        // With a null arg nothing is dispatched and the promise is left unsettled.
        arg?.let {
            // The map is turned into JSON text so it can be handed on as a string. Nested maps and
            // arrays become nested JSON through the recursive converters.
            val args = convertReadableToJsonObject(it)
            val activity = context.currentActivity
            AgreementNavigator.dispatch(activity, args.toString(), TypedDelegate(promise, 6))
        }
    }

    @ReactMethod
    fun showLongToast(message: String?) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return
        }
        // With no current activity the toast is dropped. Otherwise it is posted to that activity's
        // UI thread.
        context.currentActivity?.let {
            it.runOnUiThread {
                ToastUtils.showLong(message)
            }
        }
    }

    @ReactMethod
    fun showShortToast(message: String?) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        context.currentActivity?.let {
            it.runOnUiThread {
                ToastUtils.showShort(message)
            }
        }
    }

    @ReactMethod
    fun collectInfo(jsonString: String?, promise: Promise) {
        Logger2.log(TAG, 3, "collectInfo, jsonString = $jsonString")
        // Rejection codes: "100" for null or empty input, "101" for an empty product, "102" for
        // text that does not parse as a JSON object.
        if (StringUtils.isEmpty(jsonString)) {
            promise.reject("100", "params is empty")
            return
        }
        var activationArgsJson: JSONObject? = null
        try {
            activationArgsJson = JSONObject(jsonString)
            // A missing product falls back to a non-empty default, so "101" only fires for an
            // explicit empty value. For example, '{"product":""}' is rejected with "101", while
            // '{}' passes and posts.
            val product = activationArgsJson.optString("product", "JOIN_DEBIT")
            if (StringUtils.isEmpty(product)) {
                promise.reject("101", "params product is empty")
                return
            }
        } catch (e: Exception) {
            // A parse failure leaves activationArgsJson null, so 'abc' is logged here and then
            // rejected with "102".
            e.printStackTrace()
        }
        if (activationArgsJson == null) {
            promise.reject("102", "params is not json")
            return
        }

        // The original string, not the parsed object, is posted. The promise resolves "200" once
        // posting returns, whether or not anything is subscribed.
        EventBus.getDefault().post(MessageEvent(552, jsonString))
        promise.resolve("200")
    }

    @ReactMethod
    fun showDatePicker(jsonString: String?, promise: Promise) {
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                showDatePickerNow(jsonString, activity, promise)
            }
        }
    }

    fun showDatePickerNow(jsonString: String?, activity: Activity, promise: Promise) {
        // A null or non-object jsonString gives a null map, so every option below keeps its
        // default.
        val map = getMap(jsonString)
        val calendar = Calendar.getInstance()
        // Default range when year is Y: the start is this same instant in year Y-100. The calendar
        // is then moved forward 82 years to Y-18, and one day (86400000 ms) is taken off to give
        // the default end.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100)
        var startTime = calendar.timeInMillis
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 82)
        var endTime = calendar.timeInMillis - 86400000L
        // The title falls back to a string resource.
        val title = map?.get("title")?.toString() ?: activity.getString(R.string.cv_select_state)
        // startDate, endDate and selectDate are epoch milliseconds. A number JSON parses as a
        // double prints like "1.7E12", so each is read as a double and truncated. A JSON null
        // prints "null", which, like any non-numeric text, keeps the default.
        map?.get("startDate")?.toString()?.toDoubleOrNull()?.let {
            startTime = it.toLong()
        }
        map?.get("endDate")?.toString()?.toDoubleOrNull()?.let {
            endTime = it.toLong()
        }
        // selectDate defaults to the current time, read the same way as the other dates.
        val selectedTime = map?.get("selectDate")?.toString()?.toDoubleOrNull()?.toLong() ?: System.currentTimeMillis()
        val builder = DatePickerBuilder(activity)
        builder.title = title
        builder.type = 3
        builder.minDate = startTime
        builder.maxDate = endTime
        builder.selectedDate = selectedTime
        // The promise resolves only through this listener, with the picked epoch milliseconds as
        // text.
        builder.listener = { time ->
            promise.resolve(time.toString())
        }
        builder.build().show()
    }

    @ReactMethod
    fun showSingleColumnPopView(jsonString: String?, promise: Promise) {
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                showSingleColumnPopViewNow(jsonString, activity, promise)
            }
        }
    }

    /**
     * Runs on the UI thread. Every failure, including parse errors, a bad index or a non-AppCompat
     * activity, ends in the catch below, which rejects the promise.
     */
    fun showSingleColumnPopViewNow(jsonString: String?, activity: Activity, promise: Promise) {
        try {
            val map = getMap(jsonString)
            val title = map?.get("title")?.toString() ?: activity.getString(R.string.cv_select_state)
            // getMap keeps listData as an org.json JSONArray; toString turns it back into JSON
            // text, which jsonArrayToList parses again.
            val listData = map?.get("listData")?.toString() ?: "[]"
            val list = jsonArrayToList(listData)
            // An empty list or an out-of-range selectedIndex makes list[selectedIndex] throw. The
            // catch logs it and rejects the promise, so no dialog is shown. A missing
            // listData falls back to "[]", which always takes that path.
            val selectedIndex = map?.get("selectedIndex")?.toString()?.toInt() ?: 0
            // The listener wraps the promise so the dialog's choice can settle it. The preselected
            // item is list[selectedIndex].
            val fragment: BaseDialogFragment = PickStateDialogFragment.newInstance(
                StatePromiseAreaListener(promise),
                list,
                list[selectedIndex],
                title
            )
            // The cast needs an AppCompatActivity for its fragment manager; any other Activity
            // type throws and the promise is rejected.
            fragment.show((activity as AppCompatActivity).supportFragmentManager, "PickStateDialogFragment")
        } catch (e: Exception) {
            Logger2.e(TAG, "showSingleColumnPopView: ", e)
            promise.reject(e)
        }
    }

    @ReactMethod
    fun showCommonPopViewWithArray(jsonString: String?, promise: Promise) {
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                showCommonPopViewWithArrayNow(jsonString, activity, promise)
            }
        }
    }

    fun showCommonPopViewWithArrayNow(jsonString: String?, activity: Activity, promise: Promise) {
        try {
            val map = getMap(jsonString)
            val title = map?.get("title")?.toString() ?: activity.getString(R.string.cv_select_state)
            val listData = map?.get("listData")?.toString() ?: "[]"
            // Each element is turned into text with toString, so a number 5 becomes "5" and a
            // nested object becomes its JSON text.
            val list = jsonStringArrayToList(listData)
            // JSON "selectedIndex": 2 parses as an Integer and gives "2", which converts. A value
            // of 2.0 parses as a Double and gives "2.0", and toInt then throws
            // NumberFormatException, which rejects the promise.
            val selectedIndex = map?.get("selectedIndex")?.toString()?.toInt() ?: 0
            val fragment: BaseDialogFragment = PickStateDialogFragment.newInstance(
                StringPromiseAreaListener(promise),
                list,
                list[selectedIndex],
                title
            )
            fragment.show((activity as AppCompatActivity).supportFragmentManager, "PickStateDialogFragment")
        } catch (e: Exception) {
            Logger2.e(TAG, "showCommonPopViewWithArray: ", e)
            promise.reject(e)
        }
    }

    @ReactMethod
    fun areNotificationsEnabled(onEnable: Callback?) {
        // Reports whether the user has notifications enabled for the app; a null callback gets
        // nothing.
        onEnable?.invoke(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }

    @ReactMethod
    fun goToNotificationSettingPage() {
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                goToNotificationSettingPageNow()
            }
        }
    }

    @ReactMethod
    fun commonShareDialog(businessType: String, shareText: String, params: String) {
        try {
            // The top activity is read twice, and the call stops if its class name changed between
            // the reads, so the dialog is only built on an activity that stayed on top.
            val activity = ActivityUtils.getTopActivity() ?: return
            val activityName = activity.localClassName
            val activity1 = ActivityUtils.getTopActivity() ?: return
            if (activityName != activity1.localClassName) {
                return
            }
            activity1.runOnUiThread {
                val dialog = ShareDialog(activity1)
                // businessType must be decimal text; it is converted to Int here, inside the
                // posted block.
                dialog.setH5ShareText(businessType.toInt(), shareText, params)
                dialog.show()
            }
        } catch (e: Exception) {
        }
    }

    @ReactMethod
    fun recordError(jsErrorMap: ReadableMap?) {
        // Kept as a thin bridge entry so the recording logic stays private.
        recordJavaScriptError(jsErrorMap)
    }

    @ReactMethod
    fun postEventBus(event: ReadableMap?) {
        if (event != null) {
            try {
                // A missing eventType posts as 0 and a missing eventContent posts as null.
                var eventType = 0
                var eventContent: String? = null
                val iterator = event.entryIterator
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (item.value == null) {
                        // A null value ends the whole call, so no event is posted, unlike
                        // navigateToPageForResult, which skips such entries.
                        return
                    }
                    val key = item.key
                    if (key == "eventType") {
                        // JS numbers arrive as Number and are cut to Int, so 552.9 becomes 552. A
                        // non-number eventType throws ClassCastException, which is logged below,
                        // and nothing is posted.
                        eventType = (item.value as Number).toInt()
                    } else if (key == "eventContent") {
                        // Any other kind of value is passed on as its toString text.
                        eventContent = item.value.toString()
                    }
                }
                EventBus.getDefault().post(MessageEvent(eventType, eventContent))
            } catch (e: Exception) {
                Logger2.log("value type error", 3, e.localizedMessage)
            }
        }
    }

    @ReactMethod
    fun navigateToLoginOrRegisterPage() {
        // Launched in GlobalScope on the main dispatcher, so the work is not tied to the lifetime
        // of any activity.
        GlobalScope.launch(Dispatchers.Main) { FinishActivityCoroutine(2, null).invokeSuspend(Unit) }
    }

    @ReactMethod
    fun navigateToPage(shortPageName: String?, params: ReadableMap?) {
        navigateToPageReally(shortPageName, params)
    }

    @ReactMethod
    fun logEvent(eventId: String, eventDataValue: String?) {
        try {
            // eventDataValue is parsed by getMap, so null or invalid JSON sends the event with a
            // null data map.
            StatisticsUtil.getInstance().sendEvent(eventId, getMap(eventDataValue))
            if ("event_track_rn_screen" == eventId) {
                val activity = context.currentActivity
                // The follow-up runs only for the screen-tracking event and only when a
                // PPRNActivity is current. Its lifecycleScope cancels the coroutine if that
                // activity is destroyed.
                if (activity is PPRNActivity) {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        PPRNActivityCoroutine(activity, null).invokeSuspend(Unit)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.e(TAG, "logEvent: ", e)
        }
    }

    @ReactMethod
    fun navigateToPageForResult(
        shortPageName: String?,
        params: ReadableMap?,
        requestCode: Int?,
        onDone: Callback,
        onCancel: Callback
    ) {
        Logger2.log(TAG, 3, "navigateToPageForResult >>> shortPageName=$shortPageName")
        // An empty name returns before the callbacks are stored, so neither the new onDone nor the
        // new onCancel is ever called.
        if (TextUtils.isEmpty(shortPageName))
            return

        // For example, a first call with requestCode 7 sets 7, and a later call with null still
        // navigates with 7.
        REQUEST_CODE = requestCode ?: REQUEST_CODE
        mCancelCallback = onCancel
        mDoneCallback = onDone

        // resolveRnNavigatePath returns the name unchanged, so shortPageName is used directly as
        // the ARouter path.
        val pg = resolveRnNavigatePath(shortPageName!!, params)
        val postcard = ARouter.getInstance().build(pg)

        if (params != null) {
            try {
                val iterator = params.entryIterator
                while (iterator.hasNext()) {
                    val obj = iterator.next()
                    // Null values are skipped rather than ending the loop.
                    if (obj.value == null) {
                        continue
                    }
                    when (obj.value) {
                        is Boolean -> {
                            postcard.withBoolean(obj.key, obj.value as Boolean)
                        }
                        is Number -> {
                            // Every number is sent as a long, so 1.5 arrives as 1 and the target
                            // must read it with a long getter.
                            postcard.withLong(obj.key, (obj.value as Number).toLong())
                        }
                        else -> {
                            postcard.withString(obj.key, obj.value.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception stops the copying of later params, but navigation still happens
                // with the extras added so far.
                Logger2.e("value type error", e.localizedMessage)
            }
        }

        val activity = context.currentActivity
        // With no current activity nothing is started, though the callbacks and request code stay
        // stored.
        if (activity != null)
            postcard.navigation(activity, REQUEST_CODE)
    }

    @ReactMethod
    fun navigateToCBNDialog(url: String?, validationCheckRespJson: String?) {
        // Uses the top activity from ActivityUtils rather than the React context's current
        // activity, and acts only when that activity is a PPRNActivity.
        val activity = ActivityUtils.getTopActivity()
        if (activity is PPRNActivity) {
            activity.runOnUiThread {
                navigateToCbnDialogNow(activity, url, validationCheckRespJson)
            }
        }
    }

    private fun navigateToCbnDialogNow(pprnActivity: PPRNActivity, url: String?, validationCheckRespJson: String?) {
        CommonDialogHelper.showCommonErrorDialogFromJson(pprnActivity, url, validationCheckRespJson, true)
    }

    @ReactMethod
    fun showFlexiCashLoaing(message: String?) {
        val activity = context.currentActivity
        // Only a PPRNActivity is posted to; for any other activity, or none, the call does
        // nothing.
        if (activity != null) {
            (activity as? PPRNActivity)?.runOnUiThread {
                showFlexiCashLoadingNow(activity, message)
            }
        }
    }

    @ReactMethod
    fun dismissFlexiCashLoading() {
        val activity = context.currentActivity
        // The type check here makes the cast in dismissFlexiCashLoadingNow hold when called from
        // this path.
        if (activity is PPRNActivity) {
            activity.runOnUiThread {
                dismissFlexiCashLoadingNow(activity)
            }
        }
    }

    fun dismissFlexiCashLoadingNow(activity: Activity) {
        (activity as PPRNActivity).dismissLoadingDialog()
    }

    @ReactMethod
    fun sendSMS(phone: String, smsText: String) {
        // The intent is started from the UI thread, and only when an activity is current.
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                sendSmsNow(phone, smsText)
            }
        }
    }

    @ReactMethod
    fun showDatePickerByMode(jsonString: String?, promise: Promise) {
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                showDatePickerByModeNow(jsonString, activity, promise)
            }
        }
    }

    fun showDatePickerByModeNow(jsonString: String?, activity: Activity, promise: Promise) {
        val map = getMap(jsonString)
        val calendar = Calendar.getInstance()
        // Setting YEAR to its own value changes nothing, so the default start is now. The end is
        // now plus 100 years, less one day.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
        var startTime = calendar.timeInMillis
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 100)
        var endTime = calendar.timeInMillis - 86400000L
        // Unlike the birthday-range picker, the title falls back to a fixed English string.
        val title = map?.get("title")?.toString() ?: "Select Date"
        map?.get("startDate")?.toString()?.toDoubleOrNull()?.let {
            startTime = it.toLong()
        }
        map?.get("endDate")?.toString()?.toDoubleOrNull()?.let {
            endTime = it.toLong()
        }
        // Dates are read the same way as in showDatePickerNow: as doubles, truncated to long, with
        // the current time as the default selection.
        val selectedTime = map?.get("selectDate")?.toString()?.toDoubleOrNull()?.toLong() ?: System.currentTimeMillis()
        val builder = DatePickerBuilder(activity)
        builder.title = title
        builder.type = 1
        builder.minDate = startTime
        builder.maxDate = endTime
        builder.selectedDate = selectedTime
        builder.listener = { time ->
            promise.resolve(time.toString())
        }
        builder.build().show()
    }

    @ReactMethod
    fun gotoSystemSetting(action: String?) {
        // Null and empty actions both do nothing; any other string is used as an Intent action.
        if (action != null) {
            var actionStr: String? = action
            if (TextUtils.isEmpty(action)) {
                actionStr = null
            }
            if (actionStr != null) {
                try {
                    val intent = Intent(actionStr)
                    // The new-task flag lets the start succeed even if it ends up using a
                    // non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Any failure, such as an action no app handles, is swallowed without telling
                    // JS.
                    ActivityUtils.startActivity(context.currentActivity, intent)
                } catch (e: Exception) {
                }
            }
        }
    }

    @ReactMethod
    fun initSDK(apiKey: String?) {

    }

    /**
     * Both navigation paths pass the page name through here before building the route; the name
     * comes back unchanged.
     */
    private fun resolveRnNavigatePath(page: String, params: ReadableMap?): String = page


    private fun recordJavaScriptError(jsErrorMap: ReadableMap?) {
        if (jsErrorMap != null) {
            try {
                // The JS map must hold message, frames and isUnhandledRejection. A missing frames
                // array fails the !! check, and the catch drops the report.
                val errorMessage = jsErrorMap.getString("message")
                val frames = jsErrorMap.getArray("frames")!!
                val isUnhandledRejection = jsErrorMap.getBoolean("isUnhandledRejection")
                val throwable = if (isUnhandledRejection) {
                    // The second argument differs for unhandled promise rejections and ordinary
                    // errors, so the two are recorded as separate exception kinds.
                    JsErrorException(errorMessage, 7)
                } else {
                    JsErrorException(errorMessage, 6)
                }

                val stackTraceElements: Array<StackTraceElement?> = arrayOfNulls(frames.size())
                val framesSize = frames.size()
                for (i in 0 until framesSize) {
                    val items = frames.getMap(i)
                    if (items != null) {
                        val fn = items.getString("fn")
                        val file = items.getString("file")
                        // Each JS frame becomes a Java frame with an empty class name, the JS
                        // function as the method and the JS file as the file name. A line number
                        // of -1 marks the line as unknown.
                        stackTraceElements[i] = StackTraceElement("", fn, file, -1)
                    }
                }
                throwable.setStackTrace(stackTraceElements)
                // The report goes to Crashlytics with the JS stack in place of the Java one, and
                // the same throwable is also written to logcat.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                Log.e(TAG, "recordJavaScriptError: ", throwable)
            } catch (e: Exception) {

            }
        }
    }

    private fun getMap(jsonString: String?): HashMap<String, Any>? {
        // Returns null for null input and, through the catch, for text that is not a JSON object
        // (for example "[1]").
        if (jsonString == null) return null
        return try {
            val jsonObject = JSONObject(jsonString)
            val keys: Iterator<String> = jsonObject.keys()
            val hashMap: HashMap<String, Any> = HashMap<String, Any>()
            while (keys.hasNext()) {
                val key: String = keys.next()
                val value = jsonObject[key]
                // Values stay as org.json types: nested objects stay JSONObject, arrays stay
                // JSONArray, JSON null stays JSONObject.NULL, and numbers stay Integer, Long or
                // Double. Callers read everything through toString.
                hashMap[key] = value
            }
            hashMap
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    private fun jsonArrayToList(jsonArray: String?): List<State> {
        val result = mutableListOf<State>()
        try {
            // Each element must be an object with stateName and stateCode; the first element that
            // fails ends parsing with the items read so far.
            val jsonArrayParam = JSONArray(jsonArray)
            val size = jsonArrayParam.length()
            for (i in 0 until size) {
                val item = State().apply {
                    val jsonObject = jsonArrayParam.getJSONObject(i)
                    stateName = jsonObject.getString("stateName")
                    stateCode = jsonObject.getString("stateCode")
                }
                result.add(item)
            }
            // Huawei devices get an extra empty item appended
            if (Build.BRAND.equals("Huawei", ignoreCase = true)) {
                // This extra item raises the list size. With three states and selectedIndex 3,
                // other brands throw in the caller, while a Huawei device preselects the empty
                // State.
                result.add(State())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun jsonStringArrayToList(jsonArray: String?): List<String> {
        val result = mutableListOf<String>()
        try {
            // Invalid JSON leaves the list empty and skips the extra item. The caller's list[0]
            // then throws, so the promise is rejected.
            val jsonArrayParam = JSONArray(jsonArray)
            val size = jsonArrayParam.length()
            for (i in 0 until size) {
                result.add(jsonArrayParam.get(i).toString())
            }
            // Huawei devices get an extra empty item appended
            if (Build.BRAND.equals("Huawei", ignoreCase = true)) {
                result += ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Copies a ReadableMap into extras with the same rules as the Postcard loop in
     * navigateToPageForResult: null values skipped, booleans kept, numbers truncated to long (3.9
     * becomes 3), everything else turned into text.
     */
    private fun applyReadableMapToIntent(intent: Intent, params: ReadableMap?) {
        if (params == null) {
            return
        }
        val iterator = params.entryIterator
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current.value == null) {
                continue
            }
            when (current.value) {
                is Boolean -> {
                    intent.putExtra(current.key, current.value as Boolean)
                }
                is Number -> {
                    try {
                        intent.putExtra(current.key, (current.value as Number).toLong())
                    } catch (_: Exception) {
                    }
                }
                else -> {
                    intent.putExtra(current.key, current.value.toString())
                }
            }
        }
    }

    private fun navigateToPageReally(shortPageName: String?, params: ReadableMap?) {
        // Nothing happens for a null name, or when IntentFactory builds no intent for the resolved
        // page.
        if (shortPageName == null) {
            return
        }
        val resolvedPage = resolveRnNavigatePath(shortPageName, params)
        val intent = IntentFactory.buildIntent(context, resolvedPage)
        if (intent != null) {
            applyReadableMapToIntent(intent, params)
            val dispatchIntent = IntentFactory.toDispatchIntent(intent)
            // closeSelf is read from the dispatch intent as a boolean extra. JS closeSelf: true
            // arrives as a boolean and counts, while the string "true" is stored as a string extra
            // and reads as false.
            val closeSelf =
                dispatchIntent.getBooleanExtra("closeSelf", false)
            if (closeSelf && isMobileInstallmentStandalonePath(resolvedPage)) {
                // For the standalone installment page, these flags bring an instance already in
                // the task to the front instead of stacking a new copy.
                dispatchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            ActivityUtils.startActivity(dispatchIntent)
            // The new page is started before the current activity finishes, so the task is never
            // left without a foreground activity between the two steps.
            if (closeSelf) {
                context.currentActivity?.finish()
            }
        }
    }

    private fun convertReadableToJsonObject(readableMap: ReadableMap): JSONObject {
        val result = JSONObject()
        // Walks every key. Any exception is caught per key, so one bad value drops only that key,
        // and the rest of the map is still converted.
        val iterator = readableMap.keySetIterator()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val readableType = readableMap.getType(key)
            try {
                when (readableType) {
                    // org.json's put with a null value removes the key, so JS nulls are left out
                    // of the object rather than written as JSON null.
                    ReadableType.Null -> result.put(key, null)
                    ReadableType.Boolean -> result.put(
                        key,
                        readableMap.getBoolean(key)
                    )
                    // Map numbers are always stored as Double, unlike the array converter, which
                    // stores whole numbers as long.
                    ReadableType.Number -> result.put(
                        key,
                        readableMap.getDouble(key)
                    )
                    ReadableType.String -> result.put(
                        key,
                        readableMap.getString(
                            key
                        )
                    )
                    ReadableType.Map -> result.put(
                        key,
                        readableMap.getMap(key)?.let { convertReadableToJsonObject(it) }
                    )
                    // An array that fails to convert, for example because it holds NaN, throws out
                    // of convertReadableToJsonArray, and the catch below drops just this key.
                    ReadableType.Array -> result.put(
                        key,
                        readableMap.getArray(key)?.let { convertReadableToJsonArray(it) }
                    )
                    else -> throw Exception("Unrecognized type: " + readableType + " of key: " + key)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return result
    }

    private fun convertReadableToJsonArray(readableArray: ReadableArray): JSONArray {
        val jsonArray = JSONArray()
        val size = readableArray.size()
        for (i in 0 until size) {
            // Unlike the object converter there is no per-element catch, so any failure ends the
            // whole array conversion.
            val type = readableArray.getType(i)
            when (type) {
                // A Null element keeps its place as JSON null, while a Map or Array element whose
                // getter returns null is left out, which shifts later indexes down.
                ReadableType.Null -> jsonArray.put(null as Any?)
                ReadableType.Boolean -> jsonArray.put(readableArray.getBoolean(i))
                ReadableType.Number -> {
                    val value = readableArray.getDouble(i)
                    // Whole numbers are stored as long
                    if (value == kotlin.math.floor(value) && !java.lang.Double.isInfinite(value)) {
                        jsonArray.put(value.toLong())
                    } else {
                        try {
                            jsonArray.put(value)
                        } catch (e: JSONException) {
                            // The JSONException is replaced by a plain Exception naming the value,
                            // which the caller's catch then handles.
                            throw java.lang.Exception("Unable to put value " + readableArray.getDouble(i) + " in JSONArray")
                        }
                    }
                }
                ReadableType.String -> jsonArray.put(readableArray.getString(i))
                ReadableType.Map -> {
                    val map = readableArray.getMap(i)
                    if (map != null) {
                        jsonArray.put(convertReadableToJsonObject(map))
                    }
                }
                ReadableType.Array -> {
                    val array = readableArray.getArray(i)
                    if (array != null) {
                        jsonArray.put(convertReadableToJsonArray(array))
                    }
                }
            }
        }
        return jsonArray
    }

    private fun isAroutePathAvailable(path: String?): Boolean {
        return try {
            val target = ARouter.getInstance().build(path)
            // completion fills in the postcard's target from the route table and throws for an
            // unknown path. Any exception makes the answer false.
            LogisticsCenter.completion(target)
            !TextUtils.isEmpty(target.destination.toString())
        } catch (_: Exception) {
            false
        }
    }

    private fun isMobileInstallmentStandalonePath(targetPath: String?): Boolean {
        // Exact string match only; a path with a query or a trailing slash does not count.
        return targetPath == "/credit_score/oc_home_mobile_installment_standalone_activity"
    }

    private fun isMainHomePath(page: String): Boolean {
        // The contains test already covers the other two, so any path with "main/home" anywhere,
        // such as "/x/main/home2", returns true.
        return page == "/main/home" ||
                page.startsWith("/main/home") ||
                page.contains("main/home")
    }

    private fun shouldOpenMobileInstallmentStandalone(params: ReadableMap?): Boolean {
        // Examples: {tab:"finance"} gives true, {tab:"finance", action:""} gives true,
        // {tab:"finance", action:"mobileInstallmentTab"} gives true, {tab:"finance",
        // action:"other"} gives false, and any other tab or a missing tab gives false.
        if (params == null || !params.hasKey("tab")) {
            return false
        }
        val tab = params.getString("tab") ?: return false
        if (tab != TAB_FINANCE) {
            return false
        }
        if (!params.hasKey("action")) {
            return true
        }
        val action = params.getString("action")
        return TextUtils.isEmpty(action) || ACTION_MOBILE_INSTALLMENT_TAB == action
    }

    private fun sendEvent(
        reactContext: ReactContext,
        eventName: String, params: WritableMap?
    ) {
        // Emits eventName with params to JS listeners registered on DeviceEventEmitter.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(eventName, params)
    }


    @ReactMethod
    fun isMobileInstallmentStandaloneAvailable(promise: Promise) {
        try {
            // Always resolves with a boolean and never rejects, so JS can treat any failure as the
            // page being unavailable.
            promise.resolve(isAroutePathAvailable("/credit_score/oc_home_mobile_installment_standalone_activity"))
        } catch (e: Exception) {
            promise.resolve(false)
        }
    }


    @ReactMethod
    fun callPhone(phone: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // An empty phone opens the dialer with no number.
            val intent = Intent(Intent.ACTION_DIAL)
            if (!TextUtils.isEmpty(phone)) {
                // Uri.encode escapes characters such as "+" and "#" so they survive inside the tel
                // URI.
                val data = Uri.parse("tel:" + Uri.encode(phone))
                intent.data = data
            }
            // The start uses the application context, which has no task of its own, so the
            // new-task flag is needed. Any failure is swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
        }

    }

    @ReactMethod
    fun navigateToPpDialog(title: String?, params: ReadableMap?) {
        var message = ""
        var sureBtn = ""
        var cancelBtn = ""
        var sureLink: String? = ""
        var cancelLink: String? = ""
        if (params != null) {
            // Each missing text falls back to an empty string, so the dialog still shows, with
            // blank parts.
            message = params.getString("msg") ?: ""
            sureBtn = params.getString("positiveBtnStr") ?: ""
            cancelBtn = params.getString("negativeBtnStr") ?: ""
            sureLink = params.getString("positiveLinkOfAndroid") ?: ""
            cancelLink = params.getString("negativeLinkOfAndroid") ?: ""
        }
        val builder = DialogBuilders.Builder(context)
        // A null title becomes empty before trimming.
        builder.title = DialogBuilders.trimText(title ?: "")
        builder.message = message
        builder.positiveText = sureBtn
        // Each button builds its intent only when clicked, so a link that IntentFactory cannot
        // resolve makes that button do nothing.
        builder.positiveListener = View.OnClickListener {
            sureLink?.let { link ->
                IntentFactory.buildIntent(context, link)?.let { intent ->
                    ActivityUtils.startActivity(intent)
                }
            }
        }
        builder.negativeText = cancelBtn
        builder.negativeListener = View.OnClickListener {
            cancelLink?.let { link ->
                IntentFactory.buildIntent(context, link)?.let { intent ->
                    ActivityUtils.startActivity(intent)
                }
            }
        }
        builder.show()
    }

    /** Opens [link] (a dialog button's deep link) when it is set and resolves to an intent. */
    fun openDialogLink(link: String?) {
        link?.let {
            IntentFactory.buildIntent(context, it)?.let { intent ->
                ActivityUtils.startActivity(intent)
            }
        }
    }

    fun goToNotificationSettingPageNow() {
        // The current activity may be null here; it is passed on as is.
        AppUtils.gotoNotificationSettingPage(context.currentActivity)
    }

    @ReactMethod
    fun insertCalendarEvent(beginTime: Double, endTime: Double, params: ReadableMap?) {
        // JS numbers arrive as Double and are truncated to whole epoch milliseconds.
        insertCalendarEventReally(beginTime.toLong(), endTime.toLong(), params)
    }

    private fun insertCalendarEventReally(beginTimeTmp: Long, endTimeTmp: Long, params: ReadableMap?) {
        try {
            var beginTime = beginTimeTmp
            // 0 means "not given": the event starts now.
            if (beginTime == 0L) {
                beginTime = Calendar.getInstance().timeInMillis
            }
            var endTime = endTimeTmp
            if (endTime == 0L) {
                // Defaults to 30 minutes after the start
                endTime = beginTime + 30 * 60 * 1000L
            }
            // The event is always all-day with a fixed location; the begin and end times are still
            // passed along.
            val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "JalreVo")
            intent.putExtra(CalendarContract.Events.ALL_DAY, true)
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            if (params != null) {
                val iterator = params.entryIterator
                while (iterator.hasNext()) {
                    val obj = iterator.next()
                    if (obj.value == null) {
                        // A null value ends the whole call, so the calendar screen is not opened.
                        // For example, {note:null} stops the call, while {note:"x"} adds a string
                        // extra.
                        return
                    }
                    when (obj.value) {
                        is Boolean -> {
                            intent.putExtra(obj.key, obj.value as Boolean)
                        }
                        is Number -> {
                            try {
                                // Numbers become long extras, just as in applyReadableMapToIntent.
                                intent.putExtra(obj.key, (obj.value as Number).toLong())
                            } catch (e: Exception) {
                            }
                        }
                        else -> {
                            intent.putExtra(obj.key, obj.value.toString())
                        }
                    }
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Failures, including no calendar app to handle the insert, are swallowed without
            // telling JS.
            ActivityUtils.startActivity(context.currentActivity, intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Not exposed to JS; Kotlin callers reach sharing through this public entry.
     */
    fun shareTitleAndText(title: String?, shareTxt: String?) {
        shareTitleAndTextNow(title, shareTxt)
    }

    private fun shareTitleAndTextNow(title: String?, shareTxt: String?) {
        // Empty share text does nothing; a null title is passed on to ShareUtils.
        if (TextUtils.isEmpty(shareTxt)) {
            return
        }
        val activity = context.currentActivity
        if (activity != null) {
            activity.runOnUiThread {
                ShareUtils.shareText(activity, title, shareTxt)
            }
        }
    }

    @ReactMethod
    fun jump2NextRouter(currentRouter: String?) {
        Logger2.log(TAG, 3, "currentRouter=$currentRouter")
        // Maps a JS route name to an EventBus code. Null or unknown names fall back to 391; for
        // example, "BankAuth" posts 564.
        val eventType = if (currentRouter != null) {
            when (currentRouter) {
                "BankVerify" -> 561
                "BankAuth" -> 564
                "LoanExpectation" -> 562
                "LoanOpayReverse" -> 567
                else -> 391
            }
        } else {
            391
        }
        EventPoster.post(eventType, EventBus.getDefault())
        if (ActivityUtils.getTopActivity() != null) {
            // The top activity is read again here, so the activity that finishes is whichever one
            // is on top after the event has been posted.
            ActivityUtils.getTopActivity()?.finish()
        }
    }

    @ReactMethod
    fun jumpCouponRouter(transType: String, linkUrl: String) {
        // A non-empty link always wins. Otherwise transType picks a fixed route, so "15" with an
        // empty link opens the water page. An unlisted transType with an empty link does nothing.
        if (!TextUtils.isEmpty(linkUrl)) {
            ActivityUtils.startActivity(IntentFactory.buildIntent(BaseApplication.getContext(), linkUrl))
        } else if ("04" == transType) {
            AppUtils2.jumpToPath("/airtime/top_up_airtime")
        } else if ("15" == transType) {
            AppUtils2.jumpToPath("/quick_teller/water_home")
        } else if ("16" == transType) {
            AppUtils2.jumpToPath("/quick_teller/electricity_home")
        } else if ("17" == transType) {
            AppUtils2.jumpToPath("/quick_teller/tv_home")
        } else if ("29" == transType) {
            AppUtils2.jumpToPath("/quick_teller/internet_home")
        } else if ("34" == transType) {
            AppUtils2.jumpToPath("/quick_teller/buy_bundle_ng")
        } else if ("96" == transType) {
            AppUtils2.jumpToPath("/quick_teller/betting_home")
        } else if ("0" == transType) {
            AppUtils2.jumpToPath("/app/all_function_activity")
        }
    }

    @ReactMethod
    fun jumpBillDetailRouter(transType: String, outOrderNo: String, subTransType: String = "") {
        // All three values go straight to BillDetailHelper, which decides the destination.
        BillDetailHelper.navigateToBillDetail(transType, outOrderNo, subTransType)
    }
}
