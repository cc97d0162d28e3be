/*
 * Collects general helpers in one object, with a few process-wide settings that some of them read.
 * The helpers cover preferences whose file is chosen from the key, view edges in layout-direction
 * terms, network requests tied to a view's loading dialog and a subscription, JOSE claim and JWK
 * field parsing, document content queries, day labels, debug logging, toasts and dialogs.
 * showToast reads the application and the toast strategy, style and interceptor fields, so
 * application must be set before it runs. showReviewFlow caches the review manager and info here.
 * debugLogEnabled decides whether log and logLong print anything.
 */
package common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.TypedArray
import android.database.Cursor
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.ByteString
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import api.EdgeInsets
import api.Rect2 as ViewFrame
import com.nimbusds.jose.util.X509CertChainUtils as CertChainUtils
import com.facebook.drawee.drawable.ScalingUtils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.hjq.toast.config.IToastStrategy
import com.hjq.toast.config.IToastStyle
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface
import com.jalrevo.lib.apm.network.NQEManager
import com.swmansion.rnscreens.Screen
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.IBaseSubscription
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.growingio.android.sdk.autotrack.page.PageProvider
import com.growingio.android.sdk.track.providers.ActivityStateProvider
import app.callbacks.ClickDispatcher
import app.common.prefs.ToastConfig
import app.update.LocationManager2
import app.dialog3.MessageDialog
import app.dialog3.DialogBuilder
import com.mikepenz.iconics.IconicsColor as IconColor
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.utils.clearedIconName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import com.nimbusds.jose.util.JSONObjectUtils as JsonFields
import com.nimbusds.jose.jwk.KeyType as KeyKind
import com.nimbusds.jose.jwk.KeyOperation as KeyOperationId
import com.nimbusds.jose.jwk.KeyUse as KeyPurpose
import com.nimbusds.jose.Algorithm as AlgorithmName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2 as AppLogger
import request.ResultObserver
import screens.StackPresentation
import toast.ToastInterceptor
import util.Preconditions2
import widget.R

object AppUtils2 {
  /**
   * Must be assigned before showToast, which fails with IllegalStateException while this is null.
   */
  @JvmField
  var application: Application? = null
  /**
   * Default display strategy that showToast copies into a config that has none. If both this and
   * the config are null, showToast throws.
   */
  @JvmField
  var toastStrategy: IToastStrategy? = null
  /**
   * Default toast style that showToast copies into a config that has none.
   */
  @JvmField
  var toastStyle: IToastStyle<*>? = null
  /**
   * Shared interceptor. showToast creates it on first need and then reuses it for every config
   * that lacks one.
   */
  @JvmField
  var toastInterceptor: ToastInterceptor? = null
  @JvmField
  var flagCache: Boolean? = null
  /**
   * Cached by showReviewFlow. Review info is used only while both this and reviewInfo are
   * non-null.
   */
  @JvmField
  var reviewManager: ReviewManager? = null
  @JvmField
  var reviewInfo: ReviewInfo? = null
  /**
   * Gates log and logLong. logRaw ignores it and always prints.
   */
  @JvmField
  var debugLogEnabled: Boolean = false

  /**
   * The file comes from the key's "_sp_" prefix via getSpName, but the full key is used unchanged
   * as the entry name.
   */
  fun getSpString(key: String): String {
    return SPUtils.getInstance(getSpName(key)).getString(key)
  }

  fun getSpString(key: String, defaultValue: String): String {
    return SPUtils.getInstance(getSpName(key)).getString(key, defaultValue)
  }

  /**
   * Returns the start edge in parent coordinates. Example with left 100, right 400 and start
   * padding 16: left-to-right gives 116, and right-to-left gives 384. A null view gives 0.
   */
  fun getStart(view: View?, withPadding: Boolean): Int {
    if (view == null) {
      return 0
    }
    // Layout direction 1 is right-to-left, where the start edge is the right side and padding
    // moves inward from it.
    if (ViewCompat.getLayoutDirection(view) == 1) {
      return if (withPadding) view.right - ViewCompat.getPaddingStart(view) else view.right
    }
    val start: Int
    if (withPadding) {
      val left = view.left
      start = ViewCompat.getPaddingStart(view) + left
    } else {
      start = view.left
    }
    return start
  }

  fun getWidth(view: View?): Int {
    return if (view == null) 0 else view.width
  }

