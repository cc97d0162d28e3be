/*
 * Uploads a local file to an S3 bucket with a PUT request that is signed by hand using AWS
 * Signature Version 4. upload checks its inputs and picks the region, bucket and object key from
 * isPrivate and isTest. It then reads the whole file to hash it, builds the canonical request and
 * string to sign, derives the signing key from sk, and sends the request synchronously through
 * OkHttp. Results reach UploadCallback through onSuccess with the object URL, or through onFail
 * with the HTTP status message. getBucketName feeds both the URL and the ACL decision, and
 * closeAll releases the file channel.
 */
package com.jalrevo.lib.bridgewrapper.photo.upload

import android.text.TextUtils
import app.util.drawable.DrawableUtils
import app.util4.AppUtils2
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

object AWSHelper {
    /**
     * Receives the result of upload. Input checks and the final HTTP response are reported here,
     * but hashing errors and network IOExceptions are thrown to the caller instead.
     */
    interface UploadCallback {
        fun onSuccess(fileUrl: String?)
        fun onFail(errorMsg: String?)
        fun onCancel()
    }

    /**
     * Blocks on execute() until the response arrives, so on Android it has to run off the main
     * thread.
     */
    @Throws(IOException::class)
    fun upload(
        file: File?,
        isPrivate: Boolean,
        isTest: Boolean,
        ak: String,
        sk: String,
        callback: UploadCallback?,
        httpClient: OkHttpClient?
    ) {
        // A null file throws before any callback runs. A missing file or key is reported through
        // onFail, as the other S3 upload (ApiResponseCallback.uploadToS3) does.
        if (!file!!.exists()){
            callback?.onFail("file is no exist")
            return
        }
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            callback?.onFail("accessKey or secretKey is empty")
            return
        }
        // The region also goes into the signed scope, so it must match the host chosen for
        // endPointUrl below.
        val regionName = if (isTest) "ap-southeast-1" else "eu-west-1"
        val serviceName = "s3"
        val fileName = file.name
        // The pattern strips the listed ASCII and full-width punctuation and spaces but keeps '.',
        // so "my photo(1).jpg" becomes "myphoto1.jpg".
        val p = Pattern.compile("[`~! @#$%^&*()+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]")
        val m  = p.matcher(fileName)
        val trimFileName =  m.replaceAll("").trim()
        // For example, isPrivate=true and isTest=false give "private/prod/myphoto1.jpg" as the
        // object key.
        val prefixPath = "${if (isPrivate) "private/" else ""}${if (isTest) "dev/" else "prod/"}$trimFileName"
        // This unsigned object URL is both the request target and the value passed to onSuccess.
        var endPointUrl = if (isTest) {
            "https://s3-ap-southeast-1.amazonaws.com/" + getBucketName(isPrivate, true) + "/" + prefixPath
        } else {
            "https://s3-eu-west-1.amazonaws.com/" + getBucketName(isPrivate, false) + "/" + prefixPath
        }
        val endpoint: URL = try {
            URL(endPointUrl)
        } catch (e: MalformedURLException) {
            throw RuntimeException("Unable to parse service endpoint: ${e.message}")
        }
        var inChannel: FileChannel? = null
        var requestPayload: ByteArray? = null
        try {
            // Maps the file read-only and copies it into a byte array for hashing. If reading
            // fails, requestPayload stays null and the hash step below throws a RuntimeException.
            inChannel = RandomAccessFile(file, "r").channel
            val size = inChannel.size().toInt()
            val buffer = inChannel.map(FileChannel.MapMode.READ_ONLY, 0, size.toLong()).load()
            requestPayload = ByteArray(size)
            buffer.get(requestPayload, 0, size)
        }catch (e: Exception) {
            requestPayload = null
            e.printStackTrace()
        } finally {
            closeAll(inChannel)
        }

