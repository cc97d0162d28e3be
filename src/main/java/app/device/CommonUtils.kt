/*
 * Collects assorted app helpers behind one abstract base class. Its one instance method shows the
 * footer view that matches a LoadState, using four abstract view getters. The companion holds
 * static helpers: network identity (Wi-Fi SSID, RSSI and BSSID, MAC address, local IPv4 address,
 * cell id), share intents, ad slot ids keyed by bill type, style values looked up in remote then
 * local maps, stream and content-URI copying, image compression, compound drawables and font
 * setup. Shared state is limited to the lazily created localStyleConfig and the volatile
 * autotracker, which something outside this class must set before allAutotracker returns it. Each
 * MAC lookup source runs only while isUnknownMacAddress still reports the current value as
 * unknown.
 */
package app.device

import app.click2.ShareStringIds
import app.compat.DeviceUtils2
import app.config.LoanConfigParser
import app.event.ViewWindowInfo
import app.image.compress.ImageCompressor
import app.resources5.StringIds
import app.resources9.CoreResourceRefs
import app.theme.FontRes
import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.util4.AppUtils2
import app.veldato.VeldaToViewParams
import callback.ContinuationCompressListener
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.JumpLinkInfo
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.style.StyleConfigMap
import com.galviza.jalrevo.credit.bean.style.local.StyleConfigMapLocal
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.Utils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap
import com.growingio.android.sdk.autotrack.Autotracker
import com.growingio.android.sdk.track.webservices.widget.TipView
import com.skydoves.balloon.vectortext.VectorTextView
import icons.jalrevo.AppIconTypeface
import com.mikepenz.iconics.Iconics
import fourcc.FourCcCodes
import loading.LoadState
import logging.Logger2
import wifi.WifiNetworkInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.ParcelFileDescriptor
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Serializable
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Enumeration
import java.util.Locale
import org.sufficientlysecure.htmltextview.CustomTypefaceSpan
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Subclasses supply the four footer views, a time range, the load-more view and a last location.
 * Of these, only the four view getters are used by code in this class, and only by
 * bindLoadMoreStatus.
 */
abstract class CommonUtils {
    constructor()

