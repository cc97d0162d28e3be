/*
 * Static helpers sit in the companion object of an abstract ImagePerfNotifier subclass. They read
 * device identifiers (MAC address, cell ID, wifi details, process name), size and rotate images,
 * copy audio tracks and set up video encoder formats, convert dp to pixels, do flash-sale
 * countdown math and build cache keys. Most helpers stand alone. The linked paths are
 * getDeviceMacAddress into readMacAddress, copyAudioSamples into findTrackIndex,
 * calculateSampleSize into getScreenDiagonal, and saveHomeCommonRsp into getHomeMenuCacheKey.
 * initCountdowns writes the elapsedRealtime-based times that getMinRemainingTime later reads, so
 * both must run within the same boot.
 */
package app.util4

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.ExifInterface
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.StrictMode
import android.os.SystemClock
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.entity.SectionEntity
import com.facebook.fresco.ui.common.ImagePerfNotifier
import com.facebook.imagepipeline.common.ResizeOptions
import com.google.gson.Gson
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.FlashSaleItemBean
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.Utils

import com.nimbusds.jose.util.Base64 as Base64Certificate
import com.mikepenz.iconics.utils.icon
import com.facebook.imagepipeline.image.EncodedImage
import app.image.ImageRequestOptions
import app.update.LocationManager2
import sample.SampleSink
import app.util.CacheStore
import app.util.GsonHolder
import top.zibin.luban.io.MultiTypeHolder

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.ByteBuffer
import java.text.ParseException
import java.util.Collections
import java.util.Enumeration
import java.util.LinkedList
import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.reflect.KClass

abstract class AppUtils2 : ImagePerfNotifier { companion object {
    @JvmField
    var appContext: Context? = null

    const val DEFAULT_VALUE = 0

    /**
     * Lazy cache for getCornerCount; null means not loaded yet, and nothing in this file clears it
     * once set.
     */
    @JvmField
    var cornerCount: Int? = null

