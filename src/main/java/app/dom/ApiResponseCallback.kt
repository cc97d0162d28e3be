/*
 * Provides a Retrofit callback base class that only counts a call as successful when the body is
 * present, the HTTP status is successful and the business result says success, plus a companion of
 * stateless static helpers. The helpers form separate groups: reading a metadata string from a
 * file, byte-pattern matching, SVG length and matrix conversion, building and sending a signed S3
 * PUT upload, turning camera frames into Bitmaps, moving files and ensuring directories, and
 * bundle, fragment and activity-result helpers. A few of them call each other: uploadToS3 uses
 * getS3BucketName and closeAll, imageProxyToBitmap falls back to copyPlaneRows, and wrapException
 * produces the ResultFailure that unwrapAndThrow later rethrows. @JvmStatic lets Java callers use
 * every helper as a plain static method.
 */
package app.dom

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.media.Image
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReadableArray
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.horcrux.svg.SVGLength
import com.jalrevo.lib.bridgewrapper.photo.upload.AWSHelper.UploadCallback
import com.jalrevo.lib.ui.button.PpButton
import com.swmansion.rnscreens.gamma.common.FragmentProviding
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.theme.ColorRes2
import app.theme.DrawableRes2
import app.util.drawable.DrawableUtils
import app.util4.AppUtils2
import app.file.FileCopyException
import api.AppState
import errors.DirectoryException
import errors.MissingFileException
import errors.RenameException
import metadata.MetadataReadException
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.UUID
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback

// 业务常用的回调，响应体不为空、HTTP请求成功并且业务结果成功才算作成功
abstract class ApiResponseCallback : Callback<Any?> {
    // 请求成功的响应统一回调
    abstract fun handleSuccessResponse(call: retrofit2.Response<Any?>)

    /**
     * Sends every outcome to exactly one of handleSuccessResponse or onFailure: a missing body, a
     * failed HTTP status or a failed business code all go to onFailure.
     */
    override fun onResponse(call: Call<Any?>, response: retrofit2.Response<Any?>) {
        // The body is cast to CommonResult, so the Retrofit converter for this call must produce
        // that type; a null body is reported as "server return null".
        val commonResult = response.body() as CommonResult?
        if (commonResult == null) {
            // 无响应体
            onFailure(call, Throwable("server return null"))
            return
        }
        val isResultCode = commonResult.isSuccess
        // 请求连接是成功的，response.isSuccessful()
        val httpIsSuccess = response.isSuccessful

        // Both checks must pass. For example, an HTTP 200 whose isSuccess is false still fails,
        // and the failure carries the server's respMsg as its message.
        val success = isResultCode && httpIsSuccess
        if (success) {
            handleSuccessResponse(response)
        } else {
            // 走到这里说明HTTP请求失败或业务结果失败
            onFailure(call, Throwable(commonResult.respMsg))
        }
    }

