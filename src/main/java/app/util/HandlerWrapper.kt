/*
 * Packs unrelated list listeners, camera and animation callbacks, a preferences cache, an encoder
 * lookup and JSON helpers into one class. Each interface method casts target to the one class it
 * works on, so calling a method from another role fails with a ClassCastException. Apart from type
 * and target there is no shared state. The companion lazily builds one type-0 instance, and its
 * Gson is shared by the static parser and the fallback branch of list item clicks. The other
 * static helpers parse with org.json and return an empty, null or false value instead of throwing.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.OverScroller
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureAccess
import androidx.camera.core.imagecapture.ImageCaptureControl
import androidx.camera.core.impl.CaptureConfig
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.ResourceEncoder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.common.references.CloseableReference
import com.facebook.fresco.animation.bitmap.BitmapFrameCache
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.animated.base.AnimatedDrawableBackend
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendProvider
import com.facebook.imagepipeline.animated.impl.AnimatedImageCompositor
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.growingio.android.debugger.DebuggerEventWrapper
import com.growingio.android.debugger.DebuggerServiceAccess
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
import com.jalrevo.lib.liveness.cache.ICacheService
import com.jalrevo.lib.obtero.ObteRoFullActivity
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.obtero.callback.OnScanListener
import com.galviza.analysis.utils.GsonUtil
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpGuideFragment
import com.galviza.jalrevo.contacts.ui.activity.EditCloseContactsActivity
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.viewmodel.TimeRemindViewHandler
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.rsp.AllBillDetail
import com.galviza.jalrevo.credit.bean.rsp.OcRepaidListDetail
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentListActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAllBillActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackListActivity
import com.galviza.jalrevo.credit.ui.fragment.CLRepaymentListFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.ui.activity.TransferToCommonAccountActivity
import com.galviza.jalrevo.util.ActivityUtils
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject
import com.facebook.imagepipeline.animated.impl.AnimatedDrawableBackendImpl
import com.facebook.imagepipeline.animated.base.AnimatedImageResult
import com.facebook.imagepipeline.animated.util.AnimatedDrawableUtil
import app.drawee.AppUtils2
import app.credit.callback2.HomeClickListener
import encoder.EncoderEntry
import logging.Logger2
import app.resources12.ViewIds

/**
 * Multi-purpose handler: [type] selects the role of this instance and [target] holds the object that role works on.
 */