  /**
   * Classifies the window holding a view for page tracking. A page found by the tracker wins.
   * Otherwise the foreground activity's root view counts as the main window, and any other view is
   * classified by its window layout type.
   */
  fun getWindowPath(view: View): String {
    val page = PageProvider.get().findPage(view)
    val path: String
    if (page != null) {
      path = if (page.isIgnored) "/IgnorePage" else "/Page"
    } else {
      // Matching is by hash code only. A view whose hash equals the current root window hash
      // counts as the main window.
      val hashCode = view.hashCode()
      // The tracker fills the decor view hash of the foreground activity while it is still
      // unknown (-1).
      val decorViewHash = ActivityStateProvider.get().currentRootWindowsHashCode
      if (hashCode != decorViewHash) {
        val layoutParams = view.layoutParams
        // Views not attached through WindowManager layout params cannot be typed, so they get the
        // custom path.
        if (layoutParams !is WindowManager.LayoutParams) {
          return "/CustomWindow"
        }
        val type = layoutParams.type
        // Type 1 falls through to the main window path. Types below 99 are dialogs, types below
        // 1999 are popups, and anything higher is a custom window.
        if (type != 1) {
          if (type < 99) {
            return "/DialogWindow"
          }
          if (type < 1999) {
            return "/PopupWindow"
          }
          return "/CustomWindow"
        }
      }
      path = "/MainWindow"
    }
    return path
  }

  /**
   * Only logs when Iconics has not been initialised; the icon is still assigned.
   */
  fun IconicsDrawable.applyIcon(icon: IIcon) {
    if (!Iconics.isInitDone()) {
      Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing")
    }
    this.icon = icon
  }

  /**
   * Applies the font's raw typeface before the icon, so the icon is drawn from the given font.
   */
  fun IconicsDrawable.applyIcon(typeface: ITypeface, icon: IIcon) {
    if (!Iconics.isInitDone()) {
      Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing")
    }
    this.typeface = typeface.rawTypeface
    this.icon = icon
  }

  /**
   * Resolves an icon from its text name, such as a three-character font key followed by the icon
   * name. Failures are logged and leave the drawable unchanged.
   */
  fun IconicsDrawable.applyIcon(icon: String) {
    if (!Iconics.isInitDone()) {
      Log.e("IconicsDrawable", "Iconics.init() not yet executed, icon will be missing")
    }
    try {
      // the first three characters name the icon font
      val fontKey = icon.substring(0, 3)
      val typeface = Iconics.findFont(fontKey)
      if (typeface == null) {
        icon.substring(0, 3)
      } else {
        // The name is cleaned with clearedIconName before lookup. An unknown icon that makes
        // getIcon throw is logged by the catch.
        applyIcon(typeface.getIcon(icon.clearedIconName))
      }
    } catch (e: Exception) {
      Iconics.logger.log(Log.ERROR, Iconics::class.java.simpleName, "Wrong icon name: $icon", null)
    }
  }

  /**
   * True only for a form sheet whose detent list holds exactly one value equal to -1.0. Any other
   * count or value returns false.
   */
  fun Screen.isSheetFitToContents(): Boolean {
    if (stackPresentation == StackPresentation.FORM_SHEET) {
      val size = sheetDetents.a.size
      if (size == 1 && (sheetDetents.a.first() as Number).toDouble() == -1.0) {
        return true
      }
    }
    return false
  }

