/*
 * Adapts one object to many callback interfaces (image options, Gson object construction, toast
 * style, list clicks, uploads, face recognition, phone input, album saving, scanning, screenshots
 * and activity results) by forwarding each call to the target it wraps. Each constructor fixes
 * type and target once. Every callback casts target to the class it expects, so an instance only
 * serves the callbacks that match its target, and a mismatch throws ClassCastException.
 * onItemClick and onCancel branch on type. The singleton instance wraps the biller search record
 * DAO.
 */
package callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.room.Room
import app.bridge.RetrofitProvider
import util.CommonUtils as TouchIdHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.growingio.android.sdk.track.async.Callback
import com.hjq.toast.config.IToastStyle
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridgewrapper.photo.PhotoSaveBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.AWSHelper
import com.jalrevo.lib.bridgewrapper.util.ImageUtil
import com.jalrevo.lib.obtero.ObteRoActivity
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.callback.OnScanListener
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.credit.interfaces.FaceRecResultListener
import com.galviza.jalrevo.credit.fendenex.CreditFaceRecBridge
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAllBillActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity
import com.galviza.jalrevo.credit.ui.dialog.CLReceiveAccountDialog
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import com.galviza.jalrevo.custom_view.input.InputMobileImpl
import com.galviza.jalrevo.custom_view.input.OnNumberInputListener
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.send_money.api.calvabex.IApiCalvaBexService
import com.galviza.jalrevo.teller.db.BillerSearchRecordDataBase
import com.blankj.utilcode.util.KeyboardUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.popup.CustomPopupWindow
import app.image.ImageRequestOptions
import logging.Logger2
import app.jump.DrawableUtils as JumpRouter
import com.growingio.android.circler.screenshot.CircleScreenshot
import com.growingio.android.circler.screenshot.ScreenshotProvider
import com.growingio.android.sdk.track.log.Logger as TrackLogger
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import kotlin.coroutines.Continuation

/**
 * Callback implementation shared by several features: [type] selects the behaviour where a
 * callback serves more than one purpose, and [target] is the object the callback acts on.
 */