class HandlerWrapper: OnRvItemClickListener, ImageCaptureControl, ICacheService,
    AnimatedImageCompositor.Callback, AnimatedDrawableBackendProvider,
    OnScanListener, TimeRemindViewHandler.CallBack1, DebuggerEventWrapper.OnDebuggerEventListener,
    ObjectConstructor<Any>, ResultCallback<Boolean>, OnItemClickListener {

    /**
     * Set once in a constructor. After construction only the list item click handler reads it;
     * every other method relies only on what target holds.
     */
    @JvmField
    val type: Int

    /**
     * Mutable, so callers may replace it after construction. It stays null under the constructor
     * that sets only type.
     */
    @JvmField
    var target: Any? = null

    /**
     * Type 16: the send money service that SendMoneyApis puts in target, under the names its
     * callers read.
     */
    val service: SendMoneyApiService
        get() = target as SendMoneyApiService

    /**
     * This and api only return service, so all three names give the same cast of target and fail
     * in the same way when target holds something else.
     */
    val apiService: SendMoneyApiService
        get() = service

    val api: SendMoneyApiService
        get() = service

    /**
     * Type 8 gets a new OverScroller. Every other type opens the private liveness_cache
     * preferences file, which the ICacheService methods below read and write.
     */
    constructor(context: Context, type: Int) {
        this.type = type

        when(type) {
            8 -> {
                target = OverScroller(context)
            }

            else -> {
                target = context.getSharedPreferences("liveness_cache", Context.MODE_PRIVATE)
            }
        }
    }

    /**
     * Callers must pass a target whose class matches the methods they will call, because each cast
     * happens only when a method runs.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Sets type alone; target stays null until a caller assigns it.
     */
    constructor(type: Int, isCompress: Boolean) {
        this.type = type
    }

    /**
     * The layout must contain both ids. findViewById returns null otherwise, and the non-null
     * declaration or the setOnClickListener call then throws. Type 23 keeps the message count
     * TextView as target.
     */
    constructor(view: View) {
        this.type = 23
        val msgCount: TextView = view.findViewById(ViewIds.tvMsgCount)
        target = msgCount
        view.findViewById<View>(ViewIds.ivBell).setOnClickListener(HomeClickListener(19))
    }

    /**
     * Type 4 starts an empty encoder list for findEncoder, type 12 an empty HashMap, and any other
     * type a Gson. getInstance builds its type-0 instance through this branch.
     */
    constructor(type: Int) {
        this.type = type

        when(type) {
            4 -> {
                target = ArrayList<EncoderEntry<*>>()
            }
            12 -> {
                target = HashMap<Any?, Any?>()
            }
            else -> {
                val builder = GsonBuilder()
                builder.disableHtmlEscaping()
                target = builder.create()
            }
        }
    }

    //// onDebuggerMessage - OnDebuggerEventListener
    override fun onDebuggerMessage(message: String) {
        (target as DebuggerServiceAccess).send(message)
    }

    //// onPointClick - OnScanListener
    override fun onPointClick(codeBean: CodeBean) {
        // Hands the tapped code back to the activity's caller under scan_code_key. setResult runs
        // before finish so the result goes back with the closing activity.
        val intent = Intent()
        intent.putExtra("scan_code_key", codeBean)
        (target as ObteRoFullActivity).setResult(Activity.RESULT_OK, intent)
        (target as ObteRoFullActivity).finish()
    }

    //// onResult - OnScanListener
    override fun onResult(result: List<CodeBean>): Boolean {
        val intent = Intent()
        // Only the first code of the list is returned and the rest are dropped. The Parcelable
        // cast selects that putExtra overload.
        intent.putExtra("scan_code_key", result[0] as Parcelable)
        (target as ObteRoFullActivity).setResult(Activity.RESULT_OK, intent)
        (target as ObteRoFullActivity).finish()
        return true
    }

    //// onCancel
    override fun onCancel() {
    }

    //// submitStillCaptureRequests - ImageCaptureControl
    override fun submitStillCaptureRequests(captureConfigs: MutableList<CaptureConfig>): ListenableFuture<Void> {
        // The served ImageCapture checks the main thread and maps the result to null.
        return ImageCaptureAccess.submitStillCaptureRequest(target as ImageCapture, captureConfigs)
    }

    //// lockFlashMode - ImageCaptureControl
    override fun lockFlashMode() {
        // Forwards to the ImageCapture held in target, the one this control serves.
        ImageCaptureAccess.lockFlashMode(target as ImageCapture)
    }

    //// unlockFlashMode - ImageCaptureControl
    override fun unlockFlashMode() {
        // An unlock with nothing saved does nothing; otherwise the saved mode is restored.
        ImageCaptureAccess.unlockFlashMode(target as ImageCapture)
    }

    //// onIntermediateResult - AnimatedImageCompositor.Callback
    override fun onIntermediateResult(frameNumber: Int, bitmap: Bitmap) {
    }

    //// getCachedBitmap - AnimatedImageCompositor.Callback
    override fun getCachedBitmap(frameNumber: Int): CloseableReference<Bitmap>? {
        // Looks the frame up in the BitmapFrameCache held in target. The return type allows null,
        // which is passed to the compositor unchanged.
        return (target as BitmapFrameCache).getCachedFrame(frameNumber)
    }

    //// get - AnimatedDrawableBackendProvider
    override fun get(imageResult: AnimatedImageResult, bounds: Rect?): AnimatedDrawableBackend {
        // The field is filled once and then shared by every backend built afterwards.
        // The factory keeps both values in private fields, so they are reached reflectively.
        val factory = target as AnimatedFactoryV2Impl
        // getDeclaredField throws NoSuchFieldException if the factory class has no field by that
        // name, and nothing here catches it. Setting isAccessible lets the private field be both
        // read and written.
        val utilField = AnimatedFactoryV2Impl::class.java.getDeclaredField("mAnimatedDrawableUtil").apply { isAccessible = true }
        var util = utilField.get(factory) as AnimatedDrawableUtil?
        if (util == null) {
            util = AnimatedDrawableUtil()
            utilField.set(factory, util)
        }
        // The downscale flag is read from the factory on every call, so each new backend gets the
        // factory's current value.
        val downscale = AnimatedFactoryV2Impl::class.java.getDeclaredField("mDownscaleFrameToDrawableDimensions")
            .apply { isAccessible = true }.getBoolean(factory)
        return AnimatedDrawableBackendImpl(util, imageResult, bounds, downscale)
    }

    //// isChecked - CallBack1
    override fun isChecked(checked: Boolean) {
        // Checking re-applies the type of the bill already selected. Unchecking turns date and
        // time input back on through remindHandler.
        if (checked) (target as EditCloseContactsActivity).selectBillType((target as EditCloseContactsActivity).selectedBill.type)
        else {
            (target as EditCloseContactsActivity).remindHandler.setDateEnabled(true)
            (target as EditCloseContactsActivity).remindHandler.setTimeEnabled(true)
        }
    }

    //// onSelectBillType - CallBack1
    override fun onSelectBillType(billType: Int) {
        ((target as EditCloseContactsActivity).selectBillType(billType))
    }

    //// onInputChanged - CallBack1
    override fun onInputChanged(valid: Boolean) {
        (target as EditCloseContactsActivity).inputValid = valid
        (target as EditCloseContactsActivity).saveButton.isEnabled =
            ((target as EditCloseContactsActivity).inputValid && (target as EditCloseContactsActivity).timeValid)
    }

    //// onItemClick - OnItemClickListener
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position comes straight from the click, so the item is the tapped FAQ row, and its url
        // is opened through an intent built for it.
        val item: ScheduleTopUpFAQBean = (target as ScheduleTopUpGuideFragment).faqAdapter.getItem(position)
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        ActivityUtils.startActivity(IntentFactory.createUrlIntent((target as ScheduleTopUpGuideFragment).requireContext(), item.url))
    }

    //// onItemClick - OnRvItemClickListener
    override fun onItemClick(itemView: View, position: Int) {
        // The constructor's type decides which screen target is. Every branch indexes that
        // screen's list with the tapped position.
        when(type) {
            1 -> {
                // Types 1 and 19 send the same three values to the RepaymentDetails page and
                // differ only in whether target is the fragment or the activity. In both, the item
                // must be an OcRepaidListDetail or the cast throws.
                val detail = (target as CLRepaymentListFragment).mData[position] as OcRepaidListDetail
                AppUtils2.goToRnPage(Bundle().apply {
                    putString("orderType", "j7")
                    putString("orderNo", detail.payId)
                    putString("cardNo", detail.cardNo)
                }, "RepaymentDetails")
            }
            3 -> { (target as CLInstallmentBorrowFragment).apply {
                // The index and plan are stored before updateRepaymentView, so the redraw shows
                // the tapped row's plan.
                selectedIndex = position
                repaymentPlanData = primaryList[position]
                updateRepaymentView()
                }
            }
            19 -> {
                val detail = (target as CLRepaymentListActivity).mData[position] as OcRepaidListDetail
                AppUtils2.goToRnPage(Bundle().apply {
                    putString("orderType", "j7")
                    putString("orderNo", detail.payId)
                    putString("cardNo", detail.cardNo)
                }, "RepaymentDetails")
            }
            // Opens the detail page for the tapped bill, with the activity itself as the starting
            // point.
            20 -> OcAllBillActivity.navigateToBillDetail(target as OcAllBillActivity,
                    (target as OcAllBillActivity).allBillList[position] as AllBillDetail)
            else -> {
                // The fallback branch serializes the tapped feedback item with the shared Gson
                // from getInstance, because target here is the activity, not a Gson. It then
                // navigates to the detail route with that JSON string.
                val postcard: Postcard = ARouter.getInstance().build("/credit_score/oc_feedback_detail_activity")
                postcard.withString("oc_feedback_detail",
                    (getInstance().target as Gson).toJson(
                        (target as OcFeedbackListActivity).feedbackList[position])).navigation()
            }
        }
    }

    /**
     * Type 0: the shared Gson held in target.
     */
    val gson: Gson
        get() = target as Gson

    /**
     * Same call as fromJson under another name.
     */
    fun fromJsonType(content: String?, valueType: Type?): Any? = fromJson(content, valueType)

    /**
     * Parses content into valueType with the Gson in target. o is still null when fromJson throws,
     * so any failure is logged and returns null. Gson also returns null for null content.
     */
    fun fromJson(content: String?, valueType: Type?): Any? {
        var o: Any? = null
        return try {
            o = (target as Gson).fromJson<Any>(content, valueType)
            o
        } catch (e: Throwable) {
            Logger2.e("JsonUtil", "fromJson: ", e)
            o
        }
    }

    /**
     * Synchronized on this instance. The scan returns the first entry whose dataClass is c or a
     * supertype of c, so list order decides overlaps. With entries for Object and then String, a
     * String lookup gets the Object encoder.
     */
    @Synchronized
    fun findEncoder(c: Class<*>): ResourceEncoder<*>? {
        val size: Int = (target as ArrayList<*>).size

        for (i in 0 until size) {

            val encoderEntry = (target as ArrayList<*>)[i] as EncoderEntry<*>

            if (encoderEntry.dataClass.isAssignableFrom(c)) {

                return encoderEntry.encoder

            }
        }
        // Reached when no entry accepts c, including when the list is empty.
        return null
    }

    //// saveDataBoolean - ICacheService
    override fun saveDataBoolean(key: String, value: Boolean) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the new value.
        val shared = target as SharedPreferences
        val editor = shared.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    //// getDataBoolean - ICacheService
    override fun getDataBoolean(key: String, defaultValue: Boolean): Boolean {
        // getBoolean returns defaultValue for a missing key. A key holding another value type
        // makes it throw ClassCastException rather than return the default.
        val shared = target as SharedPreferences
        return shared.getBoolean(key, defaultValue)
    }

    //// saveDataString - ICacheService
    override fun saveDataString(key: String, value: String?) {
        // A null value makes putString behave like remove, so the key is deleted rather than
        // stored.
        val shared = target as SharedPreferences
        val editor = shared.edit()
        editor.putString(key, value)
        editor.apply()
    }

    //// getDataString - ICacheService
    override fun getDataString(key: String, defaultValue: String?): String? {
        // Returns defaultValue when the key is absent. A key holding a non-string value makes
        // getString throw ClassCastException.
        val shared = target as SharedPreferences
        return shared.getString(key, defaultValue)
    }

    //// clearAll - ICacheService
    override fun clearAll() {
        // Removes every key in the liveness_cache file, not only keys written through these
        // methods.
        val shared = target as SharedPreferences
        val editor = shared.edit()
        editor.clear()
        editor.apply()
    }

    //// remove - ICacheService
    override fun remove(key: String) {
        val shared = target as SharedPreferences
        val editor = shared.edit()
        editor.remove(key)
        editor.apply()
    }

    //// preWarm - ICacheService
    override fun preWarm() {
        val shared = target as SharedPreferences
        // Reading every entry waits until the file is loaded, so later reads find it in memory.
        shared.all
    }

    //// refreshAmbiguousCache - ICacheService
    override fun refreshAmbiguousCache() {
        // All removals go into one editor and are written by a single apply after the scan. With
        // a=true, b="x" and c=5, a and b stay and c is removed.
        val shared = target as SharedPreferences
        val editor = shared.edit()
        // Only booleans and strings are written and read here; any other value fits neither getter.
        for ((key, value) in shared.all) {
            if (value !is Boolean && value !is String) {
                editor.remove(key)
            }
        }
        editor.apply()
    }

    //// construct - ObjectConstructor
    override fun construct(): Any {
        // construct never returns an object: every call throws, with target's text as the
        // exception message.
        throw JsonIOException(target as String?)
    }

    //// onComplete - ResultCallback<Boolean>
    override fun onComplete(result: Boolean) {
        // A false result does nothing; only true calls onTransferReady.
        if (result) {
            (target as TransferToCommonAccountActivity).onTransferReady()
        }
    }

    /**
     * Does nothing when target is null. Otherwise it hides the keyboard for the window that
     * target's view is attached to.
     */
    fun hideKeyboard() {
        val view = target as View?
        view?.apply {
            val inputManager: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(this.getWindowToken(), 0)
        }
    }

    /**
     * Picks the view that should receive input. When target is a text editor or is shown in a
     * layout editor, target itself requests focus and is used. Otherwise the view already focused
     * in target's tree is used, and with none focused it falls back to the android content view.
     */
    fun requestWindowFocus() {
        val target = (this.target as View?)?: return
        val v = if (target.isInEditMode || target.onCheckIsTextEditor()) {
            target.requestFocus()
            target
        } else {
            target.rootView.findFocus()
        }
        val next = v ?: target.rootView.findViewById<View>(android.R.id.content)
        // The keyboard is requested only when that view's window has focus. The request is posted,
        // so it runs later on the view's UI thread rather than inside this call.
        if (next != null && next.hasWindowFocus()) {
            next.post {
                (next.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(next, 0)
            }
        }
    }

    companion object {
        /**
         * Volatile, so a thread that reads a non-null instance also sees it fully built. The
         * second null check inside the lock stops two threads from each building an instance.
         */
        @Volatile
        @JvmField
        var instance: HandlerWrapper? = null

        @JvmStatic
        fun getInstance(): HandlerWrapper {
            if (instance == null) {
                synchronized(HandlerWrapper::class.java) {
                    if (instance == null)
                        // The default instance is type 0, so its target is a Gson with HTML
                        // escaping turned off.
                        instance = HandlerWrapper(0)
                }
            }
            return instance!!
        }

        /**
         * Copies each entry into a JSONObject. A key that put rejects is printed and skipped, and
         * a null value leaves its key out, so {a=1, b=null} gives {"a":1}. A null map fails at !!,
         * and the outer catch turns that into "{}".
         */
        @JvmStatic
        fun toJson2(map: HashMap<String?, Any?>?): String {
            return try {
                val jsonObj = JSONObject()
                map!!.keys.forEach {
                    try {
                        jsonObj.put(it, map[it])
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                jsonObj.toString()
            } catch (e: Throwable) {
                Logger2.e("JsonUtil", "convertToJson: ", e)
                "{}"
            }
        }

        /**
         * Parses with the shared Gson; null on any parse failure, like the instance form.
         */
        @JvmStatic
        fun <T> fromJson(content: String?, clz: Class<T>?): T? {
            // Gson returns null for null content without throwing.
            return try {
                getInstance().gson.fromJson(content, clz)
            } catch (e: Throwable) {
                Logger2.e("JsonUtil", "fromJson: ", e)
                null
            }
        }

        @JvmStatic
        fun <T> fromJson2(json: String?, clz: Class<T>?): T? {
            // Uses GsonUtil's own Gson instead of the shared instance and has no catch, so parse
            // errors reach the caller.
            return GsonUtil.get().fromJson(json, clz)
        }

        @JvmStatic
        fun getJsonString(jsonStr: String?, key: String?): String {
            // Null or empty text or key returns an empty string before any parsing.
            if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) {
                return ""
            }
            try {
                val obj = JSONObject(jsonStr)
                // getString turns non-string values into text, so {"n":3} gives "3". A missing key
                // throws, which is logged and ends as an empty string.
                return obj.getString(key)
            } catch (e: Throwable) {
                Logger2.e("JsonUtil", "fromJson: ", e)
            }
            return ""
        }

        @JvmStatic
        fun getJsonInt(jsonStr: String?, key: String?): Int? {
            if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) return null
            var ret: Int? = null
            try {
                // optInt gives 0 for a missing or non-numeric value, so null comes back only for
                // empty input or text that is not a JSON object. A quoted "5" is coerced to 5.
                ret = JSONObject(jsonStr).optInt(key)
            } catch (e: JSONException) {
                Logger2.e("JsonUtil", "getJsonInt: ", e)
            }
            return ret
        }

        @JvmStatic
        fun getJsonLong(jsonStr: String?, key: String?): Long? {
            if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) return null
            var ret: Long? = null
            try {
                // Same rules as getJsonInt: {} returns 0, and only empty input or text that is not
                // a JSON object returns null.
                ret = JSONObject(jsonStr).optLong(key)
            } catch (e: JSONException) {
                Logger2.e("JsonUtil", "getJsonLong: ", e)
            }
            return ret
        }

        @JvmStatic
        fun getJsonBoolean(jsonStr: String?, key: String?): Boolean {
            if (jsonStr.isNullOrEmpty() || key.isNullOrEmpty()) return false
            var ret = false
            try {
                // optBoolean accepts true or the string "true" in any case. Anything else, and
                // unparsable input, gives false.
                ret = JSONObject(jsonStr).optBoolean(key, false)
            } catch (e: JSONException) {
                Logger2.e("JsonUtil", "getJsonBoolean: ", e)
            }
            return ret
        }
    }
}