    companion object {
        /**
         * Rethrows the exception held by a ResultFailure, such as one built by wrapException; any
         * other value, including null, returns without effect.
         */
        @JvmStatic
        fun unwrapAndThrow(value: Any?) {
            if (value is ResultFailure) throw value.exception
        }

        /**
         * Returns the UTF-8 text stored under one fixed integer key in the map produced by
         * AppState.parseMetadata, or null when the file cannot be read, the metadata cannot be
         * parsed or the key is absent. IOException and MetadataReadException are swallowed, so
         * callers cannot tell these cases apart.
         */
        @JvmStatic
        fun readMetadataString(file: File): String? {
            var fc: FileChannel? = null
            var raf: RandomAccessFile? = null
            var metadata: Map<Int, ByteBuffer>? = null
            try {
                raf = RandomAccessFile(file, "r")
                fc = raf.channel // getChannel
                val metaDataBoxResult = AppState.readMetadataBox(fc)
                metadata = AppState.parseMetadata(metaDataBoxResult.first)
            } catch (ignore: IOException) {
            } catch (ignore: MetadataReadException) {
            } finally {
                // The channel and the file are closed separately, and each close error is ignored,
                // so one failing close does not stop the other.
                if (fc != null) try {
                    fc.close()
                } catch (ignore: IOException) {
                }
                if (raf != null) try {
                    raf.close()
                } catch (ignore: IOException) {
                }
            }
            var byteBuffer: ByteBuffer? = null
            if (metadata != null) {
                // This integer is the only key the method reads from the parsed map.
                byteBuffer = metadata[1903654775]
            }
            val serialized: ByteArray?
            if (metadata != null && byteBuffer != null) {
                val array = byteBuffer.array()
                val arrayOffset = byteBuffer.arrayOffset()
                // Copies only the bytes between position and limit, shifted by arrayOffset, so a
                // buffer that is a slice of a larger backing array yields just its own content.
                serialized = Arrays.copyOfRange(
                    array,
                    byteBuffer.position() + arrayOffset,
                    byteBuffer.limit() + arrayOffset
                )
            } else {
                serialized = null
            }
            var ret: String? = null
            if (serialized != null) {
                try {
                    ret = String(serialized, Charset.forName("UTF-8"))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return ret
        }

        @JvmStatic
        fun startsWithBytes(byteArray: ByteArray, pattern: ByteArray): Boolean {
            return matchesAt(0, byteArray, pattern)
        }

        /**
         * Compares pattern against byteArray starting at start and returns false instead of
         * reading past the end. For example, a 4-byte array and a 2-byte pattern at start 3 give
         * end 5, which is greater than 4, so the result is false. An empty pattern always matches
         * when start is within the array size.
         */
        @JvmStatic
        fun matchesAt(start: Int, byteArray: ByteArray, pattern: ByteArray): Boolean {
            val end = start + pattern.size
            return if (end > byteArray.size) {
                false
            } else {
                for (index in 0 until pattern.size) {
                    if (byteArray[start + index] != pattern[index]) {
                        return false
                    }
                }
                true
            }
        }

        /**
         * True only for the three listed type codes.
         */
        @JvmStatic
        fun isFlaggedTypeA(type: Int): Boolean{
            return type == 12 || type == 14 || type == 23
        }
        /**
         * True only for the six listed type codes; no code is in both this set and the set of
         * isFlaggedTypeA.
         */
        @JvmStatic
        fun isFlaggedTypeB(type: Int): Boolean {
            return type == 0 || type == 5 || type == 11 || type == 22 || type == 8 || type == 9
        }

        /**
         * Float.compare treats NaN as equal to itself, so this is true only when value is NaN,
         * unlike value == NaN, which is always false.
         */
        @JvmStatic
        fun isNaN(value: Float): Boolean {
            return java.lang.Float.compare(value, Float.NaN) == 0
        }

        /**
         * Reads an SVG-style six-value transform [a, b, c, d, e, f] into row-major order [a, c,
         * e*scale, b, d, f*scale], scaling only the translation entries. For example, [1, 0, 0, 1,
         * 10, 20] with scale 2 gives [1, 0, 20, 0, 1, 40].
         */
        @JvmStatic
        fun readSvgMatrix(value: ReadableArray, matrix: FloatArray, scale: Float): Int {
            val size = value.size()
            // Any size other than 6 leaves matrix untouched and returns that size, so callers can
            // compare the result with 6 to detect a bad input.
            if (size != 6) {
                return size
            }
            matrix[0] = value.getDouble(0).toFloat()
            matrix[1] = value.getDouble(2).toFloat()
            matrix[2] = value.getDouble(4).toFloat() * scale
            matrix[3] = value.getDouble(1).toFloat()
            matrix[4] = value.getDouble(3).toFloat()
            matrix[5] = value.getDouble(5).toFloat() * scale
            return 6
        }

        /**
         * Picks one of four bucket names. The first argument decides between each environment's
         * pair, and uploadToS3 passes hasAuthed for it.
         */
        @JvmStatic
        fun getS3BucketName(isRelease: Boolean, isTestEnv: Boolean): String {
            return if (isTestEnv) {
                if (isRelease) "exampleco-apps-images-test" else "exampleco-android-upload-dev"
            } else {
                if (isRelease) "exampleco-app-images-prod" else "exampleco-android-upload-image-prod"
            }
        }
        /**
         * Narrows a Long to Int and throws RuntimeException instead of silently wrapping when the
         * value lies outside the Int range; for example, 2147483648L throws.
         */
        @JvmStatic
        fun longToInt(paramLong: Long): Int {
            return if (paramLong > 2147483647L || paramLong < -2147483648L) {
                throw RuntimeException("A cast to int has gone wrong. Please contact the mp4parser discussion group ($paramLong)")
            } else paramLong.toInt()
        }
        /**
         * ASCII is a standard charset on the JVM, so the catch only turns the checked exception
         * into an unchecked one.
         */
        @JvmStatic
        fun toAsciiBytes(value: String): ByteArray {
            return try {
                value.toByteArray(charset("ASCII"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("ASCII not found!", e)
            }
        }
        /**
         * Uploads a file to S3 with a hand-built Signature Version 4 PUT request, calling the
         * callback's onFail or onSuccess with the object URL. The HTTP call is executed
         * synchronously, so this must run off the main thread; a failed call throws IOException,
         * and a bad URL or hashing failure throws RuntimeException.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun uploadToS3(
            file: File,
            hasAuthed: Boolean,
            isTestEnv: Boolean,
            uploadCallback: UploadCallback
        ) {
            // A missing file is reported through the callback, not by throwing.
            if (!file.exists()) {
                uploadCallback.onFail("file is no exist")
                return
            }
            if (TextUtils.isEmpty("") || TextUtils.isEmpty("")) {
                uploadCallback.onFail("accessKey or secretKey is empty")
                return
            }
            val hashAlgorithm = "SHA-256"
            val serviceName = "s3"
            val AWS4_TERMINATOR = "aws4_request"
            // The region must match both the host in the URL below and the scope in the signature,
            // which is why both use the same isTestEnv flag.
            val region = if (isTestEnv) "ap-southeast-1" else "eu-west-1"
            val httpMethod = "PUT"
            val finalFilePath = file.name
            // Strips the listed ASCII and full-width punctuation, including spaces, from the
            // object name. For example, "my photo(1).jpg" becomes "myphoto1.jpg", because the
            // ASCII period and the hyphen are not in the set.
            val p = Pattern.compile("[`~! @#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
            val m = p.matcher(finalFilePath)
            val afterReplaceFinalFilePath = m.replaceAll("").trim { it <= ' ' }
            // The object key is the cleaned name under a "dev/" or "prod/" folder, with a
            // "private/" prefix when hasAuthed is true, for example "private/dev/myphoto1.jpg".
            val fileNamePrefixTmp = if (isTestEnv) {
                if (hasAuthed) "private/dev/$afterReplaceFinalFilePath" else "dev/$afterReplaceFinalFilePath"
            } else {
                if (hasAuthed) "private/prod/$afterReplaceFinalFilePath" else "prod/$afterReplaceFinalFilePath"
            }
            val url = if (isTestEnv) {
                "https://s3-ap-southeast-1.amazonaws.com/" + getS3BucketName(
                    hasAuthed,
                    true
                ) + "/" + fileNamePrefixTmp
            } else {
                "https://s3-eu-west-1.amazonaws.com/" + getS3BucketName(
                    hasAuthed,
                    false
                ) + "/" + fileNamePrefixTmp
            }
            val endpointUrl: URL
            endpointUrl = try {
                URL(url)
            } catch (e: MalformedURLException) {
                throw RuntimeException("Unable to parse service endpoint: " + e.message)
            }
            // Reads the whole file into memory through a read-only mapping so its SHA-256 can be
            // sent as the x-amz-content-sha256 header. If reading fails, bytes stays null and the
            // hashing step below fails, which surfaces as a RuntimeException.
            var bytes: ByteArray? = null
            var input: FileChannel? = null
            try {
                input = RandomAccessFile(file, "r").channel
                val length = input.size().toInt()
                val buffer = input.map(FileChannel.MapMode.READ_ONLY, 0, length.toLong())
                val results = buffer.load()
                bytes = ByteArray(length)
                results[bytes, 0, length]
            } catch (e: Exception) {
                e.printStackTrace()
                bytes = null
            } finally {
                closeAll(input)
            }
            val requestSHA256Bytes: ByteArray
            requestSHA256Bytes = try {
                val md = MessageDigest.getInstance(hashAlgorithm)
                md.update(bytes)
                md.digest()
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to compute hash while signing request: " + e.message,
                    e
                )
            }
            val hexRequestSHA256Bytes = AppUtils2.bytesToHex(requestSHA256Bytes)
            // Only headers added to this map before the canonical strings are built below are
            // signed; Authorization and Content-Type are added afterwards and so are sent but not
            // signed.
            val headers = HashMap<String, String>()
            headers["x-amz-content-sha256"] = hexRequestSHA256Bytes
            headers["content-length"] = "" + file.length()
            val bucketName = getS3BucketName(hasAuthed, isTestEnv)
            // The two excluded names are the ones getS3BucketName returns when hasAuthed is true,
            // so the x-amz-acl header is set only for the other two buckets.
            if ("exampleco-apps-images-test" != bucketName && "exampleco-app-images-prod" != bucketName) {
                headers["x-amz-acl"] = if (hasAuthed) "authenticated-read" else "public-read"
            }
            // Both formats are pinned to UTC, and both are formatted from the same instant, so the
            // x-amz-date header and the scope's date stamp always agree.
            val dateTimeFormat =
                SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'")
            dateTimeFormat.timeZone = SimpleTimeZone(0, "UTC")
            val dateStampFormat = SimpleDateFormat("yyyyMMdd")
            dateStampFormat.timeZone = SimpleTimeZone(0, "UTC")
            val now = Date()
            val dateTimeStamp = dateTimeFormat.format(now)
            headers["x-amz-date"] = dateTimeStamp
            val hostHeader = endpointUrl.host
            val port = endpointUrl.port
            if (port > -1) {
                hostHeader.plus(":" + Integer.toString(port))
            }
            headers["Host"] = hostHeader
            // Signature Version 4 needs the header names lowercased, sorted and joined with ";";
            // for example, "content-length;host;x-amz-acl;x-amz-content-sha256;x-amz-date".
            val sortedHeaderKeys: MutableList<String> =
                ArrayList()
            sortedHeaderKeys.addAll(headers.keys)
            Collections.sort(sortedHeaderKeys, String.CASE_INSENSITIVE_ORDER)
            val headerKeyString = StringBuilder()
            for (key in sortedHeaderKeys) {
                if (headerKeyString.isNotEmpty()) {
                    headerKeyString.append(";")
                }
                headerKeyString.append(key.lowercase(Locale.getDefault()))
            }
            val canonicalizedHeaderNames = headerKeyString.toString()
            // Each canonical header line is "name:value" with runs of whitespace collapsed to one
            // space, and each line ends in "\n". The extra "\n" added after this block below
            // leaves a blank line before the signed-header list.
            var canonicalizedHeaders = ""
            if (!headers.isEmpty()) {
                val sortedHeaders: MutableList<String> =
                    ArrayList()
                sortedHeaders.addAll(headers.keys)
                Collections.sort(sortedHeaders, String.CASE_INSENSITIVE_ORDER)
                val buffer = StringBuilder()
                for (key in sortedHeaders) {
                    buffer.append(
                        key.lowercase(Locale.getDefault())
                            .replace("\\s+".toRegex(), " ") + ":" + headers[key]!!.replace(
                            "\\s+".toRegex(),
                            " "
                        )
                    )
                    buffer.append("\n")
                }
                canonicalizedHeaders = buffer.toString()
            }
            // The canonical request is method, encoded path, empty query string, canonical
            // headers, signed header names and payload hash, each separated by "\n".
            val canonicalRequest = StringBuilder()
            canonicalRequest.append(httpMethod).append("\n")
            val canonicalURI = endpointUrl.path
            var encodedURI: String
            // URLEncoder escapes "/" as "%2F", so the next steps restore the slashes and make sure
            // the path starts with one.
            encodedURI = if (canonicalURI != null && canonicalURI.isNotEmpty()) {
                try {
                    URLEncoder.encode(canonicalURI, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException("UTF-8 encoding is not supported.", e)
                }
            } else {
                "/"
            }
            encodedURI = encodedURI.replace("%2F", "/")
            if (!encodedURI.startsWith("/")) {
                encodedURI = "/$encodedURI"
            }
            canonicalRequest.append(encodedURI).append("\n")
            // The upload URL has no query string, so this line is empty.
            canonicalRequest.append("").append("\n")
            canonicalRequest.append(canonicalizedHeaders).append("\n")
            canonicalRequest.append(canonicalizedHeaderNames).append("\n")
            canonicalRequest.append(hexRequestSHA256Bytes)
            val canonicalRequestString = canonicalRequest.toString()
            println("--------- Canonical request --------")
            println(canonicalRequestString)
            println("------------------------------------")
            val dateStamp = dateStampFormat.format(now)
            // The scope has the form date stamp/region/s3/aws4_request, and it appears both in the
            // string to sign and in the Credential part of the Authorization header.
            val scope =
                dateStamp + "/" + region + "/" + serviceName + "/" + AWS4_TERMINATOR
            val stringToSign =
                "AWS4-HMAC-SHA256" + "\n" + dateTimeStamp + "\n" + scope + "\n"
            val hashedRequestBytes: ByteArray
            hashedRequestBytes = try {
                val md = MessageDigest.getInstance(hashAlgorithm)
                md.update(canonicalRequestString.toByteArray(Charset.forName("UTF-8")))
                md.digest()
            } catch (e: Exception) {
                throw RuntimeException(
                    "Unable to compute hash while signing request: " + e.message,
                    e
                )
            }
            val sb = StringBuilder()
            sb.append(stringToSign)
            sb.append(AppUtils2.bytesToHex(hashedRequestBytes))
            val stringToSignStr = sb.toString()
            println("--------- String to sign -----------")
            println(stringToSignStr)
            println("------------------------------------")
            // Derives the signing key by chaining hmacSha256 over the date stamp, region, service
            // and terminator in that order, each result being passed as the second argument of the
            // next call, and then uses the final key to sign the string to sign.
            val secret = "AWS4".toByteArray()
            val date = DrawableUtils.hmacSha256(dateStamp, secret)
            val regionhash = DrawableUtils.hmacSha256(region, date)
            val service = DrawableUtils.hmacSha256(serviceName, regionhash)
            val signing = DrawableUtils.hmacSha256(AWS4_TERMINATOR, service)
            val signature = DrawableUtils.hmacSha256(stringToSignStr, signing)
            val credentialsAuthorizationHeader =
                "Credential=/" + scope
            val signedHeadersAuthorizationHeader =
                "SignedHeaders=" + canonicalizedHeaderNames
            val signatureAuthorizationHeader =
                "Signature=" + AppUtils2.bytesToHex(signature)
            // Joins the three parts in the form "AWS4-HMAC-SHA256 Credential=...,
            // SignedHeaders=..., Signature=...", with the signature hex-encoded.
            val authorizationHeader: String =
                "AWS4-HMAC-SHA256 " + credentialsAuthorizationHeader + ", " +
                        signedHeadersAuthorizationHeader + ", " + signatureAuthorizationHeader
            headers["Authorization"] = authorizationHeader
            // Without a dot the whole file name is looked up as the extension
            val fileExtension = finalFilePath.substringAfterLast(".").lowercase(Locale.getDefault())
            var mimeType = "application/octet-stream"
            val map = MimeTypeMap.getSingleton()
            val typeTmp: String? = map.getMimeTypeFromExtension(fileExtension)
            if (typeTmp != null) {
                mimeType = typeTmp
            }
            // The extension is taken from the original file name, not the cleaned one. An unknown
            // extension falls back to application/octet-stream.
            headers["Content-Type"] = mimeType
            val body: RequestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
            val requestBuilder = Request.Builder().put(body)
            // Headers with empty values are skipped; every other header, including the unsigned
            // ones, is sent.
            for (key in headers.keys) {
                val f = headers[key]
                if (!TextUtils.isEmpty(f)) requestBuilder.addHeader(key, f!!)
            }
            val request = requestBuilder.url(endpointUrl).build()
            val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()
            // The call is wrapped for performance tracing and runs synchronously on the current
            // thread.
            val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
            try {
            if (response.isSuccessful) {
                val responseBody = response.body
                // A successful status still counts as a failure when the lowercased body contains
                // "error", "internalerror" or "amazons3exception".
                val result = responseBody?.string()
                // 状态码成功但响应内容包含错误信息时视为失败
                if (!TextUtils.isEmpty(result) && (result!!.lowercase(
                        Locale.getDefault()
                    ).contains("error") || result.lowercase(Locale.getDefault())
                        .contains("internalerror") || result.lowercase(Locale.getDefault())
                        .contains("amazons3exception"))
                ) {
                    uploadCallback.onFail(response.message)
                    Log.e("AWS", response.message)
                    return
                }
                uploadCallback.onSuccess(url)
            } else {
                uploadCallback.onFail(response.message)
                Log.e("AWS", response.message)
            }
            } finally {
                // The response is closed on every path through the try, including the early return
                // after an error body.
                response.close()
            }
        }
        /**
         * Copies one image plane into rowBuffer byte by byte, starting at outputOffset and
         * stepping by outputStride, and skips the plane's pixelStride and rowStride padding.
         */
        @JvmStatic
        fun copyPlaneRows(
            visionPlane: Image.Plane,
            imageWidth: Int,
            imageHeight: Int,
            rowBuffer: ByteArray,
            outputOffset: Int,
            outputStride: Int,
        ) {
            val planeBuffer = visionPlane.buffer
            (planeBuffer as Buffer).rewind()
            val pixelStride = visionPlane.pixelStride
            val rowStride = visionPlane.rowStride
            // Rounds up the row count because the last row of a plane may be shorter than
            // rowStride. For example, a limit of 153599 with a rowStride of 640 gives 240 rows.
            val passedRows = (planeBuffer.limit() + rowStride - 1) / rowStride
            if (passedRows == 0) {
                return
            }
            // The ratio of image height to plane rows is the subsampling factor, and the width is
            // divided by it to get the columns per row. For example, a 640x480 image gives factor
            // 1 and 640 columns for a Y plane with 480 rows, and factor 2 and 320 columns for a
            // chroma plane with 240 rows.
            val planeRows = imageHeight / passedRows
            val planeCols = imageWidth / planeRows
            var rowOffset = 0
            var d = outputOffset
            for (row in 0 until passedRows) {
                var col = 0
                var offset = rowOffset
                while (col < planeCols) {
                    rowBuffer[d] = planeBuffer[offset]
                    d += outputStride
                    offset += pixelStride
                    ++col
                }
                rowOffset += rowStride
            }
        }
        /**
         * Converts a YUV_420_888 camera frame into an upright Bitmap: the planes are packed into
         * NV21, compressed to JPEG, decoded, and rotated by the frame's rotationDegrees. Returns
         * null when the proxy has no image or when any step in the conversion throws.
         */
        @JvmStatic
        fun imageProxyToBitmap(image: ImageProxy): Bitmap? {
            val img = image.image ?: return null
            val rotation = image.imageInfo.rotationDegrees
            val buffers = img.planes
            val width = image.width
            val height = image.height
            // NV21 holds the full Y plane followed by interleaved V and U bytes at quarter size
            // each. For example, 640x480 gives 307200 Y bytes and 460800 bytes in total.
            val ySize = width * height
            val uvSize = width * height / 4
            val nv21 = ByteArray(ySize + uvSize * 2)
            // U and V are swapped
            val uPlane = buffers[1]
            val vPlane = buffers[2]
            // Back up the original values to avoid modifying the input buffer.
            val savedVBufferPosition = vPlane.buffer.position()
            val savedUBufferLimit = uPlane.buffer.limit()
            // Advance the V buffer by 1 byte, since the U buffer will not contain the first V value.
            // Chop off the last byte of the U buffer, since the V buffer will not contain the last U value.
            (vPlane.buffer as Buffer).position(savedVBufferPosition + 1)
            (uPlane.buffer as Buffer).limit(savedUBufferLimit - 1)

            // The planes are interleaved when V advanced by one byte matches U without its last byte.
            val areByteBuffersAlignedWithOffset =
                (vPlane.buffer.remaining() == ySize * 2 / 4 - 2
                        && vPlane.buffer.compareTo(uPlane.buffer) == 0)

            // Restore original values before copying.
            (vPlane.buffer as Buffer).position(savedVBufferPosition)
            (uPlane.buffer as Buffer).limit(savedUBufferLimit)
            // When the U and V buffers are the same interleaved memory offset by one byte, three
            // bulk copies fill NV21: the Y plane, the first V byte, then the U buffer's bytes,
            // which already alternate U and V.
            if (areByteBuffersAlignedWithOffset) {
                // If the checks pass, copy the planes using the ByteBuffer API.
                buffers[0].buffer[nv21, 0, ySize]
                vPlane.buffer[nv21, ySize, 1]
                // ySize*2/4 - 1 bytes starting at ySize + 1 fill the array exactly. For 640x480,
                // 307201 + 153599 equals 460800.
                uPlane.buffer[nv21, ySize + 1, ySize * 2 / 4 - 1]
            } else {
                // If the checks fail, fall back to using the default copy mechanism that copies one byte at a
                // time.
                copyPlaneRows(buffers[0], width, height, nv21, 0, 1)
                // In NV21, V bytes take the even offsets from ySize and U bytes the odd ones, so U
                // starts at ySize + 1 and V at ySize, each with a stride of 2.
                copyPlaneRows(uPlane, width, height, nv21, ySize + 1, 2)
                copyPlaneRows(buffers[2], width, height, nv21, ySize, 2)
            }

            return try {
                val nv21ByteBuffer = ByteBuffer.wrap(nv21)
                (nv21ByteBuffer as Buffer).rewind()
                val ib: ByteBuffer = nv21ByteBuffer
                val ba = ByteArray(ib.limit())
                ib[ba, 0, ba.size]
                val yuv = YuvImage(ba, ImageFormat.NV21, image.width, image.height, null)
                val out = ByteArrayOutputStream()
                // The JPEG round trip at quality 80 is what turns the NV21 bytes into a decodable
                // Bitmap, so some quality is lost.
                yuv.compressToJpeg(Rect(0, 0, image.width, image.height), 80, out)
                val imageBytes = out.toByteArray()
                var bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                out.close()
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                matrix.postScale(1f, 1f)
                val imgBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
                // createBitmap can return the same instance when the matrix changes nothing; the
                // source is recycled only when a new Bitmap was made.
                if (imgBitmap !== bitmap) {
                    bitmap.recycle()
                    bitmap = imgBitmap
                }
                bitmap
            } catch (e: Exception) {
                Log.e("VisionProcessorBase", "Error: " + e.message)
                return null
            }
        }

        /**
         * Bitmaps taller than they are wide are returned unchanged. Any other Bitmap is rotated by
         * the orientation reported for camera index 1 and then mirrored horizontally into a new
         * Bitmap.
         */
        @JvmStatic
        fun fixFrontCameraOrientation(source: Bitmap): Bitmap {
            return if (source.width < source.height) source else {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(1, cameraInfo)
                val rotation = cameraInfo.orientation

                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                matrix.postScale(-1f, 1f)

                return Bitmap.createBitmap(
                    source, 0, 0, source.width, source.height, matrix, true
                )
            }
        }
        /**
         * Writes the Bitmap as a JPEG at quality 100, first creating any missing parent
         * directories. File errors are only printed, while a null bm or a path with no parent
         * directory throws NullPointerException, which is not caught here.
         */
        @JvmStatic
        fun saveBitmap(
            path: String,
            bm: Bitmap?
        ) {
            try {
                val file = File(path)
                val fileParent = file.parentFile
                if (!fileParent.exists()) {
                    fileParent.mkdirs()
                }
                FileOutputStream(file).use { fOut ->
                    bm!!.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                    fOut.flush()
                    fOut.close()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        /**
         * The go-back style uses primary-colored text on the stroked background; any other button
         * gets the white-text color on the filled primary background.
         */
        @JvmStatic
        fun setButtonStyle(btn: PpButton, isGoBack: Boolean, context: Context) {
            if (isGoBack) {
                btn.setTextColor(ColorRes2.ppColorPrimary.colorInt(context))
                btn.setBackgroundResource(DrawableRes2.lib_ui_button_bg_stroke_corner_3)
            } else {
                btn.setTextColor(ColorRes2.ppColorButtonTextWhite.colorInt(context))
                btn.setBackgroundResource(DrawableRes2.lib_ui_button_bg_corner_primary_4)
            }
        }
        /**
         * Moves a file by renaming it after deleting the destination. Any rename failure throws
         * RenameException, whose cause gives the first matching reason.
         */
        @JvmStatic
        fun moveFile(source: File, destination: File) {
            // The result of delete is not checked; if the destination survives, the rename fails
            // and the cause below becomes FileCopyException.
            destination.delete()
            if (!source.renameTo(destination)) {
                var initialReason: Throwable? = null
                // The reasons are checked in order: destination still present, source folder
                // missing, then source missing. If none applies, the RenameException has no cause.
                if (destination.exists()) {
                    initialReason = FileCopyException(destination.absolutePath)
                } else if (!source.parentFile
                        .exists()
                ) {
                    initialReason = MissingFileException(
                        source.absolutePath
                    )
                } else if (!source.exists()) {
                    initialReason = FileNotFoundException(source.absolutePath)
                }
                val finalReason =
                    RenameException(
                        "Unknown error renaming " + source.absolutePath + " to " + destination.absolutePath
                    )
                finalReason.initCause(initialReason)
                throw finalReason
            }
        }
        /**
         * Registers directly on the activity's registry under a fresh random key, so each call
         * adds a new entry. This register overload is not tied to a lifecycle, so the returned
         * launcher must be unregistered by the caller when it is no longer needed.
         */
        @JvmStatic
        fun <I, O> registerForActivityResult(
            activityResult: AppCompatActivity,
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>
        ): ActivityResultLauncher<I> {
            return activityResult.let {
                it.activityResultRegistry.register(
                    UUID.randomUUID().toString(), contract, callback
                )
            }
        }
        /**
         * Detaches v from a ViewGroup parent and resets its visibility and vertical translation so
         * it can be attached somewhere else.
         */
        @JvmStatic
        fun resetView(v: View) {
            val parent = v.parent
            var vg: ViewGroup? = null
            if (parent is ViewGroup) {
                vg = parent
            }
            if (vg != null) {
                // endViewTransition comes first because a view still running a disappearing
                // transition stays in its parent, and ending the transition lets removeView detach
                // it fully.
                vg.endViewTransition(v)
                vg.removeView(v)
            }
            v.visibility = View.VISIBLE
            v.translationY = 0f
        }
        /**
         * Stores value under key using the PersistableBundle setter that matches its runtime type.
         * A null is stored as a null String, and unsupported types throw IllegalArgumentException
         * naming the type and key.
         */
        @JvmStatic
        fun putBundleValue(bundle: PersistableBundle, key: String, value: Any?) {
            if (value == null) {
                bundle.putString(key, null)
            } else if (value is Boolean) {
                bundle.putBoolean(key, value)
            } else if (value is Double) {
                bundle.putDouble(key, value.toDouble())
            } else if (value is Int) {
                bundle.putInt(key, value.toInt())
            } else if (value is Long) {
                bundle.putLong(key, value.toLong())
            } else if (value is String) {
                bundle.putString(key, value)
            } else if (value is PersistableBundle) {
                bundle.putPersistableBundle(key, value)
            } else if (value is BooleanArray) {
                bundle.putBooleanArray(key, value)
            } else if (value is DoubleArray) {
                bundle.putDoubleArray(key, value)
            } else if (value is IntArray) {
                bundle.putIntArray(key, value)
            } else if (value is LongArray) {
                bundle.putLongArray(key, value)
            } else if (value is Array<*>) {
                // Only object arrays whose element type is String are accepted. For example, an
                // Array<Int> throws IllegalArgumentException naming java.lang.Integer as the
                // unsupported array type.
                val componentType: Class<*> = value.javaClass.componentType
                if (String::class.java.isAssignableFrom(componentType)) {
                    // noinspection unchecked
                    val stringArray = value as Array<String>
                    bundle.putStringArray(key, stringArray)
                } else {
                    val verboseType = componentType.canonicalName
                    throw IllegalArgumentException(
                        "Unsupported value array type $verboseType for key \"$key\""
                    )
                }
            } else {
                val verboseType = value.javaClass.canonicalName
                throw IllegalArgumentException(
                    "Unsupported value type $verboseType for key \"$key\""
                )
            }
        }
        /**
         * Finds the FragmentManager that should host the fragments for view. It walks up the
         * parents until it reaches a FragmentProviding view, a ReactRootView or the top of the
         * hierarchy.
         */
        @JvmStatic
        fun findFragmentManager(view: ViewGroup): FragmentManager {
            var parent: ViewParent = view
            // The loop stops at the topmost parent if neither type is found, which then reaches
            // the error branch below.
            while (parent !is ReactRootView && parent !is FragmentProviding && parent.parent != null) {
                parent = parent.parent
            }
            val fm: FragmentManager
            // A FragmentProviding ancestor supplies its fragment's child manager; a null fragment
            // throws IllegalStateException through error.
            if (parent is FragmentProviding) {
                val parentFragment = parent.associatedFragment
                    ?: error("[RNScreens] Parent fragment providing view $parent returned nullish fragment")
                fm = parentFragment.childFragmentManager
            } else if (parent is ReactRootView) {
                // Unwraps ContextWrapper layers until it finds a FragmentActivity; if none is
                // found, check throws IllegalStateException.
                var context = parent.context
                while (context !is FragmentActivity && context is ContextWrapper) {
                    context = context.baseContext
                }
                check(context is FragmentActivity) { "[RNScreens] In order to use react-native-screens components your app's activity need to extend ReactActivity" }
                val activity: FragmentActivity = context
                val fragmentList = activity.supportFragmentManager.fragments
                // With no fragments, the activity's own manager is used. Otherwise the fragment
                // that contains the root view is looked up, and the activity's manager is the
                // fallback when none contains it.
                fm = if (fragmentList.isEmpty()) {
                    activity.supportFragmentManager
                } else {
                    try {
                        // Accessing ReactRootView's fragment manager
                        FragmentManager.findFragment<Fragment>(parent).childFragmentManager
                    } catch (e: IllegalStateException) {
                        // In case of unlucky condition when activity has fragments but none of them wraps the react-native part of the code
                        // we default to the activity fragment manager.
                        activity.supportFragmentManager
                    }
                }
            } else {
                error("[RNScreens] Expected parent to be a ReactRootView, instead found: ${parent.javaClass.name}")
            }
            return fm
        }
        /**
         * Parses a CSS or SVG length string into pixels. Percentages are taken of viewportWH, and
         * every other value is multiplied by its unit scale and by factor. A null s throws
         * NullPointerException, and non-numeric text throws NumberFormatException.
         */
        @JvmStatic
        fun toPixels(viewportWH: Double, factor: Double, fontSize: Double, s: String?): Double {
            var scale: Double

            val trimmed = s!!.trim { it <= ' ' }
            var len = trimmed.length
            val lastPos = len - 1
            // An empty string or "normal" yields 0.0.
            if (len == 0 || trimmed == "normal") return 0.0

            // percentage.
            if (trimmed.codePointAt(lastPos) == '%'.code) {
                // Percentages ignore factor. For example, "50%" with viewportWH 200 gives 100.0.
                return trimmed.substring(0, lastPos).toDouble() / 100.0 * viewportWH
            }

            // Strip a two-letter unit suffix and apply its scale.
            if (len - 2 > 0) {
                // The scales assume 90 units per inch: cm is 90/2.54 = 35.43307, mm is a tenth of
                // that, pt is 90/72 = 1.25 and pc is 12 pt = 15. For example, "2cm" with factor 1
                // gives 70.86614. A suffix that is not a unit keeps the whole string, so "123"
                // parses as 123 * factor.
                val lastTwo = trimmed.substring(len - 2)
                when (lastTwo) {
                    "cm" -> {
                        scale = 35.43307
                        len -= 2
                    }

                    "em" -> {
                        scale = fontSize
                        len -= 2
                    }

                    "in" -> {
                        scale = 90.0
                        len -= 2
                    }

                    "mm" -> {
                        scale = 3.543307
                        len -= 2
                    }

                    "pc" -> {
                        scale = 15.0
                        len -= 2
                    }

                    "pt" -> {
                        scale = 1.25
                        len -= 2
                    }

                    "px" -> {
                        scale = 1.0
                        len -= 2
                    }

                    else -> scale = 1.0
                }
                // Only strings longer than two characters reach here; a two-character value such
                // as "12" skips unit handling and is parsed directly below.
                return trimmed.substring(0, len).toDouble() * scale * factor
            }

            // Return plain double value
            return trimmed.toDouble() * factor
        }

        /**
         * Converts an SVG length to user units; percentages are taken of
         * `viewportUnitsRelativeToParent`, every other unit is multiplied by `scale`.
         */
        @JvmStatic
        fun lengthToUserUnits(
            length: SVGLength?,
            viewportUnitsRelativeToParent: Double,
            scale: Double,
            fontSize: Double
        ): Double {
            // A null length counts as 0.0. Percentages use the parent viewport and ignore scale;
            // every listed unit multiplies value, unit and scale.
            if (length == null) return 0.0
            val lengthUnitType: SVGLength.Unit = length.unit
            val lengthValue: Double = length.value
            val offset = 0.0
            var unit = fontSize
            when (lengthUnitType) {
                SVGLength.Unit.NUMBER, SVGLength.Unit.PX -> unit = 1.0
                SVGLength.Unit.PERCENTAGE -> return lengthValue / 100.0 * viewportUnitsRelativeToParent + offset
                SVGLength.Unit.EMS -> {}
                // One ex is taken as half of fontSize. For example, 4 ex at fontSize 16 and scale
                // 1 gives 32.0.
                SVGLength.Unit.EXS -> unit = fontSize / 2.0
                SVGLength.Unit.CM -> unit = 35.43307
                SVGLength.Unit.MM -> unit = 3.543307
                SVGLength.Unit.IN -> unit = 90.0
                SVGLength.Unit.PT -> unit = 1.25
                SVGLength.Unit.PC -> unit = 15.0
                else -> return lengthValue * scale + offset
            }
            // Worked example: 2 PT at scale 3 gives 2 * 1.25 * 3 = 7.5. EMS keeps the fontSize set
            // above as its unit.
            return lengthValue * unit * scale + offset
        }
        /**
         * Signs bytes with MD5withRSA using a Base64-encoded PKCS#8 private key, and returns the
         * signature Base64-encoded without line breaks. Key parsing and signing errors propagate
         * as the declared checked exceptions.
         */
        @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            SignatureException::class,
            InvalidKeySpecException::class
        )
        @JvmStatic
        fun signRsaMd5(rsaPrivateKey: String, bytes: ByteArray): String {
            val keyBytes = Base64.decode(rsaPrivateKey, Base64.NO_WRAP)
            val keySpec = PKCS8EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")
            val key = keyFactory.generatePrivate(keySpec)
            val signature = Signature.getInstance("MD5withRSA")
            signature.initSign(key)
            signature.update(bytes)
            val signed = signature.sign()
            return String(Base64.encode(signed, Base64.NO_WRAP))
        }

        /** Closes `closeable` and adds any caught exception to the input `throwable`.  */
        @JvmStatic
        fun closeWithSuppressed(closeable: Closeable?, throwable: Throwable?) {

            // A null closeable is ignored. Without a throwable, any error from close propagates to
            // the caller.
            if (closeable == null) {
                return
            }
            if (throwable == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (t: Throwable) {
                    // Keep the close failure as suppressed on the original throwable.
                    throwable.addSuppressed(t)
                }
            }
        }

        /** Closes all `closeables`, logging any caught exception.  */
        @JvmStatic
        fun closeAll(vararg closeables: Closeable?) {
            // Nulls are skipped, and each IOException is printed so the remaining closeables are
            // still closed. Other exception types propagate and stop the loop.
            for (closeable in closeables) {
                if (closeable == null) {
                    continue
                }
                try {
                    closeable.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        /**
         * Wraps exception so it can be passed around as a value and rethrown later by
         * unwrapAndThrow.
         */
        @JvmStatic
        fun wrapException(exception: Throwable): ResultFailure {
            return ResultFailure(exception)
        }
        /**
         * Makes sure dir exists as a directory. An existing directory returns at once, and an
         * existing regular file is deleted and replaced by a new directory.
         */
        @JvmStatic
        fun ensureDirectory(dir: File) {

            if (dir.exists()) {
                if (dir.isDirectory()) {
                    return
                }
                // If a regular file at this path cannot be deleted, DirectoryException is thrown
                // with FileCopyException as its cause.
                if (dir.delete() == false) {
                    throw DirectoryException(dir.absolutePath).initCause(
                        FileCopyException(dir.absolutePath)
                    ) as Throwable
                }
            }
            // mkdirs returns false when the directory already exists, so the isDirectory check
            // keeps a directory created between the two calls from being treated as a failure.
            if (dir.mkdirs() == false && dir.isDirectory() == false) {
                throw DirectoryException(dir.absolutePath)
            }
        }
    }
}