        var contentHash: ByteArray? = null
        try {
            val md = MessageDigest.getInstance("SHA-256")
            md.update(requestPayload!!)
            contentHash = md.digest()
        } catch (e: java.lang.Exception) {
            throw RuntimeException("Unable to compute hash while signing request: " + e.message, e)
        }
        // The hex SHA-256 of the body is sent as a header and also ends the canonical request, so
        // S3 rejects the request if the body it receives differs.
        val xAmzContentSha256 = AppUtils2.bytesToHex(contentHash!!)
        val headers: MutableMap<String, String> = HashMap()
        headers["x-amz-content-sha256"] = xAmzContentSha256
        headers["content-length"] = "" + file.length()
        val bucketName = getBucketName(isPrivate, isTest)
        // These two buckets are uploaded to without an ACL header
        if (bucketName != "galviza-apps-images-test" && bucketName != "galviza-app-images-prod"){
            headers["x-amz-acl"] = if (isPrivate) "authenticated-read" else "public-read"
        }
        // Both formatters use UTC and share one Date, so x-amz-date and the scope date always
        // agree, even across midnight.
        val dateTimeStampFormat =  SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
        dateTimeStampFormat.timeZone = SimpleTimeZone(0, "UTC")
        val dateStampFormat =  SimpleDateFormat("yyyyMMdd", Locale.US)
        dateStampFormat.timeZone = SimpleTimeZone(0, "UTC")
        val date = Date()
        val dateTimeStamp = dateTimeStampFormat.format(date)!!;
        headers["x-amz-date"] = dateTimeStamp
        val hostHeader = endpoint.host
        val port = endpoint.port
        if (port > -1) {
            // The result is discarded, so the Host header never carries the port
            hostHeader.plus(":" + port.toString())
        }
        val h: MutableMap<String, String>? = headers
        // Host must be in the map before the signed-header list is built, because only headers
        // present at that point are signed.
        h!!.put("Host", hostHeader)

        // Signed header names: lower-cased, sorted case-insensitively, joined by ';'
        val signedHeaderKeys = ArrayList(h.keys)
        // With the ACL header present, the result is
        // "content-length;host;x-amz-acl;x-amz-content-sha256;x-amz-date".
        signedHeaderKeys.sortWith(String.CASE_INSENSITIVE_ORDER)
        val headersToSignBuilder = StringBuilder()
        for (key in signedHeaderKeys) {
            if (headersToSignBuilder.length > 0) {
                headersToSignBuilder.append(";")
            }
            headersToSignBuilder.append(key.lowercase(Locale.getDefault()))
        }
        val headersToSign = headersToSignBuilder.toString()

        // Each canonical line is "name:value\n", with runs of whitespace collapsed to one space,
        // in the same order as headersToSign.
        val canonicalizedHeaders = if (h.isEmpty()) {
            ""
        } else {
            val sortedKeys = ArrayList(h.keys)
            sortedKeys.sortWith(String.CASE_INSENSITIVE_ORDER)
            val headersBuilder = StringBuilder()
            for (key in sortedKeys) {
                headersBuilder.append(
                    key.lowercase(Locale.getDefault()).replace(Regex("\\s+"), " ") + ":"
                            + h[key]!!.replace(Regex("\\s+"), " ")
                )
                headersBuilder.append("\n")
            }
            headersBuilder.toString()
        }

        val path = endpoint.path
        // For example, "/bucket/private/prod/a.jpg" is encoded and then its %2F sequences are
        // turned back into '/', so the path is unchanged apart from escaped characters.
        val canonicalizedResourcePath = if (path != null && path.isNotEmpty()) {
            // Canonical URI encoding: UTF-8 percent-encoding with spaces as %20, '*' as %2A, '~'
            // kept and '/' kept as the path separator.
            val encodedPath = URLEncoder.encode(path, "UTF-8")
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~").replace("%2F", "/")
            if (encodedPath.startsWith("/")) encodedPath else "/$encodedPath"
        } else {
            "/"
        }

        // The query string part of the canonical request is empty
        val canonicalRequest = ("PUT" + "\n"
                + canonicalizedResourcePath + "\n"
                + "" + "\n"
                + canonicalizedHeaders + "\n"
                + headersToSign + "\n"
                + xAmzContentSha256)

        println("--------- Canonical request --------")
        println(canonicalRequest)
        println("------------------------------------")

        val dateStamp = dateStampFormat.format(date)!!
        // The scope has the form dateStamp/region/s3/aws4_request and appears in both the string
        // to sign and the Credential field.
        val scope = dateStamp + "/" + regionName + "/" + serviceName + "/aws4_request"