    /**
     * A null tintColor leaves the drawable untouched; otherwise one ColorStateList with a single
     * color is set, so every drawable state uses the same tint.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, @ColorInt tintColor: Int?) {
        if (tintColor != null) {
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(tintColor))
        }
    }

    /**
     * Tries up to four sources in order, each only while the result so far still counts as a
     * placeholder per isPlaceholderMac: WifiManager connection info, the interface owning
     * getLocalInetAddress, the first interface with any hardware address, then `busybox ifconfig`
     * output.
     */
    @JvmStatic
    fun readMacAddress(): String? {
        // Seeded with the placeholder so the WifiManager stage below always runs.
        var macMark: String? = "02:00:00:00:00:00"
        if (isPlaceholderMac(macMark)) {
            val wm = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Android returns the fixed 02:00:00:00:00:00 here when the real address is hidden,
            // which keeps the next stage going.
            macMark = wm.connectionInfo.macAddress
        }

        if (isPlaceholderMac(macMark)) {
            try {
                val inetAddress = getLocalInetAddress()
                val network = NetworkInterface.getByInetAddress(inetAddress)
                val mac = network.hardwareAddress
                val buf = StringBuffer()
                for (i in mac.indices) {
                    if (i != 0) {
                        buf.append(':')
                    }
                    // Masking with 0xFF turns a negative byte into 0..255 before hex conversion;
                    // e.g. byte -1 becomes "ff", later uppercased to "FF", and a single digit like
                    // "a" is padded to "0a".
                    var str = Integer.toHexString((mac[i].toInt() and 0xFF))
                    if (str.length == 1) {
                        str = "0$str"
                    }
                    buf.append(str)
                }
                macMark = buf.toString().uppercase(Locale.getDefault())
            } catch (e: Exception) {
                // A null address, a null interface or any other failure lands here; null counts as
                // a placeholder, so the next stage runs.
                macMark = null
            }
        }
        if (isPlaceholderMac(macMark)) {
            // If enumeration fails, the loop is skipped and macMark ends as null.
            val all: Enumeration<NetworkInterface>? = try {
                NetworkInterface.getNetworkInterfaces()
            } catch (e: SocketException) {
                e.printStackTrace()
                null
            }

            var found: String? = null
            if (all != null) {
                while (all.hasMoreElements()) {
                    val nif = all.nextElement()
                    try {
                        val macBytes = nif.hardwareAddress
                        if (macBytes != null) {
                            val mac = formatMacAddress(macBytes)
                            if (mac != null) {
                                found = mac
                                // The first interface with a non-empty hardware address wins;
                                // formatMacAddress returns null only for a null or empty array.
                                break
                            }
                        }
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    }
                }
            }
            // Overwrites macMark even with null when no interface had an address.
            macMark = found
        }
        if (isPlaceholderMac(macMark)) {
            // Lines before the one containing "HWaddr" are appended to macMark. Reaching end of
            // stream makes strLine null, and `!!` throws; the catch then resets macMark to "".
            macMark = ""
            var strLine: String? = ""
            var pp: Process? = null
            var input: BufferedReader? = null
            try {
                pp = Runtime.getRuntime().exec("busybox ifconfig")
                val ir = InputStreamReader(pp.inputStream)
                input = BufferedReader(ir)
                while (true) {
                    strLine = input.readLine()
                    if (strLine!!.contains("HWaddr")) {
                        break
                    }
                    macMark += strLine
                }
            } catch (e: Exception) {
                e.printStackTrace()
                macMark = ""
            } finally {
                closeQuietly(input)
                pp?.destroy()
            }

            if (strLine != null && !TextUtils.isEmpty(strLine) && strLine.contains("HWaddr")) {
                // Takes the text from just after "HWaddr" up to, but not including, the last
                // character; "eth0 HWaddr 00:11:22:33:44:55 " yields " 00:11:22:33:44:55", with
                // the leading space kept.
                macMark = strLine.substring(strLine.indexOf("HWaddr") + 6, strLine.length - 1)
            }
        }
        // May still be "", null or the placeholder when every stage failed, so callers should test
        // the result with isPlaceholderMac.
        return macMark
    }

    @JvmStatic
    fun formatMacAddress(macBytes: ByteArray?): String? {
        if (macBytes == null || macBytes.isEmpty()) {
            return null
        }
        val sb = StringBuilder()
        for (b in macBytes) {
            sb.append(String.format("%02X:", b))
        }
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        return sb.toString()
    }

