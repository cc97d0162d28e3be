/*
 * Packs many unrelated roles into one class. An integer kind, fixed by each constructor, decides
 * what the three untyped slots c, d and e hold and which methods apply. Roles include a cache of
 * re-readable input streams keyed by path or URI string, a text-to-speech wrapper, a WebView
 * start-up result view, a JSON message builder, a bottom tab bar styler, a withdrawal confirmation
 * listener, a device report printer (kind 17) and a linked name=value printer (kind 28). Each
 * method casts the slots to the types its matching constructor stored, so calling it on a holder
 * of another kind throws ClassCastException. The companion keeps lazily made shared instances.
 */
package top.zibin.luban.io

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import android.media.ExifInterface
import androidx.core.view.children
import androidx.webkit.StartUpLocation
import androidx.webkit.WebViewStartUpResult

import app.callback.MultiTypeCallback

import com.didiglobal.booster.instrument.ShadowToast
import com.facebook.imagepipeline.animated.base.AnimatedImage
import com.facebook.react.common.assets.ReactFontManager
import com.facebook.react.uimanager.PixelUtil
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.mikepenz.iconics.view.IconicsTextView
import com.swmansion.rnscreens.gamma.tabs.TabScreen
import com.swmansion.rnscreens.gamma.tabs.TabScreenFragment
import com.swmansion.rnscreens.gamma.tabs.TabsHost
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.req.SignInstallmentWithdrawReq
import com.galviza.jalrevo.credit.bean.resp.LoanPreCheck
import com.galviza.jalrevo.credit.bean.resp.QueryWithDrawData
import com.galviza.jalrevo.credit.ui.dialog.AgentAutoRepaymentDialogListener
import com.galviza.jalrevo.custom_view.CustomViewIdRes

import app.util.LoadingTransformer
import app.util.ObservableTransformerOnMain
import app.util.TtsInitListener
import app.cache.CreditRepository
import app.dispatch2.CallbackDispatcher
import app.loader.LoaderMessageHandler
import app.loader.WaiterNode
import logging.Logger2
import app.resources12.ViewIds


import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import rom.DeviceRomDetector
import rom.RomInfo
import credit.router.CreditRouterManager
import app.react.views.BottomNavigationHelper
import app.common.prefs.AppUtils2

import java.io.FileInputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.regex.Pattern

import kotlin.reflect.KProperty