        var stringToSign: String? = null
        try {
            val md = MessageDigest.getInstance("SHA-256")
            md.update(canonicalRequest.toByteArray(Charsets.UTF_8))
            stringToSign = ("AWS4" + "-" + "HMAC-SHA256" + "\n" + dateTimeStamp
                    + "\n" + scope + "\n"
                    + AppUtils2.bytesToHex(md.digest()))
        } catch (e: java.lang.Exception) {
            throw RuntimeException("Unable to compute hash while signing request: " + e.message, e)
        }
        println("--------- String to sign -----------")
        println(stringToSign)
        println("------------------------------------")

        // The signing key is derived by chaining HMACs over the date, region, service and
        // "aws4_request". Each result keys the next step, starting from "AWS4" plus the secret
        // key.
        val k_date = DrawableUtils.hmacSha256(dateStamp, ("AWS4" + sk).toByteArray())
        val k_region = DrawableUtils.hmacSha256(regionName, k_date)
        val k_service = DrawableUtils.hmacSha256(serviceName, k_region)
        val k_signing = DrawableUtils.hmacSha256("aws4_request", k_service)
        val signature = DrawableUtils.hmacSha256(stringToSign!!, k_signing)

        val credentialsAuthorizationHeader = "Credential=$ak/$scope"
        val signedHeadersAuthorizationHeader = "SignedHeaders=$headersToSign"
        val signatureAuthorizationHeader = "Signature=" + AppUtils2.bytesToHex(signature)
        // The result has the form "AWS4-HMAC-SHA256 Credential=ak/scope, SignedHeaders=...,
        // Signature=hex".
        val authorizationHeader = ("AWS4-HMAC-SHA256" + " "
                + credentialsAuthorizationHeader + ", "
                + signedHeadersAuthorizationHeader + ", "
                + signatureAuthorizationHeader)
        // These are added after headersToSign was fixed, so Authorization and Content-Type are
        // sent but not signed.
        h.put("Authorization", authorizationHeader)
		h.put("Content-Type", "application/octet-stream")

        val body = file.asRequestBody("application/octet-stream".toMediaType())
        val builder = Request.Builder().put(body)
        // Headers with empty values are skipped. Every value set above is non-empty, so in
        // practice all of them are sent.
        for (key in h.keys) {
            val value = h[key]
            if (!TextUtils.isEmpty(value) && value != null){
                builder.addHeader(key, value)
            }
        }
        val request = builder.url(endpoint).build()
        // A new client is built for each upload.
        val okClient = OkHttpClient.Builder().build()
        val response: okhttp3.Response = okClient.newCall(request).execute()

        // A 2xx response can still carry an S3 error body. Any body containing "error", checked
        // case-insensitively, is reported through onFail with the status message.
        if (response.isSuccessful){
            val respString = response.body?.string()?:""
            if (!TextUtils.isEmpty(respString) && (respString.lowercase(Locale.getDefault()).contains("error")
                        || respString.lowercase(Locale.getDefault()).contains("internalerror")
                                || respString.lowercase(Locale.getDefault()).contains("amazons3exception"))){
                callback?.onFail(response.message)
                android.util.Log.e("AWS", response.message)
                return
            }
            callback?.onSuccess(endPointUrl)
        }else{
            // Closes the response to release its connection before the failure is reported.
            response.close()
            callback?.onFail(response.message)
            android.util.Log.e("AWS", response.message)
        }
    }

    /**
     * Closes each non-null argument in order. An IOException from one is printed, and the
     * remaining closeables are still closed.
     */
    fun closeAll(vararg closeables: Closeable?) {
        closeables.forEach { it?.apply {
            try {
                close()
            }catch (e: IOException){
                e.printStackTrace()
            }
        } }
    }

    /**
     * Maps the four isPrivate/isTest combinations to four buckets. upload calls it for the URL and
     * again to decide whether to add x-amz-acl.
     */
    fun getBucketName(isPrivate: Boolean, isTest: Boolean): String {
        return if (isTest) {
            if (isPrivate) "galviza-apps-images-test" else "galviza-android-upload-dev"
        } else {
            if (isPrivate) "galviza-app-images-prod" else "galviza-android-upload-image-prod"
        }
    }
}