    @JvmStatic
    fun getLocalInetAddress(): InetAddress? {
        var ip: InetAddress? = null
        try {
            //枚举网卡
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                //得到网卡关联的IP
                val inetAddresses = networkInterface.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    ip = inetAddresses.nextElement()
                    if (!ip.isLoopbackAddress && ip.hostAddress.indexOf(":") == -1) {
                        return ip
                    } else {
                        ip = null
                    }
                }
                if (ip != null) {
                    return ip
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ip
    }

    @JvmStatic
    fun isPlaceholderMac(value: String?): Boolean {
        return (TextUtils.isEmpty(value)
                || "please open wifi" == value
                || "02:00:00:00:00:00" == value)
    }

    @JvmStatic
    fun isImageLargeEnough(encodedImage: EncodedImage?, resizeOptions: ResizeOptions?): Boolean {
        if (encodedImage == null) {
            return false
        }
        // A EncodedImage may be altered with a rotation angle. After retrieving the rotation angle,
        // we discern if the EncodedImage is rotated by 90 or 270 degrees; if so, we extract
        // and interpret the height as the width, and width as the height, as the user will see it
        // in their application.
        encodedImage.parseMetaData()
        val rotationAngle = encodedImage.rotationAngle
        val height: Int
        val width: Int
        if (rotationAngle == 90 || rotationAngle == 270) {
            encodedImage.parseMetaData()
            height = encodedImage.width // Intentional: see note above.
            encodedImage.parseMetaData()
            width = encodedImage.height // Intentional: see note above.
        } else {
            encodedImage.parseMetaData()
            height = encodedImage.height // Default case.
            encodedImage.parseMetaData()
            width = encodedImage.width
        }
        return isLargeEnough(
            width,
            height,
            resizeOptions
        )
    }

    @JvmStatic
    fun getMinRemainingTime(itemBeans: List<FlashSaleItemBean?>?): Long {
        if (itemBeans == null) {
            return 0
        }

        // remaining time is from now to the start, or else to the end
        val currentTime = SystemClock.elapsedRealtime()
        fun remaining(itemBean: FlashSaleItemBean): Long {
            val startDownTime = itemBean.startDownTime ?: 0L
            val endDownTime = itemBean.endDownTime ?: 0L
            return if (startDownTime > currentTime) startDownTime - currentTime
            else if (endDownTime > currentTime) endDownTime - currentTime
            else 0L
        }
        // the item that starts or ends soonest; items already over rank last
        val soonest = itemBeans.minByOrNull { itemBean ->
            val remainTime = remaining(itemBean!!)
            if (remainTime <= 0L) Long.MAX_VALUE else remainTime
        }
        return if (soonest != null) remaining(soonest) else 0L
    }

    @JvmStatic
    fun isLargeEnough(width: Int, height: Int, resizeOptions: ResizeOptions?): Boolean {
        if (resizeOptions == null) {
            return (width * 1.3333334f).toInt() >= 2048f && (height * 1.3333334f).toInt() >= 2048
        }
        return (width * 1.3333334f).toInt() >= resizeOptions.width && (height * 1.3333334f).toInt() >= resizeOptions.height
    }

    @JvmStatic
    fun createIconDrawable(
        context: Context,
        icon: IIcon?,
        iconKey: String?,
        @ColorInt color: Int,
        dpSize: Float
    ): IconicsDrawable {
        val drawable = IconicsDrawable(context)
        if (icon != null) {
            drawable.icon = icon
        } else if (!TextUtils.isEmpty(iconKey)) {
            drawable.icon(iconKey!!)
        }
        val size = dpToPx(context, dpSize)
        drawable.paddingPx = dpToPx(context, 0f)
        drawable.sizeXPx = size
        drawable.sizeYPx = size
        drawable.setTint(color)
        return drawable
    }

    @JvmStatic
    @Throws(ParseException::class)
    fun parseCertificates(certificates: List<Any?>?): LinkedList<Base64Certificate>? {
        if (certificates == null) {
            return null
        }
        val parsedCertificates = LinkedList<Base64Certificate>()
        for (i in certificates.indices) {
            val certificate = certificates[i]
                ?: throw ParseException(
                    "The X.509 certificate at position " + i + " must not be null",
                    0
                )
            if (certificate !is String) {
                throw ParseException(
                    "The X.509 certificate at position " + i + " must be encoded as a Base64 string",
                    0
                )
            }
            parsedCertificates.add(Base64Certificate(certificate))
        }
        return parsedCertificates
    }

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val builder = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            var hex = Integer.toHexString(bytes[i].toInt())
            if (hex.length == 1) {
                builder.append("0")
            } else if (hex.length == 8) {
                // negative bytes come out sign-extended; keep the last two digits
                hex = hex.substring(6)
            }
            builder.append(hex)
        }
        return builder.toString().lowercase(Locale.getDefault())
    }

    @JvmStatic
    fun dpToPxDouble(context: Context): Double {
        val density = context.resources.displayMetrics.density
        return (1.5 * density + 0.5)
    }

