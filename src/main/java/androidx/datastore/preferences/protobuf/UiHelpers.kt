package androidx.datastore.preferences.protobuf

import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.drawee.AppUtils2
import app.util.AppCommonUtils
import app.view.setMargins

import com.bumptech.glide.Glide
import com.mikepenz.iconics.utils.IconicsLogger

import config.MtnSdkManager

import logging.Logger2

import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Shared helpers of the app: image, visibility and margin helpers for views, the index letter of
 * a name, phone number cleanup, and the DES field cipher of the MTN sign-in requests.
 */
object UiHelpers {

    /** Loads [url] into [imageView]; a missing view loads nothing. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) {
        if (imageView == null) {
            return
        }
        Glide.with(imageView).load(url).into(imageView)
    }

    /** [view] is VISIBLE when [visible], otherwise GONE. */
    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Sets the top and left margins of [view]; a null value keeps that margin. */
    @JvmStatic
    fun setTopLeftMargins(view: View, top: Int?, left: Int?) {
        view.setMargins(top, left)
    }

    /** Keeps the right margin of [view] clear of the 32dp end icon beside it. */
    @JvmStatic
    fun setEndIconMargin(view: View) {
        view.setMargins(right = (32 * view.resources.displayMetrics.density + 0.5f).toInt())
    }

    @JvmStatic
    fun inflateItem(parent: ViewGroup, layoutId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    }

    /** The index letter of [name]: its first letter in upper case, or "#". */
    @JvmStatic
    fun getIndexLetter(name: String?): String {
        return AppUtils2.getFirstLetterIndex(name)
    }

    @JvmStatic
    fun normalizePhoneNumber(number: String?): String? {
        return AppCommonUtils.normalizePhoneNumber(number)
    }

    @JvmStatic
    fun logDebug(message: String) {
        Logger2.log(message, Log.DEBUG)
    }

    @JvmStatic
    fun logWarning(logger: IconicsLogger, tag: String, message: String) {
        logger.log(Log.WARN, tag, message, null)
    }

    /** Encrypts [value] with the SDK secret; the result is Base64 text. Null stays null. */
    @JvmStatic
    fun encryptField(value: String?): String? {
        if (value == null) {
            return null
        }
        val bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(value.toByteArray(Charset.forName("UTF-8")))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** Decrypts Base64 text made by [encryptField]. */
    @JvmStatic
    fun decryptField(value: String): String {
        val bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(value, Base64.NO_WRAP))
        return String(bytes, Charset.forName("UTF-8"))
    }

    // The DES key is the first 8 bytes of the SDK secret, which MTN.init keeps as appKey.
    private fun cipher(mode: Int): Cipher {
        val secret = checkNotNull(MtnSdkManager.getInstance().appKey) { "secret is not set" }
        val key = secret.toByteArray(Charset.defaultCharset()).copyOf(8)
        val cipher = Cipher.getInstance("DES")
        cipher.init(mode, SecretKeySpec(key, "DES"))
        return cipher
    }
}
