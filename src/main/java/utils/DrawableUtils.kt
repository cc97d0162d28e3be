package utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.galviza.adsdk.widgets.SingleAdView
import java.io.File

/** Selfie photos, the locale of the selfie screen and ad views, for the screens that import them from here. */
object DrawableUtils {

    @JvmStatic
    fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap = app.imaging.DrawableUtils.rotateBitmap(degrees, bitmap)

    @JvmStatic
    fun saveBitmapTypeTwo(bitmap: Bitmap, file: File?, maxSize: Size?) = app.imaging.DrawableUtils.saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun saveBitmapTypeOther(bitmap: Bitmap, file: File?, maxSize: Size?) = app.imaging.DrawableUtils.saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun wrapWithLocale(base: Context, language: String?): Context = app.imaging.DrawableUtils.wrapWithLocale(base, language)

    @JvmStatic
    fun loadAd(view: SingleAdView?, autoRefresh: Boolean) = ads.DrawableUtils.loadAd(view, autoRefresh)
}