    @JvmStatic
    fun dpToPxFloat(dp: Int, context: Context): Float {
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    @JvmStatic
    fun getItemType(section: SectionEntity): Int {
        return if (section.isHeader) -99 else -100
    }

    @JvmStatic
    fun findTrackIndex(extractor: MediaExtractor, video: Boolean): Int {
        val count = extractor.trackCount
        for (index in 0 until count) {
            val format = extractor.getTrackFormat(index)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (video) {
                if (mime?.startsWith("video/")!!) {
                    return index
                }
            } else {
                if (mime?.startsWith("audio/")!!) {
                    return index
                }
            }
        }
        return -5
    }

    @JvmStatic
    fun copyAudioSamples(
        mediaMuxer: SampleSink?,
        bufferInfo: MediaCodec.BufferInfo?,
        skipAudio: Boolean,
        extractor: MediaExtractor
    ) {
        val index = findTrackIndex(extractor, false)
        if (skipAudio || index < 0) {
            return
        }
        extractor.selectTrack(index)
        val format = extractor.getTrackFormat(index)
        val encoderTrack = mediaMuxer!!.addTrack(format, true)
        // A non-positive KEY_MAX_INPUT_SIZE falls back to a 64 KiB buffer.
        var maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
        if (maxInputSize <= 0) {
            maxInputSize = 64 * 1024
        }
        var buffer = ByteBuffer.allocateDirect(maxInputSize)
        // On API 28+, if the sample at the extractor's current position is larger than the buffer,
        // the buffer is reallocated at that size plus 1024 bytes; this check runs before the seek
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val sampleSize = extractor.sampleSize
            if (sampleSize > maxInputSize) {
                buffer = ByteBuffer.allocateDirect((sampleSize + 1024).toInt())
            }
        }
        // Rewinds to the start so the whole track is copied, wherever the extractor was left.
        extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        var end = false
        while (!end) {
            val sampleTrack = extractor.sampleTrackIndex
            if (sampleTrack == index) {
                bufferInfo!!.size = extractor.readSampleData(buffer, 0)
                if (bufferInfo.size >= 0) {
                    bufferInfo.presentationTimeUs = extractor.sampleTime
                    bufferInfo.offset = 0
                    bufferInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME
                    mediaMuxer.writeSample(encoderTrack, buffer, bufferInfo, true)
                    extractor.advance()
                } else {
                    bufferInfo.size = 0
                    end = true
                }
            } else if (sampleTrack == -1) {
                end = true
            }
        }
        // Deselects the track so later reads from the same extractor are not mixed with audio
        // samples.
        extractor.unselectTrack(index)
    }

