/*
 * Groups static helpers used across the app: fingerprint (Touch ID) login and payment flags kept
 * in preferences, biller lookup, a device identifier, permission requests that follow the
 * EasyPermissions flow, low-level UTF-8 decoding steps, a JSON-driven dialog builder, icon
 * placeholder expansion in spannable text, QR code rendering and saving, and web cache file
 * naming. Every function is @JvmStatic on one object, so Java callers can use it directly. The
 * lazily created account service is shared state, guarded by double-checked locking. For a Touch
 * ID feature to read as enabled, its flag, stored cipher text and vector must all be present.
 * requestPermissions hands its results to dispatchPermissionResults.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.ParcelableSpan
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.impl.StringHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.UiHelpers

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.PixelUtil
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.mikepenz.iconics.typeface.ITypeface
import com.mikepenz.iconics.utils.IconicsTypefaceSpan
import com.mikepenz.iconics.utils.StyleContainer
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils as LaunchCommonUtils
import com.jalrevo.lib.liveness.model.LiveBaseResponse
import com.galviza.jalrevo.account.business.IApiAccountService
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.blankj.utilcode.util.EncryptUtils
import com.galviza.jalrevo.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils

import app.event.EventPoster
import app.dialog3.ContentItem as ContentRow
import app.dialog3.Builder as DialogExtBuilder
import app.util.CommonUtils as AmountFormatter
import growing.R as GrowingR
import api.EdgeInsets
import libui.R
import app.bridge.RetrofitProvider
import pub.devrel.easypermissions.PermissionRequest as PermissionParams
import app.common.prefs.AppUtils2
import com.mikepenz.iconics.Iconics as IconicsCore
import styling.IconicsStyleConfig
import sysprop.SystemProps
import com.growingio.android.sdk.autotrack.page.Page
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks

import org.json.JSONObject
import org.sufficientlysecure.htmltextview.HtmlTextView

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.math.min
import kotlin.time.ComparableTimeMark
import kotlin.time.Duration

object CommonUtils {
    @JvmField
    var serviceClass: Class<*>? = null

    @JvmField
    var serviceMethod: Method? = null

    @Volatile
    @JvmField
    var accountService: IApiAccountService? = null

    /**
     * Login by fingerprint counts as enabled only when three preferences agree. The first is a
     * flag stored under the MD5 hex of the phone plus a fixed suffix. The other two are the
     * non-empty encrypted text and vector saved by saveTouchIdLoginCredentials, under plain keys
     * with the phone appended. An empty or null phone returns false before any preference is read.
     * Turning the flag on without saved credentials still yields false.
     */
    @JvmStatic
    fun isTouchIdLoginEnabled(userPhone: String?): Boolean {
        if (TextUtils.isEmpty(userPhone)) {
            return false
        }
        if (AppUtils2.getBooleanPref(
                EncryptUtils.encryptMD5ToString(userPhone + "key_touch_id_login_v4"),
                false
            )
        ) {
            return if (TextUtils.isEmpty(getTouchIdLoginEncryptText(userPhone))) {
                false
            } else !TextUtils.isEmpty(getTouchIdLoginVector(userPhone))
        }
        return false
    }

    @JvmStatic
    fun isTouchIdLoginForCurrentUser(): Boolean {
        val user = BaseApplication.get().user
        // Requires a signed-in user; the !! throws NullPointerException when BaseApplication has
        // none.
        return isTouchIdLoginEnabled(user!!.phoneNumber)
    }

    @JvmStatic
    fun setTouchIdLoginEnabledForUser(isOpen: Boolean) {
        val user = BaseApplication.get().user
        // Same precondition as above: no signed-in user makes the !! throw.
        setTouchIdLoginEnabled(user!!.phoneNumber, isOpen)
    }

    /**
     * Writes only the enable flag, under the same hashed key that isTouchIdLoginEnabled reads;
     * credentials are stored separately. An empty phone makes this a no-op.
     */
    @JvmStatic
    fun setTouchIdLoginEnabled(userPhone: String?, isOpen: Boolean) {
        if (TextUtils.isEmpty(userPhone)) {
            return
        }
        AppUtils2.putBooleanPref(
            EncryptUtils.encryptMD5ToString(userPhone + "key_touch_id_login_v4"),
            isOpen
        )
    }

    /**
     * Payment by fingerprint is keyed by the user id from EventPoster rather than the phone. The
     * flag key is hashed like the login flag, with its own suffix, while the cipher text and
     * vector keys are plain prefixes plus the id. All three must be set, and an empty id returns
     * false.
     */
    @JvmStatic
    fun isTouchIdPayEnabled(): Boolean {
        val userId = EventPoster.userId()
        return if (TextUtils.isEmpty(userId)) {
            false
        } else (AppUtils2.getBooleanPref(
            EncryptUtils.encryptMD5ToString(userId + "key_touch_id"),
            false
        ) &&
                !TextUtils.isEmpty(AppUtils2.getStringPref("main_sp_touch_id_pay_encrypt_text" + userId)) &&
                !TextUtils.isEmpty(AppUtils2.getStringPref("main_sp_touch_id_pay_vector" + userId)))
    }

    /**
     * Stores only the flag; the matching cipher text and vector come from
     * saveTouchIdPayCredentials. Nothing is written while the user id is empty.
     */
    @JvmStatic
    fun setTouchIdPayEnabled(isOpen: Boolean) {
        val userId = EventPoster.userId()
        if (!TextUtils.isEmpty(userId)) {
            AppUtils2.putBooleanPref(
                EncryptUtils.encryptMD5ToString(userId + "key_touch_id"),
                isOpen
            )
        }
    }


    /**
     * The key is the prefix followed by the phone as given, so a null phone reads the key ending
     * in the text null.
     */
    @JvmStatic
    fun getTouchIdLoginVector(userPhone: String?): String? {
        return AppUtils2.getStringPref("main_sp_touch_id_login_vector" + userPhone)
    }


    @JvmStatic
    fun getTouchIdLoginEncryptText(userPhone: String?): String? {
        return AppUtils2.getStringPref("main_sp_touch_id_login_encrypt_text" + userPhone)
    }

    /**
     * Keys here use the signed-in user's phone, as the getters above are given it.
     */
    @JvmStatic
    fun saveTouchIdLoginCredentials(vector: String?, encryptText: String?) {
        // When no user is signed in, the phone is null and both keys end in the text null.
        // isTouchIdLoginEnabled never reads those keys because it rejects empty phones.
        val userPhone = BaseApplication.get().user?.phoneNumber
        AppUtils2.putStringPref("main_sp_touch_id_login_vector" + userPhone, vector)
        AppUtils2.putStringPref("main_sp_touch_id_login_encrypt_text" + userPhone, encryptText)
    }

    /**
     * Reads the vector and encrypted text from the result intent's extras and stores them under
     * keys built from the current user id, matching what isTouchIdPayEnabled checks. A null intent
     * stores nothing; missing extras pass null to putStringPref.
     */
    @JvmStatic
    fun saveTouchIdPayCredentials(result: Intent?) {
        if (result != null) {
            val vector = result.getStringExtra("_cipher_vector")
            val encryptText = result.getStringExtra("_encrypt_text")
            val userId = EventPoster.userId()
            AppUtils2.putStringPref("main_sp_touch_id_pay_vector" + userId, vector)
            AppUtils2.putStringPref("main_sp_touch_id_pay_encrypt_text" + userId, encryptText)
        }
    }

    /**
     * 如果[billerid]在[onlyBillerIds]中，返回[billerList]中对应的item；
     * 否则返回[billerList]中第一个id包含在[onlyBillerIds]中的item
     */
    @JvmStatic
    fun findBillerById(
        billerList: MutableList<BillerListItemBean>?,
        onlyBillerIds: MutableList<String?>?,
        billerid: String?
    ): BillerListItemBean? {
        var billerId = billerid
        // A requested id is honoured only if it is non-empty and listed in onlyBillerIds. A null
        // onlyBillerIds therefore always reaches the fallback branch, which then finds nothing and
        // returns null.
        if (billerId.isNullOrEmpty() || onlyBillerIds?.contains(billerId) != true) {
            billerId = null
        }
        if (billerId != null) {
            // Returns null when the allowed id has no match in billerList; it does not fall back
            // to the intersection.
            return billerList?.firstOrNull { it.billerId == billerId }
        } else {
//            onlyBillerIds 与 billerList 取交集
            billerList?.forEach { billerItem ->
                if (onlyBillerIds?.contains(billerItem.billerId) == true) {
                    // Non-local return from the inline forEach, so the first allowed biller in
                    // billerList order wins. For example, list [A, B] with allowed ids [B, A]
                    // yields A.
                    return billerItem
                }
            }
            return null
        }
    }

    /**
     * Combines the secure ANDROID_ID with the boot serial number, read by reflection through
     * SystemProps.getMethod. If the call fails with one of the three listed exceptions, the
     * literal default is kept; any other exception makes the serial empty. Both parts are then
     * passed to StringHelpers.concat.
     */
    @JvmStatic
    fun getDeviceId(): String? {
        val serialNo: String? = try {
            var value: String? = "412345"
            try {
                value = SystemProps.getMethod.invoke(null, "ro.boot.serialno", "412345") as String?
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            value
        } catch (e: Exception) {
            ""
        }
        return StringHelpers.concat(
            Settings.Secure.getString(
                LaunchCommonUtils.application.contentResolver,
                Settings.Secure.ANDROID_ID
            ),
            serialNo
        )
    }

    @JvmStatic
    fun getViewString(id: Int, view: View): String {
        return view.resources.getString(id)
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden view gives up its layout space; a null view
        // is ignored.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the soft keyboard for the window the layout is attached to; any RuntimeException from
     * the service lookup or the call is ignored.
     */
    @JvmStatic
    fun hideKeyboard(root: ConstraintLayout) {
        try {
            val imm =
                root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = root.windowToken
            imm.hideSoftInputFromWindow(windowToken, 0)
        } catch (_: RuntimeException) {
        }
    }

    /**
     * Follows the EasyPermissions request flow using the helper carried by the PermissionRequest.
     * Permissions that are already granted short-circuit to dispatchPermissionResults. Otherwise a
     * rationale is shown when the system asks for one for any permission, and the permissions are
     * requested directly when it does not.
     */
    @JvmStatic
    fun requestPermissions(requestParams: PermissionParams) {
        val mRequest = requestParams.helper
        val mContext = mRequest.context
        val perms = requestParams.perms

        // When everything is already granted, no system request is made. Callbacks receive
        // synthetic all-granted results, dispatched to the request's host.
        if (hasAllPermissions(mContext, *perms)) {
            dispatchPermissionResults(
                requestParams.requestCode,
                perms,
                IntArray(perms.size) { PackageManager.PERMISSION_GRANTED },
                mRequest.host as Any
            )
            return
        }

        // any stops at the first permission that needs a rationale; one such permission is enough
        // to show the rationale dialog for the whole set.
        perms.any { mRequest.shouldShowRequestPermissionRationale(it) }
            .let { showRationale ->
                if (showRationale) {
                    mRequest.showRequestPermissionRationale(
                        requestParams.rationale,
                        requestParams.positiveButtonText,
                        requestParams.negativeButtonText,
                        requestParams.theme,
                        requestParams.requestCode,
                        *perms
                    )
                } else {
                    mRequest.directRequestPermissions(
                        requestParams.requestCode,
                        *perms
                    )
                }
            }
    }

    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context     the calling context.
     * @param perms one ore more permissions, such as [Manifest.permission.CAMERA].
     * @return true if all permissions are already granted, false if at least one permission is not
     * yet granted.
     * @see Manifest.permission
     */
    @JvmStatic
    fun hasAllPermissions(context: Context?, vararg perms: String): Boolean {
        // A null context is a caller error and throws rather than returning false. With no
        // permissions passed, the loop is skipped and the result is true.
        if (context == null) {
            throw IllegalArgumentException("Can't check permissions for null context")
        }
        for (perm in perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun dispatchPermissionResults(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        vararg receivers: Any
    ) {
        val granted: MutableList<String> = ArrayList()
        val denied: MutableList<String> = ArrayList()
        for (i in permissions.indices) {
            val perm = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm)
            } else {
                denied.add(perm)
            }
        }

        // iterate through all receivers
        for (`object` in receivers) {

            // Report granted permissions, if any.
            if (granted.isNotEmpty() && `object` is PermissionCallbacks) {
                `object`.onPermissionsGranted(requestCode, granted)
            }

            // Report denied permissions, if any.
            if (denied.isNotEmpty() && `object` is PermissionCallbacks) {
                `object`.onPermissionsDenied(requestCode, denied)
            }

            // If 100% successful, call annotated methods
            if (granted.isNotEmpty() && denied.isEmpty()) {
                // Example: request code 7 with both permissions granted runs every no-argument
                // method annotated @AfterPermissionGranted(7) on the receiver's class and its
                // superclasses; a single denial runs none. An empty permission list also runs
                // none, since granted is empty.
                var clazz: Class<*>? = `object`.javaClass
                var annotatedContext = false
                // Classes generated by AndroidAnnotations end in an underscore and implement
                // HasViews; for those, the scan starts at the superclass. If that library is
                // absent, Class.forName fails and the class is treated as ordinary.
                if (`object`.javaClass.simpleName.endsWith("_")) {
                    annotatedContext = try {
                        val hasViews: Class<*> = Class.forName("org.androidannotations.api.view.HasViews")
                        hasViews.isInstance(`object`)
                    } catch (e: ClassNotFoundException) {
                        false
                    }
                }
                if (annotatedContext) {
                    clazz = clazz!!.superclass
                }
                // Walks up to Object, so annotated methods in superclasses also run.
                // declaredMethods includes private ones, which are made accessible below.
                while (clazz != null) {
                    for (method in clazz.declaredMethods) {
                        val ann = method.getAnnotation(
                            AfterPermissionGranted::class.java
                        )
                        if (ann != null && ann.value == requestCode) {
                            // Check for annotated methods with matching request code.
                            val paramTypes = method.parameterTypes
                            // A matching annotated method that takes parameters aborts the whole
                            // dispatch with a RuntimeException rather than being skipped.
                            if (paramTypes.size > 0) {
                                // Method with parameters is non-void
                                throw RuntimeException(
                                    "Cannot execute method " + method.name +
                                            " because it is non-void method and/or has input parameters."
                                )
                            }
                            try {
                                // Make method accessible if private
                                if (!method.isAccessible) {
                                    method.isAccessible = true
                                }
                                // Failures inside the invoked method are logged, not rethrown, so
                                // later matching methods still run.
                                method.invoke(`object`)
                            } catch (e: IllegalAccessException) {
                                Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e)
                            } catch (e: InvocationTargetException) {
                                Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e)
                            }
                        }
                    }
                    clazz = clazz.superclass
                }
            }
        }
    }

    /**
     * Only 2 returns true; 0 is rejected by throwing NullPointerException, and any other value
     * returns false.
     */
    @JvmStatic
    fun isSecondType(secondType: Int): Boolean {
        if (secondType == 0) {
            throw NullPointerException()
        }
        return secondType == 2
    }

    /**
     * Decodes one four-byte UTF-8 sequence into a UTF-16 surrogate pair written at resultPos and
     * resultPos + 1, so resultArr needs two free slots. The shifted sum of byte1 and byte2 is
     * non-zero for overlong four-byte forms and for code points above U+10FFFF, and both cases
     * throw along with bad trailing bytes.
     */
    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeFourByteUtf8(
        byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray,
        resultPos: Int
    ) {
        // 过滤掉过长或超出范围的UTF-8字符
        if (isContinuationByte(byte2)
            || (byte1.toInt() shl 28) + (byte2 + 0x70) shr 30 != 0
            || isContinuationByte(byte3)
            || isContinuationByte(byte4)
        ) {
            throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
        }
        // Keeps 3 bits of the lead byte and 6 of each following byte, giving a 21-bit code point.
        // Example: U+1F600 has codepoint ushr 10 = 0x7D, and 0x7D + 0xD7C0 = 0xD83D for the high
        // surrogate. Adding 0xD7C0 is the same as subtracting 0x10000 and then adding 0xD800.
        val codepoint = (byte1.toInt() and 0x07 shl 18 or (byte2.toInt() and 0x3F shl 12
                ) or (byte3.toInt() and 0x3F shl 6) or (byte4.toInt() and 0x3F))

        // 高10位转为高代理，低10位转为低代理
        resultArr[resultPos] = ((codepoint ushr 10) + 0xD7C0).toChar()
        // The low surrogate needs no subtraction because 0x10000 has all low ten bits zero; for
        // U+1F600, 0x200 + 0xDC00 gives 0xDE00.
        resultArr[resultPos + 1] = (Char.MIN_LOW_SURROGATE.code + (codepoint and 0x03FF)).toChar()
    }

    /**
     * Bytes are signed, so only 0x00–0x7F are non-negative and count as single-byte ASCII.
     */
    @JvmStatic
    fun isAscii(b: Byte): Boolean {
        return b >= 0
    }

    /**
     * Rejects lead bytes in 0x80–0xC1, which covers 0xC0 and 0xC1 that could only encode overlong
     * forms, and a second byte outside 0x80–0xBF. The char joins 5 bits from the lead byte and 6
     * from the second. For example, 0xC3 0xA9 gives (0x03 shl 6) or 0x29 = 0xE9.
     */
    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeTwoByteUtf8(b: Byte, b2: Byte, resultArr: CharArray, resultPos: Int) {
        if (b < (-0x3E).toByte() || isContinuationByte(b2)) {
            throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
        }
        resultArr[resultPos] = (b.toInt() and 0x1F shl 6 or (b2.toInt() and 0x3F)).toChar()
    }


    /**
     * Rejects a second or third byte outside 0x80–0xBF and an E0 lead whose second byte is below
     * 0xA0, which is overlong. It also rejects an ED lead whose second byte is 0xA0 or above,
     * which would encode a surrogate in U+D800–U+DFFF. The char combines 4, 6 and 6 bits; for
     * example, E2 82 AC yields 0x20AC.
     */
    @JvmStatic
    @Throws(InvalidProtocolBufferException::class)
    fun decodeThreeByteUtf8(
        byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray,
        resultPos: Int
    ) {
        // 过滤掉过长的编码以及UTF-16代理字符部分的编码
        if (isContinuationByte(byte2) || byte1.toInt() == -32 && byte2 < (-96).toByte() || byte1.toInt() == -19 && byte2 >= (-96).toByte() || isContinuationByte(
                byte3
            )
        ) {
            throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
        }
        resultArr[resultPos] = (byte1.toInt() and 0xF shl 12 or (byte2.toInt() and 0x3F shl 6) or (byte3.toInt() and 0x3F)
                ).toChar()
    }

    /**
     * Returns whether the byte is a UTF-8 continuation byte.
     */
    @JvmStatic
    fun isContinuationByte(input: Byte): Boolean {
        // Bytes compare as signed, so this is true for 0x00–0x7F and 0xC0–0xFF and false for
        // 0x80–0xBF. The decoders above throw whenever it returns true.
        return input > (-0x41).toByte()
    }

    /**
     * Only an exact match of respCode to the fixed code counts as success; any other value is
     * false.
     */
    @JvmStatic
    fun isSuccessResponse(response: LiveBaseResponse): Boolean {
        return response.respCode == "00000000"
    }

    /**
     * A null amount is formatted as zero; the true flag is passed through unchanged to
     * getAmountStringWithCurrency.
     */
    @JvmStatic
    fun formatAmount(amount: Long?): String {
        return AmountFormatter.getAmountStringWithCurrency(amount ?: 0L, true)
    }

    /**
     * The primary key wins whenever it is present. If its value cannot be read as a boolean,
     * optBoolean returns defaultValue without consulting the legacy key.
     */
    @JvmStatic
    fun optBooleanEither(obj: JSONObject, primary: String, legacy: String, defaultValue: Boolean): Boolean {
        return when {
            obj.has(primary) -> obj.optBoolean(primary, defaultValue)
            obj.has(legacy) -> obj.optBoolean(legacy, defaultValue)
            else -> defaultValue
        }
    }

    /**
     * Absent keys and explicit JSON null both give null, since optString would otherwise return
     * the text null for a JSON null.
     */
    @JvmStatic
    fun optStringOrNull(key: String, obj: JSONObject): String? {
        return if (!obj.has(key) || obj.isNull(key)) null else obj.optString(key)
    }

    // -------------------------------------------------------------------------
    // JSON -> DialogExtBuilder (payload-driven)
    // -------------------------------------------------------------------------
    @JvmStatic
    fun buildDialogFromJson(
        context: Context?,
        uniqueId: String?,
        config: String?,
        callback: ((String?) -> Unit)?,
        onDismissCallback: ((String?) -> Unit)?
    ): DialogExtBuilder? {
        // Builds a dialog only for the uniqueId dialog_style_1; any other id, a null context or an
        // empty config returns null. A malformed config throws JSONException from the JSONObject
        // constructor, which is not caught here. Button clicks forward the URL-decoded links to
        // callback and onDismissCallback.
        if (context == null || TextUtils.isEmpty(config)) return null
        return when (uniqueId) {
            "dialog_style_1" -> {
                val root = JSONObject(config!!)

                val contentsArray = root.optJSONArray("contents")
                // Array entries that are not objects are skipped; each remaining object becomes
                // one row whose texts may be null.
                val contentRows = buildList {
                    if (contentsArray != null) {
                        for (i in 0 until contentsArray.length()) {
                            val obj = contentsArray.optJSONObject(i) ?: continue
                            add(
                                ContentRow(
                                    optStringOrNull("leftText", obj),
                                    optStringOrNull("rightText", obj)
                                )
                            )
                        }
                    }
                }

                // Each boolean accepts two spellings of its key, with the first taking precedence;
                // cancellable defaults to true and the others to false.
                val verticalButton = optBooleanEither(root, "verticalButton", "vertical_button", false)
                val showDetail = optBooleanEither(root, "showAtBottom", "show_at_bottom", false)
                val titleKey = optStringOrNull("title", root)
                val messageKey = optStringOrNull("message", root)
                val topHeaderBg = optStringOrNull("topHeaderBg", root)
                val topHeaderIconUrl = optStringOrNull("topHeaderIcon", root)
                val topIconUrl = optStringOrNull("topIcon", root)
                val secondHeaderKey = optStringOrNull("secondHeader", root)
                val mainButtonText = optStringOrNull("mainButtonText", root)
                val mainButtonAndroidLink = optStringOrNull("mainButtonAndroidLink", root)
                val secondaryButtonText = optStringOrNull("secondaryButtonText", root)
                val secondaryButtonAndroidLink = optStringOrNull("secondaryButtonAndroidLink", root)
                val contentBg = optStringOrNull("contentBg", root)
                val messageGravity = optStringOrNull("messageGravity", root)
                val cancellable = optBooleanEither(root, "cancellable", "cancelable", true)

                val builder = DialogExtBuilder(context).apply {
                    // Title and message are URL-decoded when they contain % or +, and blank
                    // results leave the builder's own values in place.
                    urlDecodeSafe(titleKey)?.let { if (it.isNotBlank()) title = it }
                    urlDecodeSafe(messageKey)?.let { if (it.isNotBlank()) message = it }
                    // 头部图
                    val headerUrlDec = urlDecodeSafe(topHeaderBg)
                    val headerIconDec = urlDecodeSafe(topHeaderIconUrl)
                    val topIconDec = urlDecodeSafe(topIconUrl)
                    val secondHeaderDec = urlDecodeSafe(secondHeaderKey)

                    // topHeaderBg takes precedence: when it is non-blank, topHeaderIcon is
                    // ignored. topHeaderBg fills extraText, while topHeaderIcon fills bottomText.
                    when {
                        !headerUrlDec.isNullOrBlank() -> extraText = headerUrlDec

                        !headerIconDec.isNullOrBlank() -> bottomText = headerIconDec
                    }
                    if (!topIconDec.isNullOrBlank()) iconUrl = topIconDec
                    if (!secondHeaderDec.isNullOrBlank()) topText = secondHeaderDec
                    // 内容区域
                    if (contentRows.isNotEmpty()) {
                        // Rows are inflated into the container from the dynamic contents layout,
                        // which then becomes the custom view; with no rows, customView is left
                        // untouched.
                        val contentView = LayoutInflater.from(context)
                            .inflate(R.layout.lib_ui_dialog_dynamic_contents, null, false)
                        val llRows = contentView.findViewById<ViewGroup>(R.id.layoutRows)
                        llRows.removeAllViews()

                        // contentBg must be a colour string that Color.parseColor accepts. A bad
                        // value is swallowed by runCatching and the tint is skipped, as it also is
                        // when the row container has no background.
                        if (!TextUtils.isEmpty(contentBg)) {
                            runCatching { Color.parseColor(contentBg) }
                                .onSuccess { color ->
                                    llRows.background?.setTint(color)
                                }
                        }

                        contentRows.forEach { row ->
                            val rowView = LayoutInflater.from(context).inflate(
                                R.layout.lib_ui_item_dialog_kv_row, llRows, false
                            )
                            // Each side is URL-decoded and rendered as HTML; null text becomes an
                            // empty string.
                            val tvLeftDisplay = urlDecodeSafe(row.leftText) ?: ""
                            rowView.findViewById<HtmlTextView>(R.id.tvLeft)
                                .setHtml(tvLeftDisplay)
                            val tvRightDisplay = urlDecodeSafe(row.rightText) ?: ""
                            rowView.findViewById<HtmlTextView>(R.id.tvRight)
                                .setHtml(tvRightDisplay)
                            llRows.addView(rowView)
                        }
                        customView = contentView
                    }

                    val mainButtonAndroidLinkDec = urlDecodeSafe(mainButtonAndroidLink)
                    val secondaryButtonAndroidLinkDec = urlDecodeSafe(secondaryButtonAndroidLink)

                    // A button is set up only when its text is non-blank. Button text is not
                    // URL-decoded, unlike its link, and a null callback makes the listener a
                    // no-op.
                    if (!mainButtonText.isNullOrBlank()) {
                        positiveText = mainButtonText
                        positiveListener = View.OnClickListener {
                            callback?.invoke(mainButtonAndroidLinkDec)
                        }
                    }

                    if (!secondaryButtonText.isNullOrBlank()) {
                        negativeText = secondaryButtonText
                        negativeListener = View.OnClickListener {
                            onDismissCallback?.invoke(secondaryButtonAndroidLinkDec)
                        }
                    }
                    // Matching is case-insensitive through an English-locale lowercase; unknown
                    // values keep the builder's gravity.
                    if (!messageGravity.isNullOrBlank()) {
                        when (messageGravity.lowercase(Locale.ENGLISH)) {
                            "right" -> gravity = Gravity.RIGHT
                            "left" -> gravity = Gravity.LEFT
                            "center" -> gravity = Gravity.CENTER
                            else -> {}
                        }
                    }
                    // Example: verticalButton true with showAtBottom false gives displayType 2,
                    // both true gives 4, and both false gives 1.
                    displayType = when {
                        verticalButton && showDetail -> 4
                        verticalButton -> {
                            2
                        }

                        showDetail -> {
                            3
                        }

                        else -> 1
                    }
                    this.cancelable = !cancellable
                    dismissOnOutside = cancellable
                }

                return builder
            }
            else -> null
        }
    }

    /**
     * Converts pixel insets to density-independent values for React Native, keyed top, right,
     * bottom and left, each stored as a double.
     */
    @JvmStatic
    fun insetsToWritableMap(edgeInsets: EdgeInsets): WritableMap {
        val insetsMap = Arguments.createMap()
        insetsMap.putDouble("top", PixelUtil.toDIPFromPixel(edgeInsets.top.toFloat()).toDouble())
        insetsMap.putDouble(
            "right",
            PixelUtil.toDIPFromPixel(edgeInsets.right.toFloat()).toDouble()
        )
        insetsMap.putDouble(
            "bottom",
            PixelUtil.toDIPFromPixel(edgeInsets.bottom.toFloat()).toDouble()
        )
        insetsMap.putDouble(
            "left",
            PixelUtil.toDIPFromPixel(edgeInsets.left.toFloat()).toDouble()
        )
        return insetsMap
    }

    /**
     * Replaces each [[...]] segment with its Base64 decoding read as UTF-8. If that fails it falls
     * back to URL decoding, and then to an empty string when both fail. The non-greedy group
     * matches the shortest span, so [[a]]x[[b]] gives two segments, and [[aGk=]] becomes hi. Any
     * failure outside the per-segment handling returns the input unchanged, not a partly replaced
     * string.
     */
    @JvmStatic
    @Suppress("unused")
    fun decodeBase64Placeholders(input: String?): String? {
        // 空指针检查
        if (input == null) {
            return null
        }

        var continuation = input
        try {
            val pattern = Pattern.compile("\\[\\[(.*?)\\]\\]")
            val matcher = pattern.matcher(continuation)
            val sb = StringBuffer()
            while (matcher.find()) {
                val s1 = matcher.group(1)
                var replacement: String = try {
                    String(Base64.decode(s1, Base64.DEFAULT), charset("utf-8"))
                } catch (e: Exception) {
                    try {
                        URLDecoder.decode(s1, "UTF-8")
                    } catch (ex: Exception) {
                        ""
                    }
                }
                // quoteReplacement keeps $ and backslashes in the decoded text literal; without
                // it, appendReplacement would read them as group references.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement))
            }
            matcher.appendTail(sb)
            continuation = sb.toString()
        } catch (_: Exception) {

        }
        return continuation
    }

    /**
     * Created lazily through RetrofitProvider on the first call. The volatile field plus the
     * second null check inside the lock make concurrent first calls create the service once.
     */
    @JvmStatic
    fun getAccountService(): IApiAccountService {
        if (accountService == null) {
            synchronized(CommonUtils::class.java) {
                if (accountService == null) {
                    accountService = RetrofitProvider.getInstance().retrofit.create(IApiAccountService::class.java)
                }
            }
        }
        return accountService!!
    }

    /**
     * 将文本中的 {xxx-icon} 占位符替换为图标字符，并保留原有 span
     */
    @JvmStatic
    @Suppress("UNUSED")
    fun iconifySpannable(text: CharSequence): SpannableString {
        // The config block is empty, so fonts, withStyles and withStylesFor keep
        // IconicsStyleConfig's defaults. When that config has no fonts, every font registered with
        // Iconics is used, keyed by its mapping prefix.
        val block: (IconicsStyleConfig) -> Unit = {}
        val config = IconicsStyleConfig()
        block.invoke(config)
        val string = SpannableString(text)
        val fonts = config.fonts
        val withStyles = config.withStyles
        val withStylesFor = config.withStylesFor
        var fontMap: Map<String, ITypeface> = fonts.associateBy { it.mappingPrefix }
        @Suppress("UNUSED_VARIABLE")
        val registeredFonts = IconicsCore.getRegisteredFonts()
        if (fontMap.isEmpty()) {
            fontMap = registeredFonts.associateBy { it.mappingPrefix }
        }
        val containers = LinkedList<StyleContainer>()
        val styleContainers = LinkedList<StyleContainer>()
        // Existing spans are recorded with their ranges and flags so they can be reapplied after
        // placeholders shrink the text; a span that is both parcelable and a CharacterStyle is
        // recorded twice.
        for (span in string.getSpans(0, string.length, ParcelableSpan::class.java)) {
            styleContainers.add(
                StyleContainer(
                    string.getSpanStart(span), string.getSpanEnd(span), null, null,
                    span, null, string.getSpanFlags(span)
                )
            )
        }
        for (style in string.getSpans(0, string.length, CharacterStyle::class.java)) {
            styleContainers.add(
                StyleContainer(
                    string.getSpanStart(style), string.getSpanEnd(style), null, null,
                    null, style, string.getSpanFlags(style)
                )
            )
        }
        val builder = SpannableStringBuilder()
        var tempBuilder = SpannableStringBuilder()
        // 已被移除的占位符字符数
        var removedChars = 0
        // Characters outside braces are copied straight through; from each { onward, text collects
        // in tempBuilder until a } closes it. A new { first flushes any pending text unchanged, so
        // only the innermost {...} counts as a placeholder.
        for (index in 0 until string.length) {
            val ch = string[index]
            if (ch == '{') {
                builder.append(tempBuilder)
                tempBuilder = SpannableStringBuilder()
                tempBuilder.append(ch)
            } else if (ch == '}') {
                tempBuilder.append(ch)
                // A placeholder needs at least four characters between the braces. The first three
                // select the font by mapping prefix, and the whole inner text, with - turned into
                // _, is the icon name. For example, {abc-home} looks up font abc and icon
                // abc_home.
                if (tempBuilder.length > 5) {
                    val iconContainer: StyleContainer? = run {
                        if (tempBuilder.length >= 6) {
                            val iconName = replaceDashWithUnderscore(
                                tempBuilder.subSequence(1, tempBuilder.length - 1).toString()
                            )
                            val typeface = fontMap[tempBuilder.subSequence(1, 4).toString()]
                            val logger = IconicsCore.logger
                            val tag = IconicsCore::class.java.simpleName
                            if (typeface != null) {
                                val icon = runCatching { typeface.getIcon(iconName) }.getOrNull()
                                if (icon != null) {
                                    // On success the placeholder collapses to the icon's single
                                    // character, and a container over that character records the
                                    // icon name and font.
                                    builder.append(icon.character)
                                    return@run StyleContainer(
                                        builder.length - 1, builder.length, iconName,
                                        typeface, null, null, 0
                                    )
                                }
                                UiHelpers.logWarning(logger, tag, "Wrong icon name: $iconName")
                            }
                            UiHelpers.logWarning(logger, tag, "Wrong fontId: $iconName")
                        }
                        // When the font or the icon is not found, the placeholder text stays in
                        // the output as written.
                        builder.append(tempBuilder)
                        null
                    }
                    if (iconContainer != null) {
                        containers.add(iconContainer)
                        // 占位符被替换为一个字符，后面的 span 需要前移
                        for (container in styleContainers) {
                            // shift is the closing brace's position in output coordinates.
                            // Example: ab{abc-home}c with a span on c at 12..13: at index 11, with
                            // nothing removed yet, the span moves back by 10 - 1 to 3..4. That is
                            // where c sits after ab and the icon, and removedChars then grows by
                            // 9.
                            val shift = index - removedChars
                            if (container.start > shift) {
                                container.start = container.start - tempBuilder.length + 1
                            }
                            if (container.end > shift) {
                                container.end = container.end - tempBuilder.length + 1
                            }
                        }
                        removedChars += tempBuilder.length - 1
                    }
                } else {
                    builder.append(tempBuilder)
                }
                tempBuilder = SpannableStringBuilder()
            } else if (tempBuilder.length == 0) {
                builder.append(ch)
            } else {
                tempBuilder.append(ch)
            }
        }
        // Flushes a trailing unclosed { sequence into the output unchanged.
        builder.append(tempBuilder)
        // Icon containers come first and existing spans after. Recorded spans keep their saved
        // flags, while icon characters get an IconicsTypefaceSpan over the font's raw typeface.
        containers.addAll(styleContainers)
        val result = SpannableString.valueOf(builder)
        for (container in containers) {
            val span: Any? = container.style ?: container.span
            val flags = container.flags
            if (span != null) {
                result.setSpan(span, container.start, container.end, flags)
            } else {
                val font = container.font
                if (font != null) {
                    result.setSpan(
                        IconicsTypefaceSpan("sans-serif", font.rawTypeface), container.start, container.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Styles listed for an icon's name replace the general withStyles for that range.
            // CharacterStyle.wrap gives each range its own span object, because setting one span
            // instance again would move it rather than add a copy.
            if (withStylesFor != null && withStylesFor.containsKey(container.icon)) {
                withStylesFor[container.icon]?.forEach { style ->
                    result.setSpan(CharacterStyle.wrap(style), container.start, container.end, flags)
                }
                continue
            }
            withStyles?.forEach { style ->
                result.setSpan(CharacterStyle.wrap(style), container.start, container.end, flags)
            }
        }
        return result
    }

    /**
     * Returns the sign of the elapsed difference: negative when mark is earlier than other, zero
     * when they are equal, and positive when it is later.
     */
    @JvmStatic
    fun compareTimeMarks(mark: ComparableTimeMark, other: ComparableTimeMark): Int {
        return (mark - other).compareTo(Duration.ZERO)
    }

    /**
     * Renders data as a QR bitmap of exactly width by height pixels, black modules on white, with
     * an optional logo drawn in the centre. Empty data returns null, and any encoding or bitmap
     * failure is logged and returns null.
     */
    @JvmStatic
    fun createQrCodeBitmap(data: String?, width: Int, height: Int, logoBitmap: Bitmap?): Bitmap? {
        if (TextUtils.isEmpty(data)) {
            return null
        }
        return try {
            // 申明一个用于保存logo(图片)缩放以后的图片
            var bitmap: Bitmap? = null
            if (logoBitmap != null) {
                // 将logo图片按照指定的比例进行缩放。
                val matrix = Matrix()
                // The logo is scaled uniformly to fit within one fifth of each side, using the
                // smaller ratio. Example: a 500 by 500 code with a 200 by 100 logo gives
                // min(100/200, 100/100) = 0.5, so a 100 by 50 logo is placed at (200, 225).
                val scale = min(
                    width * 1.0f / 5f / logoBitmap.width,
                    height * 1.0f / 5f / logoBitmap.height
                )
                // 缩放比例以最小值为准
                matrix.postScale(scale, scale)
                bitmap =
                    Bitmap.createBitmap(
                        logoBitmap,
                        0,
                        0,
                        logoBitmap.width,
                        logoBitmap.height,
                        matrix,
                        true
                    )
                // getPixel is not supported on HARDWARE bitmaps, so such a bitmap is copied to
                // ARGB_8888 before its pixels are read below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (bitmap.config == Bitmap.Config.HARDWARE) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    }
                }
            }
            // 计算logo的位置
            val logoHeight: Int
            val logoWidth: Int
            val logoStartX: Int
            val logoStartY: Int
            if (bitmap != null) {
                logoWidth = bitmap.width
                logoHeight = bitmap.height
                logoStartX = (width - logoWidth) / 2
                logoStartY = (height - logoHeight) / 2
            } else {
                // With no logo, a width and height of 0 make the logo test below never match.
                logoHeight = 0
                logoWidth = 0
                logoStartX = width / 2
                logoStartY = height / 2
            }

            // 设置参数
            val hstmp = Hashtable<EncodeHintType, Any>()
            // The highest error-correction level lets a code partly covered by the logo still be
            // read. Margin 0 removes the quiet zone, so modules reach the bitmap edges.
            hstmp[EncodeHintType.CHARACTER_SET] = "utf-8"
            hstmp[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hstmp[EncodeHintType.MARGIN] = 0
            // 生成二维矩阵, 编码时指定大小
            val matrix = QRCodeWriter().encode(
                data,
                BarcodeFormat.QR_CODE,
                width,
                height,
                hstmp
            )
            // Pixels are filled row by row at index y * width + x, matching the stride passed to
            // setPixels.
            val pix = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // logo 区域
                    if (x >= logoStartX && x < logoStartX + logoWidth &&
                        y >= logoStartY && y < logoStartY + logoHeight
                    ) {
                        // logo像素为 0 时使用二维码颜色, 否则是 logo
                        val pixelColor = bitmap?.getPixel(x - logoStartX, y - logoStartY) ?: 0
                        // A logo pixel equal to 0, which is fully transparent black, lets the QR
                        // module show through; any other value, including semi-transparent
                        // colours, is copied as is.
                        pix[y * width + x] = if (pixelColor == 0) {
                            if (matrix[x, y]) 0xff000000.toInt() else 0xffffffff.toInt()
                        } else {
                            pixelColor
                        }
                        continue
                    }
                    if (matrix[x, y]) {
                        pix[y * width + x] = 0xff000000.toInt()
                    } else {
                        pix[y * width + x] = 0xffffffff.toInt()
                    }
                }
            }
            val bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // 设置Bitmap的像素
            bitmap1.setPixels(pix, 0, width, 0, 0, width, height)
            bitmap1
        } catch (e: java.lang.Exception) {
            Log.e("QRCodeUtil", e.message.toString())
            null
        }
    }

    /**
     * On Android Q and later, a timestamped name goes to FileIOUtils.saveBmpToExternalStorage and
     * root is not used; its result is returned, and exceptions give null. Earlier versions write a
     * JPEG at quality 90 into root, creating the directory if needed.
     */
    @JvmStatic
    fun saveQrCodeImage(bmp: Bitmap, root: File): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val filename = "qrcode_" + TimeUtils.millis2String(
                    System.currentTimeMillis(),
                    SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.ENGLISH)
                ) + ".jpg"
                FileIOUtils.saveBmpToExternalStorage(filename, bmp, false)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            run {
                if (!root.exists()) {
                    root.mkdirs()
                }

                // Attempt to create a temp file in the target directory
                val filePath = try {
                    // createTempFile adds a generated part between the timestamp prefix and the
                    // suffix, so calls within the same second get distinct names.
                    File.createTempFile(
                        "qrcode_" + SimpleDateFormat(
                            "yyyy-MM-dd_HH-mm_ss",
                            Locale.getDefault()
                        ).format(Date()), ".jpg", root
                    ).absolutePath
                } catch (e: IOException) {
                    // Fall back to a fixed file name in external storage
                    Log.e(
                        "QRCodeUtil", "saveImage: 1 ",
                        e
                    )
                    Environment.getExternalStorageDirectory().absolutePath + "/qrcode_picture.jpg"
                }
                try {
                    BufferedOutputStream(FileOutputStream(filePath)).use { fos ->
                        bmp.compress(
                            Bitmap.CompressFormat.JPEG,
                            90,
                            fos
                        )
                        fos.flush()
                    }
                } catch (e: Exception) {
                    Log.e("QRCodeUtil", "saveImage: 2 ", e)
                    // Because run is inline, this return leaves saveQrCodeImage itself with null,
                    // not just the block.
                    return null
                }
                // The path is returned only when writing succeeded.
                filePath
            }
        }
    }

    /**
     * Produces 32 lowercase hex characters from the UTF-8 bytes. The and 0xFF keeps negative bytes
     * from being formatted as eight hex digits.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun md5Hex(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray(Charsets.UTF_8))
        return digest.joinToString(separator = "") { "%02x".format(it.toInt() and 0xFF) }
    }

    /**
     * Maps a URL to web_cache/<md5 of host>/<md5 of path plus query><extension> under root.
     * Example: host h, path /a/b.js and query v=1 give web_cache/md5(h)/md5(/a/b.jsv=1).js. A
     * missing host or path, or a parse failure, returns null, and the file itself is not created.
     */
    @JvmStatic
    fun buildWebCacheFile(root: File, url: String): File? {
        return try {
            val uri = url.toUri()

            // host 不能是 null 或者 length == 0
            val host = uri.host?.takeIf { it.isNotEmpty() } ?: return null
            // path 不能是 null 或者 length == 0
            val path = uri.path?.takeIf { it.isNotEmpty() } ?: return null
            val query = uri.query.orEmpty()

            val hostHash = md5Hex(host)
            // The extension is whatever follows the last dot in the path, so a path without a dot
            // gets none and the query never affects it.
            val ext = path.substringAfterLast('.', "").takeIf { it.isNotEmpty() }?.let { "." + it } ?: ""
            val hashed = md5Hex(path + query) + ext

            File(root, "web_cache/$hostHash/$hashed")
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 将图标名中的 "-" 替换为 "_"
     */
    @JvmStatic
    fun replaceDashWithUnderscore(s: String): String {
        // Each - becomes _, so placeholder names written with dashes match the icon names looked
        // up in iconifySpannable.
        return Regex("-").replace(s, "_")
    }

    /**
     * 含有 % 或 + 时尝试进行 URL 解码，失败则返回原字符串
     */
    @JvmStatic
    fun urlDecodeSafe(s: String?): String? {
        // Strings without % or + are returned untouched. When decoding runs, + becomes a space,
        // and a malformed escape returns the input unchanged.
        if (s != null && !s.isBlank() && (s.contains('%') || s.contains('+'))) {
            return runCatching { URLDecoder.decode(s, "UTF-8") }.getOrElse { s }
        }
        return s
    }

    /**
     * Reads the object stored under the growing_tracker_view_page tag id; a missing tag, or one of
     * another type, gives null.
     */
    @JvmStatic
    fun getGrowingPage(view: View): Page<*>? {
        val tag = view.getTag(GrowingR.id.growing_tracker_view_page)
        return if (tag is Page<*>) tag else null
    }

    /**
     * Same lookup for the custom id tag; only String values are returned.
     */
    @JvmStatic
    fun getGrowingCustomId(view: View): String? {
        val tag = view.getTag(GrowingR.id.growing_tracker_view_custom_id)
        return if (tag is String) tag else null
    }
}