  /**
   * Tests whether time falls in the calendar day of referenceTime, using the default time zone.
   * The bounds are 00:00 and 23:59 with the seconds and milliseconds the helper is given,
   * inclusive at both ends.
   */
  fun isSameDay(referenceTime: Long, time: Long): Boolean {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = referenceTime
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    // The calendar is reused, so the start bound must be read before the hour and minute are moved
    // to the end of the day.
    val dayStart = ScreenHelpers.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    val dayEnd = ScreenHelpers.setFieldsAndGetMillis(calendar, Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
    return time >= dayStart && time <= dayEnd
  }

  /**
   * Runs an Rx request off the main thread and delivers its result on the main thread. Loading,
   * error tips, callbacks and the subscription are all handed to ResultObserver. Unlike
   * launchSuspendRequest, showLoading has no default here.
   */
  @JvmStatic
  fun <T> launchRequest(
    subscription: IBaseSubscription,
    view: IBaseView?,
    request: () -> Observable<T>,
    onRequestSuccess: (T) -> Any?,
    onResultError: (String?) -> Any? = {},
    showErrorTip: Boolean = true,
    showLoading: Boolean,
  ) {
    // When offline no request is made and no loading dialog appears. The error callback gets null
    // on the main thread, but only if a view with a coroutine scope exists; otherwise nothing is
    // reported.
    if (NQEManager.isNetworkOffline()) {
      if (view != null) {
        val coroutineScope = view.getCoroutineScope()
        if (coroutineScope != null) {
          coroutineScope.launch(Dispatchers.Main) { onResultError(null) }
        }
      }
      return
    }
    if (showLoading && view != null) {
      view.showLoadingDialog(true)
    }
    // subscribeOn puts the request's work on the IO scheduler, and observeOn makes
    // ResultObserver's callbacks run on the main thread.
    request().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(ResultObserver<T>(showLoading, view, { onRequestSuccess(it) }, showErrorTip, { onResultError(it) }, subscription))
  }

  /**
   * Coroutine form of launchRequest. Nothing runs at all when the view or its coroutine scope is
   * null, even while online.
   */
  @JvmStatic
  fun <T> launchSuspendRequest(
    subscription: IBaseSubscription,
    view: IBaseView?,
    request: suspend () -> T,
    onRequestSuccess: (T) -> Any?,
    onResultError: (String?) -> Any? = {},
    showErrorTip: Boolean = true,
    showLoading: Boolean = false,
  ) {
    if (NQEManager.isNetworkOffline()) {
      if (view != null) {
        val coroutineScope = view.getCoroutineScope()
        if (coroutineScope != null) {
          coroutineScope.launch(Dispatchers.Main) { onResultError(null) }
        }
      }
      return
    }
    if (view != null) {
      val coroutineScope = view.getCoroutineScope()
      if (coroutineScope != null) {
        // The whole block, including the suspend request, starts on Dispatchers.Main. Blocking
        // work inside request must switch dispatchers itself.
        val job = coroutineScope.launch(Dispatchers.Main) {
          if (showLoading) {
            view.showLoadingDialog(true)
          }
          // The try covers onRequestSuccess as well, so an exception thrown by the success
          // callback is also reported through onResultError with its message.
          try {
            onRequestSuccess(request())
          } catch (e: Exception) {
            onResultError(e.message)
          } finally {
            // Runs in finally, so a loading dialog that was shown is dismissed on success and on
            // error alike.
            if (showLoading) {
              view.showLoadingDialog(false)
            }
          }
        }
        // The presenter's subscriptions are disposed when it detaches; that cancels the request too.
        subscription.addSubscription(Disposables.fromAction { job.cancel() })
      }
    }
  }

  /**
   * Launches the review flow only when a manager and review info are both cached. Otherwise it
   * creates a new manager and requests review info, handing completion to a listener, and does not
   * launch the flow on that call.
   */
  fun showReviewFlow(activity: FragmentActivity?) {
    val manager = reviewManager
    if (manager != null) {
      val info = reviewInfo
      if (info != null) {
        // With cached info but a null activity, the call returns without launching or refreshing
        // anything.
        if (activity != null) {
          manager.launchReviewFlow(activity, info)
            .addOnCompleteListener(ValreBexActionHandler(8) as OnCompleteListener<Void>)
        }
        return
      }
    }
    if (activity != null) {
      try {
        AppLogger.log("RateManager", 3, "init: true")
        // Replaces any cached manager, including one that exists while reviewInfo is still null.
        val newManager = ReviewManagerFactory.create(activity)
        reviewManager = newManager
        if (newManager != null) {
          val task = newManager.requestReviewFlow()
          if (task != null) {
            task.addOnCompleteListener(ClickDispatcher(activity, 1) as OnCompleteListener<ReviewInfo>)
          }
        }
      } catch (e: Exception) {
        AppLogger.e("RateManager", "init: $e")
      }
    }
  }

  @Throws(ParseException::class)
  fun parseAlgorithm(map: Map<String, Any?>): AlgorithmName? {
    // A missing "alg" field gives null instead of an exception.
    val name = JsonFields.getString(map as Map<String, Any>, "alg")
    return if (name == null) null else AlgorithmName(name)
  }

  /**
   * The "exp" claim is in seconds, so it is scaled to milliseconds for Date; for example, 1000
   * becomes Date(1000000). A missing or null entry gives null before getLong is reached.
   */
  @Throws(ParseException::class)
  fun parseExpirationTime(map: Map<String, Any?>): Date? {
    if (map["exp"] == null) {
      return null
    }
    val seconds = JsonFields.getLong(map as Map<String, Any>, "exp")
    return Date(seconds * 1000L)
  }

  /**
   * Same conversion as parseExpirationTime, for the "iat" claim.
   */
  @Throws(ParseException::class)
  fun parseIssueTime(map: Map<String, Any?>): Date? {
    if (map["iat"] == null) {
      return null
    }
    val seconds = JsonFields.getLong(map as Map<String, Any>, "iat")
    return Date(seconds * 1000L)
  }

  /**
   * Returns null when "key_ops" is absent and an empty set for an empty list. Null entries are
   * skipped, and repeated names collapse into one entry, kept in first-seen order.
   */
  @Throws(ParseException::class)
  fun parseKeyOperations(map: Map<String, Any?>): LinkedHashSet<KeyOperationId>? {
    val list = JsonFields.getStringList(map as Map<String, Any>, "key_ops")
    var set: LinkedHashSet<KeyOperationId>? = null
    if (list != null) {
      set = LinkedHashSet()
      for (name in list as List<String?>) {
        if (name == null) {
          continue
        }
        var operation: KeyOperationId? = null
        // Linear match against every KeyOperation identifier. A name that matches none aborts the
        // whole parse with ParseException at offset 0.
        for (candidate in KeyOperationId.values()) {
          if (name == candidate.identifier()) {
            operation = candidate
            break
          }
        }
        if (operation == null) {
          throw ParseException("Invalid JWK operation: $name", 0)
        }
        set.add(operation)
      }
    }
    return set
  }

  /**
   * Turns the IllegalArgumentException from KeyKind.parse into ParseException, so callers handle
   * one exception type.
   */
  @Throws(ParseException::class)
  fun parseKeyType(map: Map<String, Any?>): KeyKind {
    try {
      return KeyKind.parse(JsonFields.getString(map as Map<String, Any>, "kty"))
    } catch (e: IllegalArgumentException) {
      throw ParseException(e.message, 0)
    }
  }

  /**
   * Maps "use" onto the built-in signature or encryption constant when the identifier matches. Any
   * other non-blank name becomes a custom KeyPurpose, a blank or empty name throws, and an absent
   * field gives null.
   */
  @Throws(ParseException::class)
  fun parseKeyUse(map: Map<String, Any?>): KeyPurpose? {
    val name = JsonFields.getString(map as Map<String, Any>, "use")
    var use: KeyPurpose?
    if (name == null) {
      use = null
    } else {
      use = KeyPurpose.SIGNATURE
      if (name != use.identifier()) {
        use = KeyPurpose.ENCRYPTION
        if (name != use.identifier()) {
          if (name.trim().isEmpty()) {
            throw ParseException("JWK use value must not be empty or blank", 0)
          }
          use = KeyPurpose(name)
        }
      }
    }
    return use
  }

  /**
   * Same conversion as parseExpirationTime, for the "nbf" claim.
   */
  @Throws(ParseException::class)
  fun parseNotBeforeTime(map: Map<String, Any?>): Date? {
    if (map["nbf"] == null) {
      return null
    }
    val seconds = JsonFields.getLong(map as Map<String, Any>, "nbf")
    return Date(seconds * 1000L)
  }

  @Throws(ParseException::class)
  fun parseX509CertChain(map: Map<String, Any?>): List<*>? {
    val list = CertChainUtils.toBase64List(JsonFields.getJSONArray(map as Map<String, Any>, "x5c"))
    // An empty chain is reported as null, so callers see no difference between a missing "x5c" and
    // an empty one.
    return if (list != null && list.isEmpty()) null else list
  }

  /**
   * Reads one long from the first row of a single-column query. No row, a null value, a null
   * cursor or any exception all give defaultValue, and the cursor is closed in every case.
   */
  fun queryForLong(context: Context, uri: Uri, column: String, defaultValue: Long): Long {
    val contentResolver = context.contentResolver
    var cursor: Cursor? = null
    try {
      cursor = contentResolver.query(uri, arrayOf(column), null, null, null)
      if (!cursor!!.moveToFirst() || cursor.isNull(0)) {
        return defaultValue
      }
      return cursor.getLong(0)
    } catch (e: Exception) {
      e.toString()
      return defaultValue
    } finally {
      closeQuietly(cursor)
    }
  }

  /**
   * String counterpart of queryForLong. Every failure path returns null.
   */
  fun queryForString(context: Context, uri: Uri, column: String): String? {
    val contentResolver = context.contentResolver
    var cursor: Cursor? = null
    try {
      cursor = contentResolver.query(uri, arrayOf(column), null, null, null)
      if (!cursor!!.moveToFirst() || cursor.isNull(0)) {
        return null
      }
      return cursor.getString(0)
    } catch (e: Exception) {
      e.toString()
      return null
    } finally {
      closeQuietly(cursor)
    }
  }

  fun IconicsDrawable.applyColor(colors: IconColor?) {
    // A null color clears the color list.
    if (colors != null) color = colors else colorList = null
  }

  /**
   * Logs at level "e" with an empty message. Like log, it prints only when debugLogEnabled is
   * true.
   */
  fun logError(e: Exception) {
    log("e", "", e)
  }

  /**
   * Wraps the int colour in an IconicsColor, so the same path as applyColor sets it.
   */
  fun IconicsDrawable.applyColorInt(color: Int) {
    applyColor(IconColor.colorInt(color))
  }

  // Calls the android.util.Log method whose name is given in level
  fun logRaw(level: String?, message: String?) {
    try {
      // Looks up the android.util.Log method named by level, for example "d" or "e", with a
      // (String, String) signature. A null or unknown name throws, and the catch falls back to
      // standard output with the same tag.
      val method: Method = Log::class.java.getMethod(level, String::class.java, String::class.java)
      method.isAccessible = true
      method.invoke(null, "[ONELOOP]", message)
    } catch (e: Exception) {
      println("[ONELOOP]: $message")
    }
  }

  /**
   * Value comes first and key second here, the reverse of putSpString and putSpBoolean.
   */
  fun putSpInt(value: Int, key: String) {
    SPUtils.getInstance(getSpName(key)).put(key, value)
  }

  /**
   * Like logRaw, but resolves the three-argument Log overload so the throwable is passed along. A
   * null message is printed as "null".
   */
  fun log(level: String?, message: String?, e: Throwable?) {
    val text: String = if (message == null) "null" else message.toString()
    if (debugLogEnabled) {
      try {
        val method: Method =
          Log::class.java.getMethod(level, String::class.java, String::class.java, Throwable::class.java)
        method.isAccessible = true
        method.invoke(null, "[ONELOOP]", text, e)
      } catch (e1: Exception) {
        println("[ONELOOP]: $text")
      }
    }
  }

  fun putSpLong(value: Long, key: String) {
    SPUtils.getInstance(getSpName(key)).put(key, value)
  }

  /**
   * Returns end - start clamped to [0, max]. For example, start 2, end 10 and max 5 give 5, and
   * start 5 with end 3 gives 0. A negative max is returned as is, because min is applied last.
   */
  fun clampedDifference(start: Int, max: Int, end: Int): Int {
    return Math.min(Math.max(0, end - start), max)
  }

  fun putSpString(key: String, value: String) {
    SPUtils.getInstance(getSpName(key)).put(key, value)
  }

  // Logs in chunks of 3000 characters
  fun logLong(message: String?, level: String?) {
    // Splits long text into pieces of at most 3000 characters, since each piece goes through
    // logRaw. An empty string is still logged once.
    val text: String = if (message == null) "null" else message.toString()
    if (debugLogEnabled) {
      val length = text.length
      if (length == 0) {
        logRaw(level, text)
      } else {
        var i = 0
        // The loop count is the ceiling of length / 3000. For 7000 characters that is 3 passes:
        // [0,3000), [3000,6000), and the 1000-character tail from 6000.
        while (i < length / 3000 + (if (length % 3000 > 0) 1 else 0)) {
          i++
          var end = i * 3000
          val chunk: String
          // Only the last, short chunk fails this test. It then steps end back by 3000 and takes
          // the rest of the text from there.
          if (length >= end) {
            chunk = text.substring(end - 3000, end)
          } else {
            end -= 3000
            chunk = text.substring(end)
          }
          logRaw(level, chunk)
        }
      }
    }
  }

  fun putSpBoolean(key: String, value: Boolean) {
    SPUtils.getInstance(getSpName(key)).put(key, value)
  }

  /**
   * Binds the fragment to the activity-scoped view model. When the passed model is a different
   * instance, the old one stops observing this fragment's lifecycle and the new one starts.
   * onBound always receives the activity's instance, so callers should keep that one.
   */
  fun BaseMvvmFragment<*>.bindViewModel(
    model: OcHomeFinanceViewModel?,
    onBound: (OcHomeFinanceViewModel) -> Unit,
  ) {
    val activity = requireActivity()
    val current = ViewModelProvider(activity).get(OcHomeFinanceViewModel::class.java)
    if (model !== current) {
      if (model != null) {
        lifecycle.removeObserver(model)
      }
      lifecycle.addObserver(current)
    }
    onBound(current)
  }

  /**
   * The file is chosen from the raw key, but the entry is stored under the user-specific key from
   * LocationManager2, so reads must go through getUserSpLong.
   */
  fun putUserSpLong(value: Long, key: String) {
    SPUtils.getInstance(getSpName(key)).put(LocationManager2.getInstance().getUserKey(key), value)
  }

  /**
   * Write access needs a granted URI permission (result 0) and a non-empty MIME type. After that,
   * flag bit 4, or bit 8 on a directory, or bit 2 each allow writing. For example, flags 6 returns
   * true at the bit 4 test.
   */
  fun canWrite(context: Context, uri: Uri): Boolean {
    if (context.checkCallingOrSelfUriPermission(uri, 2) != 0) {
      return false
    }
    val type = queryForString(context, uri, "mime_type")
    // A missing or unreadable flags value becomes 0, so only the permission and MIME checks can
    // pass. With flags 0, the result is false.
    val flags = queryForLong(context, uri, "flags", 0).toInt()
    if (TextUtils.isEmpty(type)) {
      return false
    }
    if ((flags and 4) != 0) {
      return true
    }
    if ("vnd.android.document/directory" == type && (flags and 8) != 0) {
      return true
    }
    return !TextUtils.isEmpty(type) && (flags and 2) != 0
  }

  fun putUserSpBoolean(key: String, value: Boolean) {
    SPUtils.getInstance(getSpName(key)).put(LocationManager2.getInstance().getUserKey(key), value)
  }

  /**
   * Checks that count characters fit at offset within length and at otherOffset within
   * otherLength, with no negative values. For example, offset 2, count 5 and length 6 fail the
   * fourth check because 7 > 6.
   */
  fun checkRangeBounds(offset: Int, otherLength: Int, otherOffset: Int, count: Int, length: Int) {
    Preconditions2.checkArgument(count >= 0, "count (%d) ! >= 0", count)
    Preconditions2.checkArgument(offset >= 0, "offset (%d) ! >= 0", offset)
    Preconditions2.checkArgument(otherOffset >= 0, "otherOffset (%d) ! >= 0", otherOffset)
    Preconditions2.checkArgument(offset + count <= length,
      "offset (%d) + count (%d) ! <= %d", offset, count, length)
    Preconditions2.checkArgument(otherOffset + count <= otherLength,
      "otherOffset (%d) + count (%d) ! <= %d", otherOffset, count, otherLength)
  }

  /**
   * Fills gaps in the config from the shared defaults, runs the interceptor, and then shows the
   * toast through the strategy. Null or empty text returns silently, after the application check
   * has already run.
   */
  fun showToast(config: ToastConfig) {
    checkNotNull(application) { "Toaster has not been initialized" }
    if (config.text.isNullOrEmpty()) {
      return
    }
    if (config.strategy == null) {
      config.strategy = toastStrategy
    }
    if (config.interceptor == null) {
      if (toastInterceptor == null) {
        toastInterceptor = ToastInterceptor(1)
      }
      config.interceptor = toastInterceptor
    }
    if (config.style == null) {
      config.style = toastStyle
    }
    // The interceptor sees the config before the duration is resolved, so it can still change the
    // text or set a duration itself.
    config.interceptor!!.intercept(config)
    // Duration -1 means choose by length. A 25-character text gets LENGTH_LONG, and one of 20
    // characters or fewer gets LENGTH_SHORT.
    if (config.duration == -1) {
      config.duration = if (config.text!!.length > 20) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    }
    config.strategy!!.showToast(config)
  }

  /**
   * Closes the section the way try-with-resources does. With no primary throwable, a failure in
   * close propagates. With one, that failure is added to it as suppressed and not thrown.
   */
  fun closeSystraceSection(systraceSection: AutoCloseable, throwable: Throwable?) {
    if (throwable == null) {
      systraceSection.close()
    } else {
      try {
        systraceSection.close()
      } catch (ignored: Throwable) {
        throwable.addSuppressed(ignored)
      }
    }
  }

  /**
   * Builds, shows and returns a message dialog. For each text, the resource variant is applied to
   * the builder first and the string variant after it. The two drawable icons are set on the
   * created dialog rather than on the builder.
   */
  fun createDialog(
    context: Context,
    type: Int = 1,
    titleRes: Int? = null,
    title: String? = null,
    iconRes: Int? = null,
    iconicsDrawable: IconicsDrawable? = null,
    iconDrawable: Drawable? = null,
    content: CharSequence? = null,
    positiveTextRes: Int? = null,
    positiveText: String? = null,
    positiveListener: View.OnClickListener? = null,
    negativeTextRes: Int? = null,
    negativeText: String? = null,
    negativeListener: View.OnClickListener? = null,
    closeListener: View.OnClickListener? = null,
    showClose: Boolean = false,
    layoutMode: Int = 0,
    themeResId: Int = R.style.ppDefaultDialogTheme,
  ): MessageDialog {
    val builder = DialogBuilder(context)
    builder.type = type
    if (titleRes != null) {
      builder.setTitle(titleRes)
    }
    if (title != null) {
      builder.setTitle(title)
    }
    if (iconRes != null) {
      builder.iconRes = iconRes
    }
    builder.content = content
    if (positiveTextRes != null) {
      builder.setPositiveButton(positiveTextRes, positiveListener)
    }
    if (positiveText != null) {
      builder.positiveText = positiveText
      builder.positiveListener = positiveListener
    }
    if (negativeTextRes != null) {
      builder.setNegativeButton(negativeTextRes, negativeListener)
    }
    if (negativeText != null) {
      builder.negativeText = negativeText
      builder.negativeListener = negativeListener
    }
    // The dialog shows its close button only when the builder leaves it cancelable.
    builder.cancelable = showClose
    builder.themeResId = themeResId
    val dialog = builder.create()
    if (iconicsDrawable != null) {
      dialog.iconDrawable = iconicsDrawable
    }
    if (iconDrawable != null) {
      // A plain drawable given with an icon font drawable takes its place, as the builder
      // setters ran in this order.
      dialog.iconDrawable = iconDrawable
    }
    if (closeListener != null) {
      dialog.closeListener = closeListener
    }
    // Whatever showClose set on the builder, the created dialog is made non-cancelable by back
    // press and by touches outside it.
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
    return dialog
  }

  /**
   * Checked exceptions from close are swallowed, while RuntimeExceptions are rethrown to the
   * caller.
   */
  fun closeQuietly(cursor: Cursor?) {
    if (cursor != null) {
      try {
        cursor.close()
      } catch (e: RuntimeException) {
        throw e
      } catch (ignored: Exception) {
      }
    }
  }

  fun Screen.isFormSheet(): Boolean {
    return stackPresentation == StackPresentation.FORM_SHEET
  }

  // Escapes the bytes as in a C-style string literal, non-printable bytes as octal
  fun escapeBytes(input: ByteString): String {
    // Each byte becomes at least one character, so the input size is a lower bound for the
    // builder.
    val builder = StringBuilder(input.size())
    for (i in 0 until input.size()) {
      // byteAt gives a signed byte, so values 128 to 255 arrive negative. They fail the printable
      // test and take the octal branch.
      val value = input.byteAt(i).toInt()
      when (value) {
        34 -> builder.append("\\\"")
        39 -> builder.append("\\'")
        92 -> builder.append("\\\\")
        7 -> builder.append("\\a")
        8 -> builder.append("\\b")
        9 -> builder.append("\\t")
        10 -> builder.append("\\n")
        11 -> builder.append("\\v")
        12 -> builder.append("\\f")
        13 -> builder.append("\\r")
        else -> {
          if (value >= 32 && value <= 126) {
            builder.append(value.toChar())
          } else {
            builder.append('\\')
            // Writes three octal digits from the low eight bits, adding 48 to each digit to get
            // its character. Byte 1 gives "\001", and byte -1 gives 3, 7, 7, so "\377".
            builder.append(((value ushr 6 and 3) + 48).toChar())
            builder.append(((value ushr 3 and 7) + 48).toChar())
            builder.append(((value and 7) + 48).toChar())
          }
        }
      }
    }
    return builder.toString()
  }

  /**
   * True when the query returns at least one row. A null cursor or any exception counts as not
   * existing, and the cursor is always closed.
   */
  fun exists(context: Context, uri: Uri): Boolean {
    val contentResolver = context.contentResolver
    var cursor: Cursor? = null
    try {
      cursor = contentResolver.query(uri, arrayOf("document_id"), null, null, null)
      return cursor!!.count > 0
    } catch (e: Exception) {
      e.toString()
      return false
    } finally {
      closeQuietly(cursor)
    }
  }

  /**
   * Labels time relative to referenceTime's day as yesterday, today or tomorrow, checked in that
   * order. Any other time is formatted with the default locale as an abbreviated weekday, month
   * and day, followed by a trailing comma.
   */
  fun formatDayLabel(referenceTime: Long, time: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = referenceTime
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    val yesterdayStart = ScreenHelpers.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    val yesterdayEnd = ScreenHelpers.setFieldsAndGetMillis(calendar, Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
    if (time >= yesterdayStart && time <= yesterdayEnd) {
      return "Yesterday"
    }
    if (isSameDay(referenceTime, time)) {
      return "Today"
    }
    // A fresh calendar is used because the first one was already moved back one day and reset to
    // its end.
    val tomorrow = Calendar.getInstance()
    tomorrow.timeInMillis = referenceTime
    tomorrow.add(Calendar.DAY_OF_YEAR, 1)
    tomorrow.set(Calendar.HOUR_OF_DAY, 0)
    tomorrow.set(Calendar.MINUTE, 0)
    val tomorrowStart = ScreenHelpers.setFieldsAndGetMillis(tomorrow, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
    tomorrow.set(Calendar.HOUR_OF_DAY, 23)
    tomorrow.set(Calendar.MINUTE, 59)
    val tomorrowEnd = ScreenHelpers.setFieldsAndGetMillis(tomorrow, Calendar.SECOND, 59, Calendar.MILLISECOND, 999)
    if (time >= tomorrowStart && time <= tomorrowEnd) {
      return "Tomorrow"
    }
    return SimpleDateFormat("E, MMM d,").format(Date(time))
  }

  /**
   * A resource id of 0 means the attribute is unset, so null is returned instead of loading
   * anything.
   */
  fun getDrawableAttr(context: Context, array: TypedArray, index: Int): Drawable? {
    val resourceId = array.getResourceId(index, 0)
    if (resourceId == 0) {
      return null
    }
    return context.getDrawable(resourceId)
  }

  /**
   * Mirror of getStart. Left-to-right gives right minus end padding, and right-to-left gives left
   * plus end padding, in parent coordinates.
   */
  fun getEnd(view: View?, withPadding: Boolean): Int {
    if (view == null) {
      return 0
    }
    if (ViewCompat.getLayoutDirection(view) == 1) {
      val end: Int
      if (withPadding) {
        val left = view.left
        end = ViewCompat.getPaddingEnd(view) + left
      } else {
        end = view.left
      }
      return end
    }
    return if (withPadding) view.right - ViewCompat.getPaddingEnd(view) else view.right
  }

  /**
   * Returns the view's position in rootView's coordinates together with its own width and height.
   * It returns null when the view has no parent or is not a descendant of rootView, the case where
   * offsetDescendantRectToMyCoords throws.
   */
  fun getFrameInRoot(rootView: ViewGroup, view: View): ViewFrame? {
    if (view.parent == null) {
      return null
    }
    val rect = Rect()
    view.getDrawingRect(rect)
    try {
      rootView.offsetDescendantRectToMyCoords(view, rect)
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
      return null
    }
    return ViewFrame(rect.left.toFloat(), rect.top.toFloat(), view.width.toFloat(), view.height.toFloat())
  }

  /**
   * The layout params are cast to MarginLayoutParams, so a view whose params are another type
   * throws instead of returning 0.
   */
  fun getMarginEnd(view: View?): Int {
    if (view == null) {
      return 0
    }
    return MarginLayoutParamsCompat.getMarginEnd(view.layoutParams as ViewGroup.MarginLayoutParams)
  }

  fun getMarginStart(view: View?): Int {
    if (view == null) {
      return 0
    }
    return MarginLayoutParamsCompat.getMarginStart(view.layoutParams as ViewGroup.MarginLayoutParams)
  }

  // Insets of the system bars that overlap the visible part of the view
  fun getSafeAreaInsets(view: View): EdgeInsets? {
    // A view with zero height, or a root without window insets, gives null.
    if (view.height == 0) {
      return null
    }
    val rootView = view.rootView
    val systemInsets: EdgeInsets?
    if (Build.VERSION.SDK_INT >= 30) {
      val rootWindowInsets = rootView.rootWindowInsets
      if (rootWindowInsets != null) {
        // On API 30 and later the insets combine the status bars, display cutout, navigation bars
        // and caption bar.
        val insets = rootWindowInsets.getInsets(WindowInsets.Type.statusBars()
          or WindowInsets.Type.displayCutout() or WindowInsets.Type.navigationBars()
          or WindowInsets.Type.captionBar())
        if (insets != null) {
          val top = insets.top.toFloat()
          val right = insets.right.toFloat()
          val bottom = insets.bottom.toFloat()
          val left = insets.left.toFloat()
          systemInsets = EdgeInsets(top, right, bottom, left)
        } else {
          systemInsets = null
        }
      } else {
        systemInsets = null
      }
    } else {
      val rootWindowInsets = rootView.rootWindowInsets
      if (rootWindowInsets != null) {
        val top = rootWindowInsets.systemWindowInsetTop.toFloat()
        val right = rootWindowInsets.systemWindowInsetRight.toFloat()
        // Below API 30, taking the smaller of the system and stable bottom insets stops an open
        // keyboard from enlarging the bottom inset.
        val bottom = Math.min(rootWindowInsets.systemWindowInsetBottom,
          rootWindowInsets.stableInsetBottom).toFloat()
        val left = rootWindowInsets.systemWindowInsetLeft.toFloat()
        systemInsets = EdgeInsets(top, right, bottom, left)
      } else {
        systemInsets = null
      }
    }
    if (systemInsets == null) {
      return null
    }
    // Converts window insets into insets for this view. Each edge keeps only the part of the
    // system inset that the view's visible rectangle still overlaps, clamped at zero.
    val rootWidth = rootView.width.toFloat()
    val rootHeight = rootView.height.toFloat()
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    val visibleTop = rect.top.toFloat()
    // For example, a status bar inset of 80 with the view visible from y = 30 gives a top inset of
    // 50.
    val top = Math.max(systemInsets.top - visibleTop, 0.0f)
    val left = rect.left
    // Uses the view's full width from its visible left edge. With root width 1080 and a right
    // inset of 40, a 1000-wide view at x = 80 gets 40, and the same view at x = 0 gets 0.
    val right = Math.max(Math.min(view.width + left - rootWidth, 0.0f) + systemInsets.right, 0.0f)
    val topEdge = rect.top
    // Same rule as the right edge, using the view's height, its visible top and the root height.
    val bottom = Math.max(Math.min(view.height + topEdge - rootHeight, 0.0f) + systemInsets.bottom, 0.0f)
    val visibleLeft = rect.left.toFloat()
    val leftInset = Math.max(systemInsets.left - visibleLeft, 0.0f)
    return EdgeInsets(top, right, bottom, leftInset)
  }

  fun getScaleType(array: TypedArray, index: Int): ScalingUtils.ScaleType? {
    // An absent attribute reads as the default -2 and throws. An explicit -1 gives null, and 0 to
    // 8 map to the listed scale types.
    when (array.getInt(index, -2)) {
      -1 -> return null
      0 -> return ScalingUtils.ScaleType.FIT_XY
      1 -> return ScalingUtils.ScaleType.FIT_START
      2 -> return ScalingUtils.ScaleType.FIT_CENTER
      3 -> return ScalingUtils.ScaleType.FIT_END
      4 -> return ScalingUtils.ScaleType.CENTER
      5 -> return ScalingUtils.ScaleType.CENTER_INSIDE
      6 -> return ScalingUtils.ScaleType.CENTER_CROP
      7 -> return ScalingUtils.ScaleType.FOCUS_CROP
      8 -> return ScalingUtils.ScaleType.FIT_BOTTOM_START
      else -> throw RuntimeException("XML attribute not specified!")
    }
  }

  fun getSpBoolean(key: String, defaultValue: Boolean): Boolean {
    return SPUtils.getInstance(getSpName(key)).getBoolean(key, defaultValue)
  }

  /**
   * Default comes before key, the reverse of the string and boolean getters.
   */
  fun getSpInt(defaultValue: Int, key: String): Int {
    return SPUtils.getInstance(getSpName(key)).getInt(key, defaultValue)
  }

  fun getSpLong(defaultValue: Long, key: String): Long {
    return SPUtils.getInstance(getSpName(key)).getLong(key, defaultValue)
  }

  /**
   * Reads the user-specific key written by putUserSpLong from the file named by the raw key,
   * defaulting to 0.
   */
  fun getUserSpLong(key: String): Long {
    return SPUtils.getInstance(getSpName(key)).getLong(LocationManager2.getInstance().getUserKey(key), 0L)
  }

  // Keys of the form "<name>_sp_<key>" are stored in the preferences file <name>
  fun getSpName(key: String): String {
    // The file name is the text before the first "_sp_". For example, "user_sp_token" selects file
    // "user". A key without the marker yields an empty name.
    return if (key.contains("_sp_", false)) key.substringBefore("_sp_") else ""
  }
}