    @JvmStatic
    fun getCellId(): String {
        var cellIdValue = PhoneUtils.getCID()
        if (TextUtils.isEmpty(cellIdValue)) {
            try {
                val telephonyManager =
                    Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val tempList = telephonyManager.allCellInfo
                for (cell in tempList) {
                    if (cell is CellInfoCdma) {
                        return cell.cellIdentity.basestationId.toString()
                    }
                    if (cell is CellInfoGsm) {
                        return cell.cellIdentity.cid.toString()
                    }
                    if (cell is CellInfoLte) {
                        return cell.cellIdentity.ci.toString()
                    }
                    if (cell is CellInfoWcdma) {
                        return cell.cellIdentity.cid.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cellIdValue = "0"
        }
        return cellIdValue!!
    }

    @JvmStatic
    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        } else {
            val pid = android.os.Process.myPid()
            if (pid > 0) {
                return runCatching {
                    // disk reads are allowed only while the file is opened
                    val policy = StrictMode.allowThreadDiskReads()
                    val reader = try {
                        BufferedReader(FileReader("/proc/$pid/cmdline"))
                    } finally {
                        // Restoring the policy in finally puts the old StrictMode rules back even
                        // when opening the file throws.
                        StrictMode.setThreadPolicy(policy)
                    }
                    val line = reader.readLine()
                    var left = 0
                    var right = line.length - 1
                    var leadingBlank = true
                    // Two-phase scan: left moves past leading blanks first; once a non-blank is
                    // seen, right moves back past trailing blanks. An all-blank line ends with
                    // left > right, giving "".
                    while (left <= right) {
                        val ch = if (leadingBlank) line[left] else line[right]
                        val blank = ch.code <= 0x20
                        if (leadingBlank) {
                            if (blank) left++ else leadingBlank = false
                        } else {
                            if (blank) right-- else break
                        }
                    }
                    val name = line.subSequence(left, right + 1).toString()
                    runCatching { reader.close() }
                    name
                }.getOrNull()
            }
            return null
        }
    }

    @JvmStatic
    fun getWrapperClass(clazz: KClass<*>): Class<*> {
        var c = clazz.java
        if (c.isPrimitive) {
            c = when (c.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "void" -> Void::class.java
                else -> c
            }
        }
        return c
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun createCompressor(orientation: Int, outputFile: File): MultiTypeHolder {
        val compressor = MultiTypeHolder(26)
        compressor.e = outputFile
        when (orientation) {
            0 -> compressor.c = ExifInterface.ORIENTATION_NORMAL
            90 -> compressor.c = ExifInterface.ORIENTATION_ROTATE_90
            180 -> compressor.c = ExifInterface.ORIENTATION_ROTATE_180
            270 -> compressor.c = ExifInterface.ORIENTATION_ROTATE_270
        }
        return compressor
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getExifRotation(
        activity: Context,
        uri: Uri
    ): Int {
        var orientation = 0
        var stream: InputStream? = null
        return try {
            stream = activity.contentResolver.openInputStream(uri)
                ?: return 0
            val exif = ExifInterface(stream)
            val attr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            when (attr) {
                ExifInterface.ORIENTATION_ROTATE_90 -> orientation = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> orientation = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> orientation = 270
                else -> {}
            }
            orientation
        } catch (e: Throwable) {
            Log.e("a", "getExifRotation: ", e)
            0
        } finally {
            stream?.close()
        }
    }

    @JvmStatic
    fun getScreenDiagonal(context: Context): Int {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val w = size.x
        val h = size.y
        return sqrt(w.toDouble().pow(2.0) + h.toDouble().pow(2.0)).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            ?: return context.resources.displayMetrics.widthPixels
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        return point.x
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun calculateSampleSize(activity: Context, uri: Uri): Int {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var stream: InputStream? = null
        try {
            stream = activity.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(stream, null, options)
        } finally {
            closeQuietly(stream)
        }
        var sampleSize = 1
        val max = getScreenDiagonal(activity)
        while (options.outHeight / sampleSize > max || options.outWidth / sampleSize > max) {
            sampleSize = sampleSize shl 1
        }
        return sampleSize
    }

    @JvmStatic
    fun saveHomeCommonRsp(rsp: GetHomeCommonRsp?) {
        if (BaseApplication.hasLogin()) {
            rsp!!.markCacheTime()
        }
        CacheStore.getInstance(BaseApplication.getInstance())
            .put(getHomeMenuCacheKey(), (GsonHolder.getInstance().gson as Gson).toJson(rsp))
    }

    @JvmStatic
    fun getLastUploadKey(): String {
        return BaseApplication.getCountryLocale() + LocationManager2.getInstance().getKeyPart() + "_last_upload_app_version"
    }

    @JvmStatic
    fun getHomeMenuCacheKey(): String {
        return "Pref_" + BaseApplication.getCountryLocale() + LocationManager2.getInstance()
            .getKeyPart() + "_home_menu_info_v4"
    }

    @JvmStatic
    fun getCornerCount(): Int {
        if (cornerCount == null) {
            cornerCount = app.common.prefs.AppUtils2.getIntPref(3, "main_sp_home_menu_corner_count")
        }
        return if (cornerCount!! > 0) cornerCount!! else 3
    }

    @JvmStatic
    fun getDeviceMacAddress(): String? {
        var macAddress: String? = DeviceUtils.getMacAddress()
        try {
            if (isPlaceholderMac(macAddress)) {
                // the last interface that has a hardware address wins
                for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    val hardwareAddress = networkInterface.hardwareAddress
                    if (hardwareAddress != null) {
                        val sb = StringBuilder()
                        for (b in hardwareAddress) {
                            sb.append(String.format("%02X:", b))
                        }
                        if (sb.isNotEmpty()) {
                            sb.deleteCharAt(sb.length - 1)
                        }
                        macAddress = sb.toString()
                    }
                }
            }
            if (isPlaceholderMac(macAddress)) {
                macAddress = readMacAddress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (isPlaceholderMac(macAddress)) "02:00:00:00:00:00" else macAddress
    }

    /** Returns (ssid, rssi, bssid) of the current wifi connection, or null when it can't be read. */
    @JvmStatic
    fun getWifiInfo(): Triple<String?, Int, String?>? {
        var ssid: String? = null
        var rssi: Int? = -1
        var bssid: String? = null
        var result: Triple<String?, Int, String?>? = null
        try {
            val manager = Utils.getApp().getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (manager.isWifiEnabled) {
                ssid = manager.connectionInfo?.ssid
                // A missing SSID or one containing "unknown ssid", matched case-insensitively, is
                // looked up in configuredNetworks by the connection's networkId.
                if (TextUtils.isEmpty(ssid) || ssid?.contains("unknown ssid", true) == true) {
                    val networkId = manager.connectionInfo.networkId
                    for (configuration in manager.configuredNetworks) {
                        if (configuration.networkId == networkId) {
                            ssid = configuration.SSID
                            break
                        }
                    }
                }
                rssi = manager.connectionInfo?.rssi
                // The placeholder BSSID is reported as "" rather than as the fixed address.
                bssid = if ("02:00:00:00:00:00" == manager.connectionInfo?.bssid) {
                    ""
                } else {
                    manager.connectionInfo?.bssid
                }
                // result is only built while wifi is enabled; otherwise it stays null unless the
                // fallback below returns.
                result = Triple(ssid, rssi ?: -1, bssid)
            }
            // no usable SSID: fall back to the extra info of a connected wifi network
            if (TextUtils.isEmpty(ssid) || ssid?.contains("unknown ssid", true) == true) {
                val connectivityManager =
                    Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                    && activeNetworkInfo.isConnected
                ) {
                    // In this fallback, rssi stays -1 and bssid stays null when the wifi branch
                    // above did not run.
                    return Triple(activeNetworkInfo.extraInfo, rssi ?: -1, bssid)
                }
            }
            return result
        } catch (e: Throwable) {
            e.printStackTrace()
            // After an exception, whatever was already built is returned, which is null if the
            // failure came before result was set.
            return result
        }
    }

    @JvmStatic
    fun requireNonNullProvide(obj: Any?) {
        if (obj == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    @JvmStatic
    fun getJavaClass(kClass: KClass<*>): Class<*> {
        return kClass.java
    }

    @JvmStatic
    fun resizeDrawable(
        image: Drawable, context: Context,
        width: Int?,
        height: Int?
    ): Drawable {
        var result = image
        if (width != null && height != null) {
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(b)
            image.setBounds(0, 0, width, height)
            image.draw(canvas)
            result = BitmapDrawable(context.resources, b)
        }
        return result
    }

    @JvmStatic
    fun configureEncoderFormat(
        inputFormat: MediaFormat,
        outFormat: MediaFormat,
        bitrate: Int
    ) {
        val frameRate =
            if (inputFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) inputFormat.getInteger(
                MediaFormat.KEY_FRAME_RATE
            ) else 30
        val iFrameInterval =
            if (inputFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) inputFormat.getInteger(
                MediaFormat.KEY_I_FRAME_INTERVAL
            ) else 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mime = outFormat.getString(MediaFormat.KEY_MIME)
            var selectedProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
            if (mime != null) {
                val encoders = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
                val matchedEncoders = encoders.filter { info ->
                    info.supportedTypes.contains(mime) &&
                        info.name.contains("encoder")
                }
                val caps = matchedEncoders.mapNotNull { info ->
                    info.getCapabilitiesForType(mime)
                }
                val supportedProfiles = caps.firstOrNull()?.profileLevels?.map { it.profile }.orEmpty()
                selectedProfile = when {
                    supportedProfiles.contains(
                        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                    ) -> {
                        MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                    }
                    supportedProfiles.contains(MediaCodecInfo.CodecProfileLevel.AVCProfileMain) -> {
                        MediaCodecInfo.CodecProfileLevel.AVCProfileMain
                    }
                    else -> MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
                }
            }
            outFormat.setInteger(MediaFormat.KEY_PROFILE, selectedProfile)
        } else {
            outFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline)
        }
        outFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )
        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)
        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        outFormat.setInteger(
            MediaFormat.KEY_BITRATE_MODE,
            MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR
        )
        val colorStandard =
            if (inputFormat.containsKey(MediaFormat.KEY_COLOR_STANDARD)) inputFormat.getInteger(
                MediaFormat.KEY_COLOR_STANDARD
            ) else null
        if (colorStandard != null) {
            outFormat.setInteger(MediaFormat.KEY_COLOR_STANDARD, colorStandard)
        }
        val colorTransfer =
            if (inputFormat.containsKey(MediaFormat.KEY_COLOR_TRANSFER)) inputFormat.getInteger(
                MediaFormat.KEY_COLOR_TRANSFER
            ) else null
        if (colorTransfer != null) {
            outFormat.setInteger(MediaFormat.KEY_COLOR_TRANSFER, colorTransfer)
        }
        val colorRange =
            if (inputFormat.containsKey(MediaFormat.KEY_COLOR_RANGE)) inputFormat.getInteger(
                MediaFormat.KEY_COLOR_RANGE
            ) else null
        if (colorRange != null) {
            outFormat.setInteger(MediaFormat.KEY_COLOR_RANGE, colorRange)
        }
        outFormat.toString()
    }

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable == null) {
            return
        }
        try {
            closeable.close()
        } catch (_: Exception) {
        }
    }