class CallbackDispatcher : OnScanListener,
    IToastStyle<View>, OnRvItemClickListener, Callback<Any?>, Glide.RequestOptionsFactory,
    AWSHelper.UploadCallback, ObjectConstructor<Any>, FaceRecResultListener,
    OnNumberInputListener, ImageUtil.AlbumListener, Argument2Callback<Int, Intent?> {

    /**
     * Lazily created shared instance, built with the application constructor, so its type is 0 and
     * its target is the biller search record DAO.
     */
    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees a fully built object; as a
         * public field it can also be replaced directly.
         */
        @Volatile
        @JvmField
        var INSTANCE: CallbackDispatcher? = null

        @JvmStatic
        fun getInstance(): CallbackDispatcher {
            // Double-checked locking: the unlocked check skips the monitor once set, and the
            // second check inside stops two threads that both saw null from each building an
            // instance.
            if (INSTANCE == null) {
                synchronized(CallbackDispatcher::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = CallbackDispatcher(BaseApplication.get())
                    }
                }
            }
            return INSTANCE!!
        }
    }

    /**
     * Read only by onItemClick and onCancel; other callbacks act on target alone.
     */
    @JvmField
    val type: Int

    /**
     * Object the callbacks act on; each callback casts it to its own expected class.
     */
    @JvmField
    val target: Any?

    /**
     * Type 16: the calvabex API service held in target.
     */
    internal val service: IApiCalvaBexService
        get() = target as IApiCalvaBexService

    /**
     * General constructor: the caller pairs a type with a target of the class that the intended
     * callbacks cast to.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Type 16 targets the calvabex API service created from the shared Retrofit instance. Any other
     * type gets an empty ArrayList.
     */
    constructor(type: Int) {
        this.type = type
        this.target = when (type) {
            // Each instance gets its own service proxy, while the Retrofit instance is shared.
            16 -> RetrofitProvider.getInstance().retrofit.create(IApiCalvaBexService::class.java)
            else -> ArrayList<Any>()
        }
    }

    constructor(application: BaseApplication) {
        this.type = 0
        // The database is built once per process with the same double-checked pattern as
        // getInstance; main-thread queries are allowed so DAO calls made on the UI thread do not
        // throw.
        if (BillerSearchRecordDataBase.instance == null) {
            synchronized(BillerSearchRecordDataBase::class.java) {
                if (BillerSearchRecordDataBase.instance == null) {
                    BillerSearchRecordDataBase.instance = Room.databaseBuilder(
                        application.applicationContext,
                        BillerSearchRecordDataBase::class.java,
                        "biller_search_record.db"
                    ).allowMainThreadQueries().build()
                }
            }
        }
        // Only the DAO is kept as target; the database stays reachable through
        // BillerSearchRecordDataBase.instance.
        this.target = BillerSearchRecordDataBase.instance!!.searchRecordDao
    }

    private fun doNothing() {
    }

    /**
     * A null target yields fresh default options, while a non-null target of another class throws
     * on the cast.
     */
    override fun build(): ImageRequestOptions {
        val options = target as ImageRequestOptions?
        return options ?: ImageRequestOptions()
    }

    /**
     * Builds empty EnumMaps for Gson, with target as the field's Type. For EnumMap<Color, String>
     * the first type argument is Color.class, giving an empty map keyed by Color; a raw EnumMap,
     * or a key that is a type variable or parameterized type, ends in JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type is ParameterizedType) {
            val typeArguments = type.actualTypeArguments
            val keyType = typeArguments[0]
            return if (keyType is Class<*>) {
                // Unchecked cast, since the key class is only known at runtime.
                @Suppress("UNCHECKED_CAST")
                EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
            } else {
                throw JsonIOException("Invalid EnumMap type: $type")
            }
        } else {
            throw JsonIOException("Invalid EnumMap type: $type")
        }
    }

    /**
     * The view comes from the wrapped style, but gravity, margins and offsets below are fixed here
     * and not taken from it.
     */
    override fun createView(context: Context): View {
        return (target as IToastStyle<*>).createView(context)
    }

    override fun getGravity(): Int {
        return 17
    }

    override fun getHorizontalMargin(): Float {
        return 0.0f
    }

    override fun getVerticalMargin(): Float {
        return 0.0f
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    /**
     * Any result code other than RESULT_OK leaves the stored credentials and flag unchanged.
     */
    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Credentials are stored before the flag is set, so if saving throws, the flag
                // stays unset and the success animation is skipped; the exception is then dropped.
                TouchIdHelper.saveTouchIdPayCredentials(data)
                TouchIdHelper.setTouchIdPayEnabled(true)
                (target as EnableTouchIdDialog).animateSuccess()
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCancel() {
        // Type 9 ignores cancellation; every other type resumes a Continuation target with a
        // failure whose message is cancel, so the awaiting coroutine receives it as a thrown
        // Throwable.
        when (type) {
            9 -> {}
            else -> {
                val continuation = target as Continuation<String?>
                continuation.resumeWith(Result.failure(Throwable("cancel")))
            }
        }
    }

    /**
     * The outcome depends only on uri: non-null reports success and null reports an error.
     * savedFilePath is not read, and neither call passes data to the bridge.
     */
    override fun onCompleted(savedFilePath: String?, uri: Uri?) {
        val bridge = target as PhotoSaveBridge
        if (uri != null) {
            bridge.callbackResult(null)
        } else {
            bridge.callbackError(null)
        }
    }

    override fun onFaceRecFailed(bizId: String?, errorDescription: String?) {
        // Logs both values, then hands the description to the bridge with null turned into an
        // empty string.
        Logger2.error("CreditFaceRecBridge", ">>> onFaceRecFailed=$bizId, $errorDescription")
        (target as CreditFaceRecBridge).notifyErrorMessage(errorDescription.orEmpty())
    }

    override fun onFaceRecSuccess(faceRecResultData: ALiFaceCheckResultData?) {
        val tag = "CreditFaceRecBridge"
        Logger2.log(tag, 3, ">>> onFaceRecSuccess=${faceRecResultData}}")
        // Gson is taken from the target of the HandlerWrapper singleton, which must hold a Gson; a
        // null result serializes to the text null.
        val resultDataStr = (HandlerWrapper.getInstance().target as Gson).toJson(faceRecResultData)
        BaseBridge.callbackResult(target as CreditFaceRecBridge, resultDataStr)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFail(value: String?) {
        // Failure reaches the coroutine as a successful null result, not an exception, so awaiting
        // code has to read null as failure; the message is only logged.
        val cont = target as Continuation<String?>
        cont.resumeWith(Result.success(null))
        Log.e(">>>>>", value.toString())
    }

    /**
     * Failure is only logged; the provider gets no call.
     */
    override fun onFailed() {
        TrackLogger.e("ScreenshotProvider", "Create circle screenshot failed")
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Type picks the target class and the list that position indexes; a position outside that
        // list throws on lookup.
        when (type) {
            20 -> {
                val activity = target as OcAllBillActivity
                OcAllBillActivity.navigateToBillDetail(
                    activity,
                    activity.allBillList[position] as com.galviza.jalrevo.credit.bean.rsp.AllBillDetail
                )
            }
            15 -> {
                val dialog = target as CLReceiveAccountDialog
                // The selection goes to the dialog's listener first, and the dialog is dismissed
                // whether or not a listener is set.
                if (dialog.mSelectedListener != null) {
                    dialog.mSelectedListener?.onItemClick(itemView, position)
                }
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as CLInstallmentBorrowFragment
                // Both the index and the plan are set before setupInstantRepayView, so the redraw
                // uses the new selection.
                fragment.defaultIndex = position
                fragment.alternateRepaymentPlanData = fragment.secondaryList[position]
                fragment.setupInstantRepayView()
            }
            1 -> {
                val fragment = target as CLMainFragment
                // Navigation is driven by the jump fields of the clicked menu item.
                val item = fragment.menuItems[position] as com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuData
                JumpRouter.jump(item.jumpType, item.jumpPath, item.jumpParams, null)
            }
            8 -> {
                val popup = target as CustomPopupWindow
                // Same forward-then-dismiss order as type 15.
                if (popup.listener != null) {
                    popup.listener?.onItemClick(itemView, position)
                }
                popup.dismiss()
            }
            else -> {
                // Any type not matched above, including 0 from the application constructor, lands
                // here and needs an OcContactActivity target.
                val activity = target as OcContactActivity
                activity.tipTextView.visibility = View.GONE
                StatisticsUtil.getInstance().trackClickElement(
                    "OcContactActivity_element_click",
                    "second_contact_rv",
                    activity.mSecondLabelData[position]
                )
            }
        }
    }

    override fun onNumberEditComplete(phoneNumber: String?) {
        // Order: wallet type lookup for the entered number, then validation, then the keyboard is
        // hidden if the binding and its input view exist.
        val fragment = target as ScheduleTopUpAddTaskFragment
        fragment.fetchWalletTypeByPhone(phoneNumber)
        fragment.validatePhoneNumber()
        fragment.binding?.mobileInput?.let { KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * Every edit clears tagName, so a name set by onSelectNumber does not stay attached to a typed
     * number.
     */
    override fun onNumberEditing(content: String?) {
        (target as ScheduleTopUpAddTaskFragment).tagName = ""
    }

    /**
     * Point taps are ignored; only onResult can close the scanner.
     */
    override fun onPointClick(codeBean: CodeBean) {
    }

    override fun onResult(result: List<CodeBean>): Boolean {
        // Only the first code is returned, cast to Parcelable under scan_code_key; an empty list
        // leaves the activity open, and true is returned in both cases.
        if (result.isNotEmpty()) {
            val intent = Intent().apply { putExtra("scan_code_key", result[0] as Parcelable) }
            val activity = target as ObteRoActivity
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        return true
    }

    override fun onSelectNumber(item: InputMobileImpl) {
        val empty = TextUtils.isEmpty(item.phoneName)
        val outerClass = target as ScheduleTopUpAddTaskFragment
        // A contact without a name keeps the current tagName rather than clearing it; validation
        // and the contact icon run either way.
        if (!empty) {
            outerClass.tagName = item.phoneName ?: ""
        }
        outerClass.validatePhoneNumber()
        outerClass.binding?.mobileInput?.showContactIv(true)
    }

    /**
     * Resumes the awaiting coroutine with the content, including null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(content: String?) {
        (target as Continuation<String?>).resumeWith(Result.success(content))
    }

    override fun onSuccess(result: Any?) {
        // A null screenshot is logged as success but no refresh happens.
        val screenshot = result as CircleScreenshot?
        TrackLogger.d("ScreenshotProvider", "Create circle screenshot successfully")
        val provider = target as ScreenshotProvider
        if (screenshot != null) {
            provider.sendScreenshot(screenshot)
        }
    }
}