    /**
     * For each of the four known states exactly one footer view is made VISIBLE and the other
     * three GONE. The else branch leaves all visibilities as they were for any other LoadState
     * value. All four getters run on every bind, so they should return the same views from the
     * holder each time.
     */
    open fun bindLoadMoreStatus(holder: BaseViewHolder, loadMoreStatus: LoadState) {
        when (loadMoreStatus) {
            LoadState.Complete -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.VISIBLE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.GONE
            }
            LoadState.End -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.VISIBLE
            }
            LoadState.Fail -> {
                getLoadingView(holder).visibility = View.GONE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.VISIBLE
                getLoadEndView(holder).visibility = View.GONE
            }
            LoadState.Loading -> {
                getLoadingView(holder).visibility = View.VISIBLE
                getLoadCompleteView(holder).visibility = View.GONE
                getLoadFailView(holder).visibility = View.GONE
                getLoadEndView(holder).visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Each of these must return a view held by the given holder, because bindLoadMoreStatus sets
     * its visibility directly.
     */
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getLoadFailView(holder: BaseViewHolder): View
    abstract fun getLoadCompleteView(holder: BaseViewHolder): View
    abstract fun getLoadEndView(holder: BaseViewHolder): View
    abstract fun getStartTimeMillis(): Long
    abstract fun getEndTimeMillis(): Long
    abstract fun createLoadMoreView(parent: ViewGroup): View
    abstract fun getLastLocation(): Location?

    companion object {
        // Created on the first local fallback in getStyleConfigValue and reused by later calls.
        // Nothing resets it, and the first creation is not synchronized.
        var localStyleConfig: StyleConfigMapLocal? = null

        // Falls back to the configured networks and then to the active network when the SSID is hidden
        val connectedWifiSsid: WifiNetworkInfo?
            get() {
                // ssid may be replaced by the configured-network lookup. confirmedSsid is set only
                // when the Wi-Fi-enabled block runs to its end, and the second stage reads it.
                var ssid: String? = null
                var confirmedSsid: String? = null
                // Stays -1 when Wi-Fi is disabled, so a WifiNetworkInfo built later from
                // ConnectivityManager still gets -1 as its RSSI.
                var mRssi: Int? = -1
                var mAddress: String? = null
                var firstWifiInfo: WifiNetworkInfo? = null
                var wifiMgrWifiInfo: WifiNetworkInfo? = null
                // Any throwable in this first stage makes the whole getter return null, not a
                // partial result.
                try {
                    val wifiManager =
                        Utils.getApp()
                            .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // When Wi-Fi is off, no local is filled, ssid stays null, and control goes to
                    // the ConnectivityManager branch of the second stage.
                    if (wifiManager.isWifiEnabled) {
                        val wifiInfo = wifiManager.getConnectionInfo()
                        ssid = wifiInfo?.getSSID()
                        // The SSID counts as missing when it is empty or contains "unknown ssid"
                        // in any letter case. In that case it is looked up by network id among the
                        // configured networks.
                        if (TextUtils.isEmpty(ssid) || ssid != null && ssid.contains(
                                "unknown ssid",
                                true
                            )
                        ) {
                            val curWifiId = wifiManager.getConnectionInfo().getNetworkId()
                            val wcgNet = wifiManager.getConfiguredNetworks()
                            for (nri in wcgNet) {
                                // The first configured network whose id matches the current one
                                // supplies the SSID, taken exactly as stored. With no match, ssid
                                // keeps its unknown value.
                                val bHasWifi = nri.networkId == curWifiId
                                if (bHasWifi) {
                                    ssid = nri.SSID
                                    break
                                }
                            }
                        }
                        mRssi = wifiManager.getConnectionInfo()?.rssi
                        // A BSSID equal to "02:00:00:00:00:00" is stored as an empty string
                        // instead. Any other value, including null, is kept.
                        mAddress =
                            if ("02:00:00:00:00:00" == wifiManager.getConnectionInfo()?.bssid) "" else wifiManager.getConnectionInfo()?.getBSSID()
                        firstWifiInfo =
                            WifiNetworkInfo(
                                ssid,
                                mRssi ?: -1,
                                mAddress
                            )
                        wifiMgrWifiInfo = firstWifiInfo
                        confirmedSsid = ssid
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return null
                }
                // The first-stage result is returned when ssid is non-empty and does not contain
                // "unknown ssid". Example: an SSID of "<unknown ssid>" with no configured match
                // falls through to ConnectivityManager.
                return try {
                    if (!TextUtils.isEmpty(ssid) && (confirmedSsid == null || !ssid!!.contains(
                            "unknown ssid",
                            true
                        ))
                    ) {
                        wifiMgrWifiInfo
                    } else {
                        val mWifiMgr =
                            Utils.getApp()
                                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // The active network's extraInfo becomes the SSID only for a connected
                        // Wi-Fi network. It reuses the first-stage RSSI and BSSID. Otherwise the
                        // first-stage object is returned, which is null when Wi-Fi was disabled.
                        val wifiMgr2 = mWifiMgr.activeNetworkInfo
                        if (wifiMgr2 != null && wifiMgr2.type == ConnectivityManager.TYPE_WIFI && wifiMgr2.isConnected) {
                            wifiMgrWifiInfo = WifiNetworkInfo(
                                wifiMgr2.extraInfo,
                                mRssi ?: -1,
                                mAddress
                            )
                        }
                        wifiMgrWifiInfo
                    }
                } catch (e: Throwable) {
                    // On failure here, the first-stage object is returned unchanged.
                    e.printStackTrace()
                    firstWifiInfo
                }
            }

        // Starts from DeviceUtils.getMacAddress, then scans every network interface, then tries
        // deviceMacAddress. Because the result passes through a final check, it is never null or
        // empty: it falls back to "02:00:00:00:00:00".
        fun resolveMacAddress(): String? {
            var macAddress: String? = DeviceUtils.getMacAddress()
            try {
                if (isUnknownMacAddress(macAddress)) {
                    val interfaces = Collections.list(
                        NetworkInterface.getNetworkInterfaces()
                    )
                    // The loop does not stop at a match. Each interface with a hardware address
                    // overwrites macAddress, so the last one wins. An empty byte array yields "",
                    // which counts as unknown again.
                    for (intf in interfaces) {
                        val bytes = intf.hardwareAddress
                        if (bytes != null) {
                            val builder = StringBuilder()
                            for (b in bytes) {
                                // Java's formatter prints a negative Byte as its unsigned value,
                                // so -1 becomes "FF" and 10 becomes "0A". Bytes {10, -1} end up as
                                // "0A:FF".
                                builder.append(String.format("%02X:", b))
                            }
                            // Drops the trailing colon left by the last byte.
                            if (builder.isNotEmpty()) {
                                builder.deleteCharAt(builder.length - 1)
                            }
                            macAddress = builder.toString()
                        }
                    }
                }
                if (isUnknownMacAddress(macAddress)) {
                    // deviceMacAddress can throw when reading WifiManager. This try catches it and
                    // keeps the value found so far.
                    macAddress = deviceMacAddress
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return if (isUnknownMacAddress(macAddress)) {
                "02:00:00:00:00:00"
            } else macAddress
        }

        // mac starts as a value that isUnknownMacAddress rejects, so WifiManager's connection info
        // is always read first. Then come the interface bound to localIpAddress, the first
        // interface with a hardware address, and busybox output. It returns "" when every source
        // fails.
        val deviceMacAddress: String?
            get() {
                var mac: String? = "02:00:00:00:00:00"
                if (isUnknownMacAddress(mac)) {
                    val wm = Utils.getApp().getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // Exceptions from WifiManager here are not caught inside this getter.
                    mac = wm.connectionInfo.macAddress
                }
                if (isUnknownMacAddress(mac)) {
                    mac = try {
                        // localIpAddress may be null, or no interface may be bound to it. The
                        // resulting exception is caught and gives null, so the next source still
                        // runs.
                        val nI2 = NetworkInterface.getByInetAddress(localIpAddress)
                        val mac2 = nI2.hardwareAddress
                        val sbMAc = StringBuffer()
                        for (i in mac2.indices) {
                            if (i != 0) {
                                sbMAc.append(':')
                            }
                            // The byte is masked to 0..255, then a single hex digit is zero-padded
                            // and the whole string is uppercased. Example: 10 gives "a", then
                            // "0a", then "0A".
                            val s = Integer.toHexString(mac2[i].toInt() and 0xFF)
                            sbMAc.append(if (s.length == 1) 0.toString() + s else s)
                        }
                        sbMAc.toString().uppercase(Locale.getDefault())
                    } catch (e: Exception) {
                        null
                    }
                }
                if (isUnknownMacAddress(mac)) {
                    var all: Enumeration<NetworkInterface>? = null
                    try {
                        all = NetworkInterface.getNetworkInterfaces()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    }
                    var found: String? = null
                    if (all != null) {
                        // Stops at the first interface for which formatMacAddress returns a value,
                        // which means non-empty hardware bytes. Interfaces that throw
                        // SocketException are skipped.
                        while (all.hasMoreElements()) {
                            val nif = all.nextElement()
                            try {
                                found = formatMacAddress(nif.hardwareAddress)
                                if (found != null) {
                                    break
                                }
                            } catch (e: SocketException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    mac = found
                }
                if (isUnknownMacAddress(mac)) {
                    //busybox方案
                    mac = ""
                    var ret = ""
                    var marshmallowMacAddress: String? = null
                    var process: Process? = null
                    var reader: BufferedReader? = null
                    try {
                        // If the command cannot be run, exec throws. The catch below then leaves
                        // marshmallowMacAddress null and mac stays "".
                        val pp = Runtime.getRuntime().exec("busybox ifconfig")
                        process = pp
                        val input = pp.inputStream
                        val iStreamReader = InputStreamReader(input)
                        val bf = BufferedReader(iStreamReader)
                        reader = bf
                        ret = ""
                        // Reads lines until one contains "HWaddr". If the output ends first, the
                        // catch below leaves no result from this source.
                        while (true) {
                            val line = bf.readLine()!!
                            marshmallowMacAddress = line
                            if (line.contains("HWaddr")) {
                                break
                            }
                            ret += line
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        marshmallowMacAddress = null
                    } finally {
                        // The reader is closed and the process destroyed on both the success and
                        // the failure path.
                        closeQuietly(reader)
                        process?.destroy()
                    }
                    if (marshmallowMacAddress != null) {
                        if (marshmallowMacAddress.isNotEmpty() && marshmallowMacAddress.contains(
                                "HWaddr"
                            )
                        ) {
                            // Keeps the text from right after "HWaddr" up to, but not including,
                            // the last character. Example: "x HWaddr AA:BB " gives " AA:BB".
                            marshmallowMacAddress = marshmallowMacAddress.substring(
                                marshmallowMacAddress.indexOf(
                                    "HWaddr"
                                ) + 6,
                                marshmallowMacAddress.length - 1
                            )
                        }
                        mac = marshmallowMacAddress
                    }
                }
                return mac
            }

        // Returns null for null or empty input. Otherwise it returns uppercase two-digit hex bytes
        // joined by colons, for example {0, -1} gives "00:FF".
        fun formatMacAddress(macBytes: ByteArray?): String? {
            if (macBytes == null || macBytes.isEmpty()) {
                return null
            }
            val builder = StringBuilder()
            for (b in macBytes) {
                builder.append(String.format("%02X:", b))
            }
            if (builder.isNotEmpty()) {
                builder.deleteCharAt(builder.length - 1)
            }
            return builder.toString()
        }

        // Three values count as unknown: null or empty, the text "please open wifi", and
        // "02:00:00:00:00:00". Every MAC fallback step is gated on this check.
        fun isUnknownMacAddress(mac: String?): Boolean {
            return TextUtils.isEmpty(mac) || "please open wifi" == mac || "02:00:00:00:00:00" == mac
        }

        // Returns the first non-loopback address whose text has no ':' character, scanning
        // interfaces and their addresses in enumeration order. It returns null when none is found
        // or on SocketException.
        val localIpAddress: InetAddress?
            get() {
                var res: InetAddress? = null
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    while (en.hasMoreElements()) {
                        val networkInterface: NetworkInterface =
                            en.nextElement() as NetworkInterface
                        val inetAddresses = networkInterface.getInetAddresses()
                        while (inetAddresses.hasMoreElements()) {
                            val mInetAddress = inetAddresses.nextElement() as InetAddress
                            if (!mInetAddress.isLoopbackAddress && mInetAddress.hostAddress.indexOf(
                                    ":"
                                ) == -1
                            ) {
                                res = mInetAddress
                                break
                            }
                        }
                        if (res != null) {
                            break
                        }
                    }
                } catch (e1: SocketException) {
                    e1.printStackTrace()
                }
                return res
            }

        // Values are appended exactly as given, and a null becomes the text "null". Example:
        // qrCode "Q" and inviteCode "C" give
        // "h5/invitation?invitQrCode=Q&code=C&scene=JalreVo&channelName=referrer-normal-invitation".
        fun buildInvitationUrl(qrCode: String?, inviteCode: String?): String {
            val builder = StringBuilder("h5/invitation?")
            builder.append("invitQrCode=").append(qrCode).append("&")
                .append("code=").append(inviteCode)
                .append("&scene=JalreVo")
                .append("&channelName=referrer-normal-invitation")
            return builder.toString()
        }

        // Maps a bill type to a pop-up slot string resource. A null, empty or unlisted type
        // returns "". The "v5" and "v7" entries come from StringIds, the rest from
        // CoreResourceRefs.
        fun getResultPopSlotId(billTyp: String?): String {
            var ret = ""
            if (TextUtils.isEmpty(billTyp)) {
                return ret
            }
            val context = BaseApplication.getApplication()
            var resId = 0
            when (billTyp) {
                "17" -> resId =
                    CoreResourceRefs.ResourceIds.tv_result_page_pop_slot_id
                "16" -> resId =
                    CoreResourceRefs.ResourceIds.electricity_result_pop_slot_id
                "15" -> resId =
                    CoreResourceRefs.ResourceIds.water_result_pop_slot_id
                "v5" -> resId =
                    StringIds.ad_payment_popu_gift_card_result_slot_id
                "29" -> resId =
                    CoreResourceRefs.ResourceIds.net_result_pop_slot_id
                "04" -> resId =
                    CoreResourceRefs.ResourceIds.airtime_result_pop_slot_id
                "v7" -> resId =
                    StringIds.ad_payment_popu_trip_result_slot_id
                "34" -> resId =
                    CoreResourceRefs.ResourceIds.data_bundle_result_pop_slot_id
                "96" -> resId =
                    CoreResourceRefs.ResourceIds.betting_result_page_pop_slot_id
            }
            // resId stays 0 when no branch matched. The positive check is what separates mapped
            // types from unmapped ones.
            if (resId > 0) {
                ret = context.getString(resId)
            }
            return ret
        }

        // Same pattern as getResultPopSlotId, but with the ad-payment resources and extra types
        // "c0", "35", "86" and "87". Unmapped or empty input returns "".
        fun getAdPaymentSlotId(billTyp: String?): String {
            var ret = ""
            if (TextUtils.isEmpty(billTyp)) {
                return ret
            }
            val context = BaseApplication.getApplication()
            var resId = 0
            when (billTyp) {
                "17" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_tv_result_slot_id
                "16" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_electricity_result_slot_id
                "15" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_water_result_slot_id
                "v5" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_gift_card_result_slot_id
                "29" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_internet_result_slot_id
                "04" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_airtime_result_slot_id
                "v7" -> resId =
                    StringIds.ad_payment_trip_result_slot_id
                "34" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_bundle_result_slot_id
                "96" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_betting_result_slot_id
                "c0" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_pay_money_to_jalrevo_business_result_slot_id
                "35" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_third_part_result_slot_id
                "86" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_partner_merchant_b_scan_c_result_slot_id
                "87" -> resId =
                    CoreResourceRefs.ResourceIds.ad_payment_partner_merchant_c_scan_b_result_slot_id
            }
            if (resId > 0) {
                ret = context.getString(resId)
            }
            return ret
        }

        // Declares image/jpeg whatever the uri points to. Unlike shareUri, it adds no
        // read-permission flag, and a null uri does nothing.
        fun shareImage(
            context: Context,
            imageUri: Uri?
        ) {
            if (imageUri == null) {
                return
            }
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareIntent.setType("image/jpeg")
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(ShareStringIds.share_text)
                )
            )
        }

        @JvmStatic
        fun shareUri(context: Context?, uri: Uri?) {
            if (context == null || uri == null) {
                return
            }
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.setType(context.contentResolver.getType(uri) ?: "*/*")
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(ShareStringIds.share_text)
                )
            )
        }

        /**
         * Shares a page link with its share text: the text first, then the link on its own line; an
         * empty part is left out.
         */
        @JvmStatic
        fun shareLink(context: Context, text: String?, link: String?) {
            // Example: text "Hi" and link "L" share "Hi\nL". Text "Hi" with a null link shares
            // "Hi". When both are empty, nothing starts.
            val content = listOf(text, link).filter { !it.isNullOrEmpty() }.joinToString("\n")
            if (content.isEmpty()) {
                return
            }
            shareText(context, content)
        }

        @JvmStatic
        fun shareText(context: Context, content: String?) {
            // Only null stops here. An empty string is still shared.
            if (content == null) {
                return
            }
            val title = context.getString(ShareStringIds.share_dialog_title)
            shareTextWithChooser(context, title, content)
        }

        /**
         * @param title 分享对话框的标题
         * @param content 分享文本内容
         */
        fun shareTextWithChooser(
            context: Context,
            title: String?,
            content: String?
        ) {
            if (content == null) {
                return
            }
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            shareIntent.setType("text/plain")
            // A null or empty title falls back to the generic share_text string for the chooser.
            if (!title.isNullOrEmpty()) {
                context.startActivity(Intent.createChooser(shareIntent, title))
            } else {
                context.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        context.getString(ShareStringIds.share_text)
                    )
                )
            }
        }

        fun startCreditDefault(
            loanCreditService: ILoanCreditService,
            fragmentManager: FragmentManager,
            appCode: String?,
            source: String? = "OTHER",
            extraData: String? = null
        ) {
            // Pass-through to the service. When the caller omits source, it defaults to "OTHER".
            loanCreditService.startCredit(fragmentManager, appCode, source, extraData)
        }

        // Assigned by code outside this class. allAutotracker reads it under the class lock.
        @Volatile
        var autotracker: Autotracker? = null
        // When unset, this logs an error and returns a new Autotracker(null) on each call, without
        // caching it. The synchronized re-read repeats that fallback if the field became null
        // after the first check.
        val allAutotracker: Autotracker
            get() {
                if (autotracker == null) {
                    Logger2.error(
                        "GrowingAutotracker",
                        "CdpAutotracker is UNINITIALIZED, please initialized before use API"
                    )
                    return Autotracker(null)
                }
                return synchronized(CommonUtils::class.java) {
                        autotracker ?: run {
                            Logger2.error(
                                "GrowingAutotracker",
                                "CdpAutotracker is UNINITIALIZED, please initialized before use API"
                            )
                            return Autotracker(null)
                        }
                    }
            }

        fun startBorrowDefault(
            loanCreditService: ILoanCreditService,
            fragmentManager: FragmentManager,
            appCode: String?,
            amount: Long? = null,
            jumpLinkInfo: JumpLinkInfo? = null
        ) {
            // The fourth argument to startBorrow is always passed as null.
            loanCreditService.startBorrow(fragmentManager, appCode, amount, null, jumpLinkInfo)
        }

        // Tries PhoneUtils.getCID first. Otherwise it returns the id of the first CDMA, GSM, LTE
        // or WCDMA cell in allCellInfo, as a string, and skips other cell types. Example: the
        // first listed cell is LTE with ci 12345, giving "12345".
        fun getCellId(): String {
            var cellId: String? = PhoneUtils.getCID()
            if (!TextUtils.isEmpty(cellId)) {
                return cellId!!
            }
            cellId = "0"
            try {
                val service = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE)
                val manager = service as TelephonyManager
                // A null list or a missing permission throws inside the try and leaves the "0"
                // default.
                val infoList = manager.allCellInfo
                for (cellInfo in infoList) {
                    if (cellInfo is CellInfoCdma) {
                        cellId = "" + cellInfo.cellIdentity.basestationId
                        return cellId
                    }
                    if (cellInfo is CellInfoGsm) {
                        cellId = "" + cellInfo.cellIdentity.cid
                        return cellId
                    }
                    if (cellInfo is CellInfoLte) {
                        cellId = "" + cellInfo.cellIdentity.ci
                        return cellId
                    }
                    if (cellInfo is CellInfoWcdma) {
                        cellId = "" + cellInfo.cellIdentity.cid
                        return cellId
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return cellId!!
        }

        // Lookup order: the remote night map, used only in dark mode when it holds the key,
        // otherwise the remote day map. Then the local maps in the same order. Example: in dark
        // mode, a key missing from the remote night map but present in its day map returns the day
        // value.
        fun getStyleConfigValue(key: String?, tag: String?, clz: Class<*>): Any? {
            if (TextUtils.isEmpty(key)) {
                return null
            }
            val styleKey = key ?: ""
            var result: Any? = null
            var value: Any? = null
            val remoteConfig: StyleConfigMap? = LoanConfigParser.getInstance().styleConfig
            if (remoteConfig != null && !TextUtils.isEmpty(styleKey)) {
                val configMap =
                    if (AppCommonUtils.isDarkMode() && remoteConfig.configNightMap?.containsKey(styleKey) == true) {
                        remoteConfig.configNightMap
                    } else {
                        remoteConfig.configMap
                    }
                value = configMap?.get(styleKey)
            }
            if (value == null) {
                // 本地兜底
                if (localStyleConfig == null) {
                    localStyleConfig = StyleConfigMapLocal()
                }
                if (!TextUtils.isEmpty(styleKey)) {
                    // StyleConfigMapLocal is held as a StyleConfigMap here, so both sources are
                    // read through the same configNightMap and configMap fields.
                    val localConfig: StyleConfigMap? = localStyleConfig
                    val configMap =
                        if (AppCommonUtils.isDarkMode() && localConfig != null && localConfig.configNightMap?.containsKey(styleKey) == true) {
                            localConfig.configNightMap
                        } else {
                            localConfig?.configMap
                        }
                    value = configMap?.get(styleKey)
                }
            }
            // 类型转换
            if (value != null) {
                try {
                    // A value already of type clz is returned as is. A Gson LinkedTreeMap is
                    // turned back into JSON and parsed as clz. Any other type gives null, as does
                    // a failure, which is logged under the tag.
                    if (clz.isInstance(value)) {
                        result = value
                    } else if (value is LinkedTreeMap<*, *>) {
                        val helper = HandlerWrapper.getInstance()
                        val json = HandlerWrapper.getInstance().gson.toJson(value)
                        result = helper.fromJson(json, clz)
                    }
                } catch (e: Exception) {
                    Log.e("StyleConfigUtils", "$tag error: " + e.message)
                }
            }
            return result
        }

        // Only IOException is caught and logged, with a fixed message. Other exceptions from close
        // propagate.
        fun closeWithLog(c: Closeable?) {
            try {
                c?.close()
            } catch (e: IOException) {
                Log.wtf(
                    "StreamableVideo",
                    "Failed to close file: "
                )
            }
        }

        // Swallows every Exception from close. Errors still propagate.
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ignored: java.lang.Exception) {
            }
        }

        // Copies in 1024-byte chunks, reading through the buffered input and writing straight to
        // outs. Closing bis closes ins and its descriptor, and closing bos closes outs. A failure
        // is printed and can leave a partial copy.
        fun copyStreamBuffered(ins: ParcelFileDescriptor.AutoCloseInputStream?, outs: FileOutputStream) {
            var bis: InputStream? = null
            var bos: BufferedOutputStream? = null
            try {
                bis = BufferedInputStream(ins)
                bos = BufferedOutputStream(outs)
                val buffer = ByteArray(1024)
                var len: Int
                while (bis.read(buffer).also { len = it } != -1) {
                    outs.write(buffer, 0, len)
                }
                outs.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeQuietly(bis)
                closeQuietly(bos)
            }
        }

        fun resolveFileFromPath(context: Context, path: String): File {
            val file: File
            if (!TextUtils.isEmpty(path) && path.startsWith("content://")) {
                val tmpFile = File(context.cacheDir, "tmp_" + System.currentTimeMillis() + ".jpg")
                // Clears a file left from an earlier call with the same millisecond name, so the
                // copy starts from empty.
                if (tmpFile.exists()) {
                    tmpFile.delete()
                }
                val tmpFileAbsolutePath = tmpFile.absolutePath
                val uri = Uri.parse(path)
                try {
                    val parcelFileDescriptor =
                        context.contentResolver.openFileDescriptor(uri, "r")
                    val ins = ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor)
                    val outs = FileOutputStream(tmpFileAbsolutePath)
                    copyStreamBuffered(ins, outs)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                file = File(tmpFileAbsolutePath)
            } else {
                file = File(path)
            }
            return file
        }

        // Suspends until the ContinuationCompressListener resumes the coroutine. The content URI
        // is copied to a cache file on the calling thread before compression launches.
        suspend fun loadUriImage(context: Activity, uri: Uri): File? = suspendCancellableCoroutine<File?> { continuation ->
            val listener = ContinuationCompressListener(continuation, 2)
            val compressBuilder = ImageCompressor.with(context)
            compressBuilder.addFile(
                0,
                resolveFileFromPath(context, uri.toString())
            )
            // Compression settings and listeners must all be set before launch(), which starts the
            // work with them.
            compressBuilder.leastCompressSize = 100
            compressBuilder.compressionPredicate = ValreBexActionHandler(23)
            compressBuilder.renameListener = ValreBexActionHandler(24)
            compressBuilder.compressListener = listener
            compressBuilder.launch()
        }

        // RuntimeExceptions from close are rethrown. Checked exceptions are dropped.
        fun closeQuietlyRethrowRuntime(service: Closeable?) {
            try {
                service?.close()
            } catch (ignored: RuntimeException) {
                throw ignored
            } catch (ignored: java.lang.Exception) {
            }
        }

        // Formats size elements starting at offset as "[a, b]". An element that is the same object
        // as self prints as "(this Collection)". Example: [1, self, null] with offset 0 and size 3
        // gives "[1, (this Collection), null]".
        fun arrayToStringWithSelf(
            array: Array<Any?>,
            offset: Int,
            size: Int,
            self: Collection<*>?
        ): String {
            val result = StringBuilder(2 + size * 3)
            result.append("[")
            for (i in 0 until size) {
                if (i > 0) {
                    result.append(", ")
                }
                val s = array[offset + i]
                if (s === self) {
                    result.append("(this Collection)")
                } else {
                    result.append(s)
                }
            }
            return result.append("]").toString()
        }

        // end is a count, not an end index. The range array1[start] to array1[start+end-1] is
        // compared with the list by equals. Example: start 2, end 3 checks array1[2..4] against a
        // list of exactly 3 items.
        fun arrayRangeEqualsList(
            array1: Array<Any?>, start: Int, end: Int, list: List<*>
        ): Boolean {
            if (end != list.size) {
                return false
            }
            for (i in 0 until end) {
                if (array1[start + i] != list[i]) {
                    return false
                }
            }
            return true
        }

        // Clears the half-open range [start, end). With start equal to end, nothing changes.
        fun fillWithNull(array1: Array<Any?>, start: Int, end: Int) {
            for (i in start until end) {
                array1[i] = null
            }
        }

        // Two lowercase hex digits per byte, negatives unsigned. Example: {1, -1} gives "01ff". An
        // empty array gives "".
        fun bytesToHex(bytes: ByteArray): String {
            val sb = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                sb.append(String.format("%02x", bytes[i]))
            }
            return sb.toString()
        }

        // The order must be strictly increasing. Example: 1, 1, 3 fails the first check, and 1, 2,
        // 2 fails the second.
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            }
            if (midZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        // Height and width are each resolved separately: explicit pixels first, then their own
        // dimension resource, then the square size resource. Each drawable comes from params, or
        // else from its resource. All drawables are resized to the same width and height and
        // tinted with the same color.
        fun applyVeldaToViewParams(textView: VectorTextView, params: VeldaToViewParams) {
            val squareSizeRes: Int? = params.squareSizeRes
            var iconHeight: Int? = params.iconHeight
            if (iconHeight == null) {
                iconHeight = params.heightRes?.let { heightRes ->
                    textView.context.resources.getDimensionPixelSize(heightRes)
                }
                if (iconHeight == null) {
                    iconHeight = squareSizeRes?.let { size ->
                        textView.context.resources.getDimensionPixelSize(size)
                    }
                }
            }
            var iconWidth: Int? = params.iconWidth
            if (iconWidth == null) {
                iconWidth = params.widthRes?.let { widthRes ->
                    val width = textView.context.resources.getDimensionPixelSize(widthRes)
                    width
                }
                if (iconWidth == null) {
                    iconWidth = squareSizeRes?.let { size ->
                        textView.context.resources.getDimensionPixelSize(size)
                    }
                }
            }
            var drawableStart = params.drawableStart
            if (drawableStart == null) {
                drawableStart = params.drawableStartRes?.let { res ->
                    AppCompatResources.getDrawable(textView.context, res)
                }
            }
            var drawableStartF: Drawable? = null
            val tintColor = params.tintColor
            if (drawableStart != null) {
                drawableStartF = AppUtils2.resizeDrawable(
                    drawableStart,
                    textView.context,
                    iconWidth,
                    iconHeight
                )
                AppUtils2.tintDrawable(drawableStartF, tintColor)
            }
            var drawableEnd: Drawable? = params.drawableEnd
            if (drawableEnd == null) {
                drawableEnd = params.drawableEndRes?.let { res ->
                    AppCompatResources.getDrawable(textView.context, res)
                }
            }
            var drawableEndF: Drawable? = null
            if (drawableEnd != null) {
                drawableEndF = AppUtils2.resizeDrawable(
                    drawableEnd,
                    textView.context,
                    iconWidth,
                    iconHeight
                )
                AppUtils2.tintDrawable(drawableEndF, tintColor)
            }
            var drawableBottom: Drawable? = params.drawableBottom
            if (drawableBottom == null) {
                drawableBottom = params.drawableBottomRes?.let { res ->
                    AppCompatResources.getDrawable(textView.context, res)
                }
            }
            var drawableBottomF: Drawable? = null
            if (drawableBottom != null) {
                drawableBottomF = AppUtils2.resizeDrawable(
                    drawableBottom,
                    textView.context,
                    iconWidth,
                    iconHeight
                )
                AppUtils2.tintDrawable(drawableBottomF, tintColor)
            }
            var drawableTop: Drawable? = params.drawableTop
            if (drawableTop == null) {
                drawableTop = params.drawableTopRes?.let { res ->
                    AppCompatResources.getDrawable(textView.context, res)
                }
            }
            var drawableTopF: Drawable? = null
            if (drawableTop != null) {
                drawableTopF = AppUtils2.resizeDrawable(
                    drawableTop,
                    textView.context,
                    iconWidth,
                    iconHeight
                )
                AppUtils2.tintDrawable(drawableTopF, tintColor)
            }
            val leftDrawable: Drawable?
            val rightDrawable: Drawable?
            if (params.isRtlLayout) {
                leftDrawable = drawableEndF
                rightDrawable = drawableStartF
            } else {
                leftDrawable = drawableStartF
                rightDrawable = drawableEndF
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable,
                drawableTopF,
                rightDrawable,
                drawableBottomF
            )
            // An explicit padding wins, since let returns Unit and skips the resource branch. With
            // neither set, the existing padding stays.
            params.compoundDrawablePadding?.let { pad ->
                textView.compoundDrawablePadding = pad
            } ?: params.compoundDrawablePaddingRes?.let { res ->
                textView.compoundDrawablePadding = textView.context.resources.getDimensionPixelSize(res
                )
            }
            // Always assigned, so a null in params clears any earlier description.
            textView.contentDescription = params.contentDescription
        }

        // Throws whether or not JVM assertions are enabled.
        fun assertTrue(value: Boolean) {
            if (!value) {
                throw AssertionError()
            }
        }

        fun assertTrue(value: Boolean, message: String?) {
            if (!value) {
                throw AssertionError(message)
            }
        }

        fun assertNotNull(value: Any?) {
            if (value == null) {
                throw AssertionError()
            }
        }

        fun assertNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw AssertionError(message)
            }
        }

        // Copies in 8 KiB chunks until read returns -1. Neither stream is flushed or closed.
        fun copyAll(from: InputStream, to: OutputStream) {
            val buf = ByteArray(8 * 1024)
            while (true) {
                val r: Int = from.read(buf)
                if (r == -1) {
                    break
                }
                to.write(buf, 0, r)
            }
        }

        // An IntArray is widened into a new LongArray. A LongArray is returned as the same
        // instance. Anything else, including null, gives null.
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                return serializable.map { it.toLong() }.toLongArray()
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        // Null or empty input returns null. Malformed bytes make the factory throw
        // CertificateException, and a non-X.509 result throws with its type in the message.
        @Throws(CertificateException::class)
        fun parseX509Certificate(encodedCertificate: ByteArray?): X509Certificate? {
            if (encodedCertificate == null || encodedCertificate.isEmpty()) {
                return null
            }
            val certFactory = CertificateFactory.getInstance("X.509")
            val cert = certFactory.generateCertificate(encodedCertificate.inputStream())
            if (cert is X509Certificate) {
                return cert
            }
            throw CertificateException(
                "Not a X.509 certificate: " + cert.type
            )
        }

        @JvmStatic
        fun initFonts(application: Application) {
            // Icon fonts and Iconics are set up first, then the app typeface is registered with
            // Iconics.
            com.facebook.imagepipeline.nativecode.AppToolkit.initIconFonts(application)
            Iconics.init(application)
            Iconics.registerFont(AppIconTypeface)
            // Registers three span font names. "pp-number-bold" and "pp-number-medium" both use
            // the bold font file, with weights 400 and 500. "pp-number-regular" uses the regular
            // file.
            CustomTypefaceSpan.registerFont(
                "pp-number-bold",
                ResourcesCompat.getFont(
                    application, FontRes.lib_ui_palmpaynum_bold_ttf
                ), 400
            )

            CustomTypefaceSpan.registerFont(
                "pp-number-regular",
                ResourcesCompat.getFont(
                    application, FontRes.lib_ui_palmpaynum_regular_ttf
                ), 400
            )
            CustomTypefaceSpan.registerFont(
                "pp-number-medium",
                ResourcesCompat.getFont(
                    application, FontRes.lib_ui_palmpaynum_bold_ttf
                ), 500
            )
        }
    }
}