    @JvmStatic
    fun initCountdowns(list: List<FlashSaleItemBean?>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        for (item in list) {
            val saleCountdown = item!!.saleCountdown ?: 0L
            val endTime = SystemClock.elapsedRealtime() + saleCountdown
            item.endDownTime = endTime
            val countdownShowTime = item.countdownShowTime ?: 0L
            item.startDownTime = endTime - countdownShowTime
        }
    }

    @JvmStatic
    fun loadImage(context: Context?, url: String?, imageView: ImageView?, @DrawableRes placeholderRes: Int) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) {
            return
        }
        val options = ImageRequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE) as ImageRequestOptions
        val requestOptions = if (placeholderRes > 0) {
            options.placeholder(placeholderRes) as ImageRequestOptions
        } else {
            options
        }
        Glide.with(context).load(url).apply(requestOptions).into(imageView)
    }
}
    /**
     * These abstract instance members are for subclasses to implement; no code in this file calls
     * them.
     */
    abstract fun applyInputFilters(filters: Array<out InputFilter>?): Array<out InputFilter>?

    abstract fun setVisible(visible: Boolean)

    abstract fun getCachedValue(index: Long): Any?

    abstract fun getLocationInfo(location: Location?): Any?

    abstract fun isReady(): Boolean

    abstract fun release()

    abstract fun getValueAt(index: Long): Any?

    abstract fun setHasResult(hasResult: Boolean)

    abstract fun wrapTransformation(method: TransformationMethod?): TransformationMethod?

}