/**
 * Shared implementation whose role is selected by the type code [kind];
 * [c], [d] and [e] hold the state of the selected role.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class MultiTypeHolder :
    WebViewStartUpResult,
    AgentAutoRepaymentDialogListener {
    /**
     * Set once by every constructor. toString switches on it for kinds 17 and 28, and callers must
     * pair other methods with the kind that set up the slots those methods cast.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning and type of c, d and e change with kind. Several methods also overwrite them as
     * working storage; for example, speak replaces d and e on every call.
     */
    @JvmField
    var c: Any? = null
    @JvmField
    var d: Any? = null
    @JvmField
    var e: Any? = null

    /**
     * Records only the kind and leaves all three slots null. getCropFileHolder and the kind 28
     * list use it and then fill the slots themselves.
     */
    constructor(type: Int, flag: Boolean) {
        this.kind = type
    }

    /**
     * Arguments land in c, d and e in their written order, unlike the constructor below.
     */
    constructor(first: Any?, type: Int, second: Any?, third: Any?) {
        this.kind = type
        this.c = first
        this.d = second
        this.e = third
    }

    /**
     * Placement differs from the constructor above: target goes to e, serializable to c and extra
     * to d, so swapping constructors moves each value to a different slot.
     */
    constructor(target: Any?, serializable: Serializable?, extra: Any?, type: Int) {
        this.kind = type
        this.e = target
        this.c = serializable
        this.d = extra
    }

    /**
     * Kind 25 tab bar styler. c and the helper in e wrap the same BottomNavigationView, and d is
     * the list of TabScreenFragment objects that updateTabBar turns into menu items, one per
     * index.
     */
    constructor(
        context: ContextThemeWrapper,
        bottomNavigationView: BottomNavigationView,
        tabScreenFragments: ArrayList<*>
    ) {
        this.kind = 25
        this.c = bottomNavigationView
        this.d = tabScreenFragments
        this.e = BottomNavigationHelper(context, bottomNavigationView)
    }

    /**
     * Chooses per kind what to allocate. Any kind not listed, including 0 used by
     * getStreamProvider, becomes a stream provider.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            8 -> {
                // Kind 8 shares one lock between d and the WaiterNode in e, so both use the same
                // lock; c holds the message handler.
                val lock = ReentrantLock()
                this.d = lock
                this.e = WaiterNode(lock, null)
                this.c = LoaderMessageHandler()
            }

            15 -> {
                // Kind 15 speaks through the engine in c, and d starts as empty text until speak
                // replaces it. The init listener receives this holder while the constructor is
                // still running.
                this.d = ""
                this.c =
                    TextToSpeech(CallbackDispatcher.getAppContext(), TtsInitListener(this))
            }

            24 -> {
                this.c = SparseArray<Any?>()
            }

            26 -> {
                // Kind 26 starts with an undefined EXIF orientation in c and an empty list in d.
                this.c = ExifInterface.ORIENTATION_UNDEFINED
                this.d = ArrayList<Any?>()
            }

            else -> {
                // Stream provider layout: c records every key that was opened, d maps each path or
                // URI string to its open, marked stream, and e holds the buffer pool.
                this.c = HashSet<String?>()
                this.d = ConcurrentHashMap<String?, PooledBufferedInputStream>()
                this.tertiaryPool()
            }
        }
    }

    /**
     * Gives e a fresh StreamBufferPool; only the fallback branch of the single-argument
     * constructor calls it.
     */
    private fun tertiaryPool() {
        this.e = StreamBufferPool()
    }

    /**
     * Binds a row view: c keeps the view, and d and e hold the two text views found inside it.
     */
    constructor(view: View?, type: Int) {
        this.kind = type
        when (type) {
            // Kind 16 dereferences the view with !!, so a null view throws NullPointerException
            // here. The other branch tolerates null and leaves d and e null.
            16 -> {
                this.c = view
                this.d = view!!.findViewById<TextView>(CustomViewIdRes.ciar_amount_title_tv)
                this.e = view.findViewById<TextView>(CustomViewIdRes.ciar_fee_tv)
            }

            else -> {
                this.c = view
                this.d = view?.findViewById<IconicsTextView>(ViewIds.tvLevel)
                this.e = view?.findViewById<TextView>(ViewIds.tvUpgrade)
            }
        }
    }

    /**
     * Kind 14 only stores the animated image in c.
     */
    constructor(animatedImage: AnimatedImage?) {
        this.kind = 14
        this.c = animatedImage
    }

    /**
     * Kind 6 message builder. e is the device data object that toJson later sends as "data", while
     * c and d start empty and are read by toJson as message type and SDK version.
     */
    constructor(
        appVersion: String?,
        appChannel: String?,
        osVersion: String?,
        deviceType: String?,
        deviceBrand: String?,
        deviceModel: String?
    ) {
        this.kind = 6
        val obj = JSONObject()
        this.e = obj
        this.c = ""
        this.d = ""
        // JSONObject.put with a null value removes that key, so any null parameter is left out
        // rather than written as null. A JSONException stops filling but keeps the keys already
        // added.
        try {
            obj.put("", "Android")
            obj.put("appVersion", appVersion)
            obj.put("appChannel", appChannel)
            obj.put("osVersion", osVersion)
            obj.put("deviceType", deviceType)
            obj.put("deviceBrand", deviceBrand)
            obj.put("deviceModel", deviceModel)
        } catch (ignored: JSONException) {
        }
    }

    /**
     * Kind 28 list printer. One kind 27 sentinel node serves as both head (d) and tail (e) until
     * addValue appends; c is the name printed before the braces.
     */
    constructor(className: String?) {
        this.kind = 28
        val head = MultiTypeHolder(27, false)
        this.d = head
        this.e = head
        this.c = className
    }

    /**
     * Requires c to be a Context. Hashes the value followed by the app package name, encoded in
     * the default charset, and returns the digest as lowercase hex with two characters per byte.
     */
    fun digestWithPackageName(value: String?): String {
        val input: String = androidx.camera.core.impl.StringHelpers.builderOf(value)
            .append((this.c as Context).applicationInfo.packageName)
            .toString()
        val sb = StringBuilder()
        try {
            val digest: ByteArray =
                MessageDigest.getInstance("").digest(input.toByteArray(Charset.defaultCharset()))
            for (index in digest.indices) {
                // Bytes are signed, so adding 256 maps negatives into 0..255; for example, byte -1
                // becomes 255 and prints as "ff".
                var current: Int = digest[index].toInt()
                if (current < 0) {
                    current += 256
                }
                // Integer.toHexString drops leading zeros, so values below 16 get a padding zero;
                // for example, 10 becomes "0a" rather than "a".
                if (current < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(current))
            }
        } catch (ex: NoSuchAlgorithmException) {
            // When the digest algorithm is unavailable, the error is logged and the still-empty
            // builder is returned, so the caller gets an empty string.
            AppUtils2.logError(ex)
        }
        return sb.toString()
    }

    /**
     * Stores the number's text as the value, labeled by name. The parameter order differs from
     * addBoolean, where the label comes first.
     */
    fun addInt(key: Int, name: String?) {
        addValue(key.toString(), name)
    }

    /**
     * Appends "true" or "false" as the value labeled by name.
     */
    fun addBoolean(name: String?, flag: Boolean) {
        addValue(flag.toString(), name)
    }

    /**
     * Appends one node to the kind 28 list. The current tail in e links to the new node and e then
     * moves to it, so each append is constant time and toString sees insertion order. The node
     * keeps the value in its d and the label in its c.
     */
    fun addValue(value: Any?, name: String?) {
        val entry = MultiTypeHolder(27, false)
        (this.e as MultiTypeHolder).e = entry
        this.e = entry
        entry.d = value
        entry.c = name
    }

    /**
     * Requires e to be a LinkedHashMap of strings, as the kind 17 report uses. Writes one "key:
     * value" line per entry in insertion order; an empty map gives an empty string.
     */
    fun formatEntries(): String {
        val sb = StringBuilder()
        for ((key, value) in this.e as LinkedHashMap<*, *>) {
            sb.append(key as String?)
            sb.append(": ")
            sb.append(value as String?)
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * In the WebView start-up result role, e holds the boundary object that supplies both timing
     * values, while c and d hold the two location lists.
     */
    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (this.e as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? {
        return (this.e as WebViewStartUpResultBoundaryInterface).maxTimePerTaskInUiThreadMillis
    }

    override fun getUiThreadBlockingStartUpLocations(): List<StartUpLocation>? {
        return this.c as ArrayList<StartUpLocation>?
    }

    override fun getNonUiThreadBlockingStartUpLocations(): List<StartUpLocation>? {
        return this.d as ArrayList<StartUpLocation>?
    }

    /**
     * Opens the content URI and marks the stream at its start so getReusableStream can rewind it
     * later. The mark limit is the available byte count, or 8388608 bytes when available reports
     * zero or less. On success the stream is cached under uri.toString(). On any exception the
     * trace is printed and whatever was built is returned, which is null if opening failed.
     */
    fun openUriStream(contentResolver: ContentResolver, uri: Uri): PooledBufferedInputStream? {
        var stream: PooledBufferedInputStream? = null
        try {
            stream = PooledBufferedInputStream(contentResolver.openInputStream(uri))
            val available: Int = stream.available()
            stream.mark(if (available <= 0) 8388608 else available)
            (this.d as ConcurrentHashMap<String?, PooledBufferedInputStream>)[uri.toString()] = stream
            (this.c as HashSet<String?>).add(uri.toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return stream
    }

    /**
     * Same as openUriStream but for a file path, cached under the path itself. A missing file
     * makes FileInputStream throw, so null is returned and nothing is cached.
     */
    fun openPathStream(path: String?): PooledBufferedInputStream? {
        var stream: PooledBufferedInputStream? = null
        try {
            stream = PooledBufferedInputStream(FileInputStream(path))
            val available: Int = stream.available()
            stream.mark(if (available <= 0) 8388608 else available)
            (this.d as ConcurrentHashMap<String?, PooledBufferedInputStream>)[path] = stream
            (this.c as HashSet<String?>).add(path)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return stream
    }

    /**
     * Returns the cached stream for this key rewound to its mark, so repeated reads start from the
     * beginning. A missing entry, or any exception such as a failing reset, opens a new stream,
     * which also replaces the cache entry.
     */
    fun getReusableStream(path: String?): PooledBufferedInputStream? {
        var stream: PooledBufferedInputStream?
        try {
            stream = (this.d as ConcurrentHashMap<String?, PooledBufferedInputStream>)[path]
            if (stream != null) {
                stream.reset()
            } else {
                stream = openPathStream(path)
            }
        } catch (ex: Exception) {
            stream = openPathStream(path)
        }
        return stream
    }

    /**
     * Requires kind 15. Stores the text in d and a new parameter map in e on every call, then
     * queues the utterance with queue mode 1 (TextToSpeech.QUEUE_ADD), so it plays after any
     * speech already queued.
     */
    fun speak(text: String?) {
        this.d = text
        val params = HashMap<String, String>()
        this.e = params
        params[TextToSpeech.Engine.KEY_PARAM_STREAM] = 4.toString()
        (this.e as HashMap<String, String>)[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] =
            "text"
        (this.c as TextToSpeech).speak(
            text,
            1,
            this.e as HashMap<String, String>
        )
    }

    /**
     * Builds the message envelope: msgType from c, sdkVersion from d and the device object from e
     * as data. A null slot drops its key, because put removes the mapping on null.
     */
    fun toJson(): JSONObject {
        val jSONObject = JSONObject()
        try {
            jSONObject.put("msgType", this.c as String?)
            jSONObject.put("sdkVersion", this.d as String?)
            jSONObject.put("data", this.e as JSONObject?)
        } catch (ignored: JSONException) {
        }
        return jSONObject
    }

    /**
     * Title and icon are reassigned only when they differ from the screen's values.
     */
    fun updateMenuItem(menuItem: MenuItem, tabScreen: TabScreen) {
        val helper = this.e as BottomNavigationHelper
        if (menuItem.title != tabScreen.tabTitle) {
            menuItem.title = tabScreen.tabTitle
        }
        if (menuItem.icon != tabScreen.icon) {
            menuItem.icon = tabScreen.icon
        }
        val navigationView: NavigationBarView = helper.bottomNavigationView
        val menu = navigationView.menu
        // This position is passed where the badge API takes a menu item id. The two agree because
        // updateTabBar gives each item an id equal to its position.
        val index = menu.children.indexOf(menuItem)
        val badgeValue = tabScreen.badgeValue
        // A null badge value hides an existing badge and never creates one.
        if (badgeValue == null) {
            val badge = navigationView.getBadge(index)
            if (badge != null) {
                badge.setVisible(false)
            }
        } else {
            // Otherwise the badge is shown and cleared before filling. For example, "3" parses to
            // number 3, "new" becomes text, and "" leaves a badge with neither number nor text.
            val intValue = badgeValue.toIntOrNull()
            val badge = navigationView.getOrCreateBadge(index)
            badge.setVisible(true)
            badge.clearText()
            badge.clearNumber()
            if (intValue != null) {
                badge.number = intValue
            } else if (badgeValue != "") {
                badge.text = badgeValue
            }
            // Colors left null on the screen fall back to the theme's error colors.
            badge.badgeTextColor = tabScreen.tabBarItemBadgeTextColor
                ?: helper.resolveAttributeData(R.attr.colorOnError)
            badge.backgroundColor = tabScreen.tabBarItemBadgeBackgroundColor
                ?: helper.resolveAttributeData(androidx.appcompat.R.attr.colorError)
        }
    }

    /**
     * Requires kind 25. Applies the host's tab bar settings to the view and rebuilds the menu when
     * its size no longer matches the fragment list. It then updates every item through
     * updateMenuItem and restyles each item's labels.
     */
    fun updateTabBar(tabsHost: TabsHost) {
        val helper = this.e as BottomNavigationHelper
        val visibility: Int = if (!tabsHost.tabBarHidden) View.VISIBLE else View.GONE
        val navigationView: BottomNavigationView = helper.bottomNavigationView
        navigationView.visibility = visibility
        navigationView.setBackgroundColor(
            tabsHost.tabBarBackgroundColor
                ?: helper.resolveAttributeData(R.attr.colorSurfaceContainer)
        )
        // ColorStateList uses the first matching state set: index 0 applies when unchecked and
        // index 1 when checked, so each color array below lists the inactive color first.
        val states: Array<IntArray> = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        // The active color falls back to the inactive custom color before the theme. For example,
        // setting only tabBarItemTitleFontColor makes both states use it.
        val textColors: IntArray = intArrayOf(
            tabsHost.tabBarItemTitleFontColor ?: helper.resolveAttributeData(R.attr.colorOnSurfaceVariant),
            tabsHost.tabBarItemTitleFontColorActive
                ?: tabsHost.tabBarItemTitleFontColor
                ?: helper.resolveAttributeData(R.attr.colorSecondary)
        )
        navigationView.setItemTextColor(ColorStateList(states, textColors))
        val iconColors: IntArray = intArrayOf(
            tabsHost.tabBarItemIconColor ?: helper.resolveAttributeData(R.attr.colorOnSurfaceVariant),
            tabsHost.tabBarItemIconColorActive
                ?: tabsHost.tabBarItemIconColor
                ?: helper.resolveAttributeData(R.attr.colorOnSecondaryContainer)
        )
        navigationView.setItemIconTintList(ColorStateList(states, iconColors))
        // Maps the host's string to Material's label visibility modes 0, 1 and 2; null or any
        // other string gives -1, Material's auto mode.
        val labelVisibilityMode: Int = when (tabsHost.tabBarItemLabelVisibilityMode) {
            "selected" -> 0
            "labeled" -> 1
            "unlabeled" -> 2
            else -> -1
        }
        navigationView.setLabelVisibilityMode(labelVisibilityMode)
        navigationView.setItemRippleColor(
            ColorStateList.valueOf(
                tabsHost.tabBarItemRippleColor ?: helper.resolveAttributeData(R.attr.itemRippleColor)
            )
        )
        val indicatorColor: Int = tabsHost.tabBarItemActiveIndicatorColor
            ?: helper.resolveAttributeData(R.attr.colorSecondaryContainer)
        // Whether the active indicator shows comes from the delegated property at TabsHost.L[2],
        // read through tabsHost.w and cast to Boolean.
        val property: KProperty<*> = TabsHost.L[2]
        navigationView.setItemActiveIndicatorEnabled(tabsHost.w.getValue(tabsHost, property) as Boolean)
        navigationView.setItemActiveIndicatorColor(ColorStateList.valueOf(indicatorColor))
        val menuView = this.c as BottomNavigationView
        val menu = menuView.menu
        val fragments = this.d as ArrayList<*>
        // A size mismatch clears every item, so the loop below recreates them with ids 0..n-1 in
        // fragment order. Equal sizes reuse the existing items.
        if (menu.size() != fragments.size) {
            menuView.menu.clear()
        }
        fragments.forEachIndexed { index, next ->
            val tabScreenFragment = next as TabScreenFragment
            val currentMenu = menuView.menu
            val tabScreen: TabScreen = tabScreenFragment.b
            // Items are looked up by an id equal to the index and added with that id when absent,
            // which keeps ids and positions aligned.
            val menuItem: MenuItem = currentMenu.findItem(index)
                ?: currentMenu.add(0, index, 0, tabScreen.tabTitle)
            if (menuItem.itemId != index) {
                throw IllegalStateException("[RNScreens] Illegal state: menu items are shuffled")
            }
            updateMenuItem(menuItem, tabScreenFragment.b)
        }
        // The first child is treated as the menu view, holding one item view per tab. Each item
        // has a large label, sized with the active font size, and a small label, sized with the
        // normal one.
        val childAt = navigationView.getChildAt(0) as ViewGroup
        for (itemView in childAt.children) {
            val largeLabel: TextView =
                itemView.findViewById(R.id.navigation_bar_item_large_label_view)
            val smallLabel: TextView =
                itemView.findViewById(R.id.navigation_bar_item_small_label_view)

            // Only "italic" selects italic. Weight "bold" maps to 700, a numeric string such as
            // "600" is used as given, and null or anything else gives 400.
            val isItalic: Boolean = tabsHost.tabBarItemTitleFontStyle == "italic"
            val fontWeight: Int = if (tabsHost.tabBarItemTitleFontWeight == "bold") {
                700
            } else {
                tabsHost.tabBarItemTitleFontWeight?.toIntOrNull() ?: 400
            }
            val context: ContextThemeWrapper = helper.context
            val typeface: Typeface = ReactFontManager.getInstance()
                .getTypeface(
                    tabsHost.tabBarItemTitleFontFamily ?: "",
                    fontWeight,
                    isItalic,
                    context.assets
                )

            // A positive size is read as sp and converted to pixels; for example, 14 becomes
            // PixelUtil.toPixelFromSP(14). Null, zero or negative values use Material's default
            // text size dimension, which is already in pixels.
            val fontSize: Float = tabsHost.tabBarItemTitleFontSize
                ?.toFloat()
                ?.takeIf { it > 0.0f }
                ?.let { PixelUtil.toPixelFromSP(it) }
                ?: context.resources.getDimension(R.dimen.design_bottom_navigation_text_size)

            val fontSizeActive: Float = tabsHost.tabBarItemTitleFontSizeActive
                ?.toFloat()
                ?.takeIf { it > 0.0f }
                ?.let { PixelUtil.toPixelFromSP(it) }
                ?: context.resources.getDimension(R.dimen.design_bottom_navigation_text_size)

            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel values computed above.
            smallLabel.setTextSize(0, fontSize)
            smallLabel.typeface = typeface
            largeLabel.setTextSize(0, fontSizeActive)
            largeLabel.typeface = typeface
        }
    }

    /**
     * Cancelling does nothing.
     */
    override fun onCancel() {
    }

    /**
     * Requires c to be a CreditRouterManager and e a CommonBeanResult whose data is
     * QueryWithDrawData. needRoute ends up null when data, loanPreCheck or needRoute itself is
     * missing.
     */
    override fun onConfirm() {
        val data = (this.e as CommonBeanResult<*>).data as QueryWithDrawData?
        val loanPreCheck: LoanPreCheck? = data?.loanPreCheck
        val needRoute: Boolean? = loanPreCheck?.needRoute
        val routerManager = this.c as CreditRouterManager
        Logger2.log("CreditRouterManager", 3, "signInstallmentLoanProtocol >>>")
        // Sends the withdrawal pre-check request with argument 1, composed with
        // ObservableTransformerOnMain.
        val observable = CreditRepository.ApiInstanceHolder.getInstance().api
            .signInstallmentLoanWithdrawPreCheck(SignInstallmentWithdrawReq(1))
            .compose<Any>(ObservableTransformerOnMain<Any>())
        // The fragment reference may already be cleared, so the cast allows null. The loading
        // transformer only receives it through a new weak reference.
        val fragment = routerManager.mLoanCreditFragmentRef.get() as BaseFragment?
        val reference = WeakReference<Any?>(fragment)
        // The result goes to a MultiTypeCallback built from the router, type 2, needRoute and the
        // string held in d.
        observable.compose(LoadingTransformer(reference, 0))
            .subscribe(
                MultiTypeCallback(
                    routerManager,
                    2,
                    needRoute,
                    this.d as String?
                )
            )
    }

    /**
     * Kind 17 prints a device report, kind 28 prints its name=value list, and every other kind
     * falls back to Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            17 -> {
                val sb = StringBuilder()
                // The same banner, titled with c, opens and closes the report.
                val header = "************* " + (c as String?) + " Head ****************\n"
                sb.append(header)
                // d must be a LinkedHashMap of strings; its entries print in insertion order
                // before the device details.
                for ((key, value) in d as LinkedHashMap<*, *>) {
                    sb.append(key as String?)
                    sb.append(": ")
                    sb.append(value as String?)
                    sb.append("\n")
                }
                sb.append("")
                var manufacturer = "unknown"
                var romInfo: RomInfo? = DeviceRomDetector.romInfo
                var versionName: String? = ""
                // ROM detection runs only while DeviceRomDetector.romInfo is null. The first call
                // stores its result there, and later reports reuse it.
                if (romInfo == null) {
                    DeviceRomDetector.romInfo = RomInfo()
                    // Brand and manufacturer are lower-cased. An empty value or a thrown error
                    // falls back to "unknown".
                    val brand: String = try {
                        val buildBrand = Build.BRAND
                        if (!TextUtils.isEmpty(buildBrand)) {
                            buildBrand.lowercase(Locale.getDefault())
                        } else {
                            "unknown"
                        }
                    } catch (ex: Throwable) {
                        "unknown"
                    }
                    try {
                        val buildManufacturer = Build.MANUFACTURER
                        if (!TextUtils.isEmpty(buildManufacturer)) {
                            manufacturer = buildManufacturer.lowercase(Locale.getDefault())
                        }
                    } catch (ignored: Throwable) {
                    }
                    // Checks run in a fixed order and the first match wins. These vendor branches
                    // read a vendor-specific system property for the version.
                    if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_HUAWEI)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_HUAWEI[0]
                        val emuiVersion = DeviceRomDetector.getSystemProperty("ro.build.version.emui")
                        // The EMUI property is split on "_" and the second part kept when one
                        // exists; a value without "_" is used whole.
                        val parts = Pattern.compile("_").split(emuiVersion)
                        if (parts.size > 1) {
                            DeviceRomDetector.romInfo.version = parts[1]
                        } else {
                            DeviceRomDetector.romInfo.version = emuiVersion
                        }
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_VIVO)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_VIVO[0]
                        DeviceRomDetector.romInfo.version =
                            DeviceRomDetector.getSystemProperty("ro.vivo.os.build.display.id")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_XIAOMI)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_XIAOMI[0]
                        DeviceRomDetector.romInfo.version =
                            DeviceRomDetector.getSystemProperty("ro.build.version.incremental")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_OPPO)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_OPPO[0]
                        DeviceRomDetector.romInfo.version =
                            DeviceRomDetector.getSystemProperty("ro.build.version.opporom")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_LEECO)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_LEECO[0]
                        DeviceRomDetector.romInfo.version =
                            DeviceRomDetector.getSystemProperty("ro.letv.release.version")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_360)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_360[0]
                        DeviceRomDetector.romInfo.version =
                            DeviceRomDetector.getSystemProperty("ro.build.uiversion")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_ZTE)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_ZTE[0]
                        DeviceRomDetector.romInfo.version =
                            DeviceRomDetector.getSystemProperty("ro.build.MiFavor_version")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_ONEPLUS)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_ONEPLUS[0]
                        DeviceRomDetector.romInfo.version = DeviceRomDetector.getSystemProperty("")
                        romInfo = DeviceRomDetector.romInfo
                    } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_NUBIA)) {
                        DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_NUBIA[0]
                        DeviceRomDetector.romInfo.version = DeviceRomDetector.getSystemProperty("")
                        romInfo = DeviceRomDetector.romInfo
                    } else {
                        // The remaining vendors set only the name. When nothing matches, the
                        // lower-cased manufacturer becomes the name.
                        if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_COOLPAD)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_COOLPAD[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_LG)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_LG[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_GOOGLE)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_GOOGLE[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_SAMSUNG)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_SAMSUNG[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_MEIZU)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_MEIZU[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_LENOVO)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_LENOVO[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_SMARTISAN)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_SMARTISAN[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_HTC)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_HTC[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_SONY)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_SONY[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_GIONEE)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_GIONEE[0]
                        } else if (DeviceRomDetector.matchesRom(brand, manufacturer, DeviceRomDetector.ROM_MOTOROLA)) {
                            DeviceRomDetector.romInfo.name = DeviceRomDetector.ROM_MOTOROLA[0]
                        } else {
                            DeviceRomDetector.romInfo.name = manufacturer
                        }
                        DeviceRomDetector.romInfo.version = DeviceRomDetector.getSystemProperty("")
                        romInfo = DeviceRomDetector.romInfo
                    }
                }
                // Appends the ROM info through its toString, followed by the build fields.
                sb.append(romInfo)
                    .append("\nDevice Manufacturer: ").append(Build.MANUFACTURER)
                    .append("\nDevice Model       : ").append(Build.MODEL)
                    .append("\nAndroid Version    : ").append(Build.VERSION.RELEASE)
                    .append("\nAndroid SDK        : ").append(Build.VERSION.SDK_INT)
                    .append("\nApp VersionName    : ")
                // The version name stays empty when there is no application, the package name is
                // blank or the package lookup fails.
                val context: Context? = com.facebook.imagepipeline.nativecode.AppToolkit.requireApplication()
                if (context != null) {
                    val packageName = context.packageName
                    if (!DeviceRomDetector.isBlankText(packageName)) {
                        try {
                            val packageInfo: PackageInfo? = com.facebook.imagepipeline.nativecode.AppToolkit.requireApplication()
                                .packageManager.getPackageInfo(packageName, 0)
                            if (packageInfo != null) {
                                versionName = packageInfo.versionName
                            }
                        } catch (ex: PackageManager.NameNotFoundException) {
                            ex.printStackTrace()
                        }
                    }
                }
                sb.append(versionName).append("\nApp VersionCode    : ")
                // The version code stays -1 under the same failures; it is read from the
                // deprecated int versionCode field.
                val application: Application? = com.facebook.imagepipeline.nativecode.AppToolkit.requireApplication()
                var versionCode = -1
                if (application != null) {
                    val packageName = com.facebook.imagepipeline.nativecode.AppToolkit.requireApplication().packageName
                    if (!DeviceRomDetector.isBlankText(packageName)) {
                        try {
                            val packageInfo: PackageInfo? = com.facebook.imagepipeline.nativecode.AppToolkit.requireApplication()
                                .packageManager.getPackageInfo(packageName, 0)
                            if (packageInfo != null) {
                                versionCode = packageInfo.versionCode
                            }
                        } catch (ex: PackageManager.NameNotFoundException) {
                            ex.printStackTrace()
                        }
                    }
                }
                // Ends with the entries of e via formatEntries, so e must also be a LinkedHashMap,
                // then repeats the banner.
                return sb.append(versionCode).append("\n").append(formatEntries()).append(header).append("\n").toString()
            }
            28 -> {
                // The walk starts after the sentinel head, so a list with no appended values
                // prints as the name followed by "{}".
                val sb = StringBuilder(32)
                sb.append(c as String?)
                sb.append('{')
                var entry: MultiTypeHolder? = (d as MultiTypeHolder).e as MultiTypeHolder?
                var separator = ""
                while (entry != null) {
                    val value = entry.d
                    sb.append(separator)
                    val key = entry.c as String?
                    if (key != null) {
                        sb.append(key)
                        sb.append('=')
                    }
                    // An array is wrapped in a one-element array so deepToString can format any
                    // element type, and the outer brackets are cut off. For example, an int array
                    // of 1 and 2 gives "[[1, 2]]" and is appended as "[1, 2]".
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        sb.append(text, 1, text.length - 1)
                    } else {
                        sb.append(value)
                    }
                    // After the first entry, every following entry is preceded by ", ", giving
                    // output such as "Point{x=1, y=2}".
                    entry = entry.e as MultiTypeHolder?
                    separator = ", "
                }
                return sb.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Filled by getStreamProvider; Java callers can also read or replace it directly.
         */
        @JvmField
        var sharedStreamProvider: MultiTypeHolder? = null

        @JvmField
        var sharedCropFileHolder: MultiTypeHolder? = null

        @JvmField
        var i: MultiTypeHolder? = null

        /** The shared stream provider (kind 0), made on first use; [e] holds the buffer pool of [PooledBufferedInputStream]. */
        @JvmStatic
        fun getStreamProvider(): MultiTypeHolder? {
            // Double-checked creation: the outer test skips locking once the instance exists, and
            // the inner test stops two threads that both saw null from each creating a provider.
            if (sharedStreamProvider == null) {
                synchronized(MultiTypeHolder::class.java) {
                    if (sharedStreamProvider == null) {
                        sharedStreamProvider = MultiTypeHolder(0)
                    }
                }
            }
            return sharedStreamProvider
        }

        @JvmStatic
        fun getCropFileHolder(activity: AppCompatActivity): MultiTypeHolder? {
            // Created once without locking, so later calls ignore their activity argument. c holds
            // the app-specific Pictures directory, which Android may return as null. e holds a
            // formatter whose pattern yields date, hour-minute and second parts.
            if (sharedCropFileHolder == null) {
                val instance = MultiTypeHolder(13, false)
                instance.c =
                    activity.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                instance.e =
                    SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.getDefault())
                sharedCropFileHolder = instance
            }
            return sharedCropFileHolder
        }
    }
}
