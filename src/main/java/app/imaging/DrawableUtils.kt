package app.imaging

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size
import com.blankj.utilcode.util.Utils
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/** The liveness screens' frames and photos: areas, rotation, and the JPEG files they are saved to. */
object DrawableUtils {

    private const val JPEG_QUALITY = 90

    @JvmStatic
    fun rectArea(rect: Rect): Int = rect.width() * rect.height()

    @JvmStatic
    fun getRectArea(rect: Rect): Int = rectArea(rect)

    /** Pixels in the frame, as a float so that a face area divided by it gives a ratio. */
    @JvmStatic
    fun imageArea(image: InputImage): Float = image.width.toFloat() * image.height

    @JvmStatic
    fun getImageArea(image: InputImage): Float = imageArea(image)

    /** The bitmap turned clockwise by [degrees]; the same bitmap when there is nothing to turn. */
    @JvmStatic
    fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun livenessDir(): File = File(Utils.getApp().cacheDir, "liveness").apply { mkdirs() }

    /** A new, not yet written file in the liveness folder. */
    @JvmStatic
    fun createLivenessDir(): File = File(livenessDir(), "liveness_${System.currentTimeMillis()}.jpg")

    @JvmStatic
    fun newOutputFile(): File = createLivenessDir()

    @JvmStatic
    fun createDefaultImageFile(): File = createLivenessDir()

    /** A new, not yet written file in the cache folder, named after [prefix]. */
    @JvmStatic
    fun createImageFile(prefix: String): File =
        File(Utils.getApp().cacheDir, "${prefix}_${System.currentTimeMillis()}.jpg")

    @JvmStatic
    fun newNamedOutputFile(prefix: String): File = createImageFile(prefix)

    /**
     * Writes [bitmap] to [file] as a JPEG, first scaled down (keeping its shape) to fit [maxSize]
     * when one is given and the bitmap is larger. Without a file nothing is written.
     */
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, file: File?, maxSize: Size?) {
        if (file == null) return
        var out = bitmap
        if (maxSize != null && (bitmap.width > maxSize.width || bitmap.height > maxSize.height)) {
            val scale = minOf(maxSize.width.toFloat() / bitmap.width, maxSize.height.toFloat() / bitmap.height)
            out = Bitmap.createScaledBitmap(
                bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true
            )
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
    }

    @JvmStatic
    fun saveSelfieBitmap(bitmap: Bitmap, file: File?, maxSize: Size?) = saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun saveBitmapWithPreview(bitmap: Bitmap, file: File?, maxSize: Size?) = saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun saveBitmapTypeTwo(bitmap: Bitmap, file: File?, maxSize: Size?) = saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun saveBitmapTypeOther(bitmap: Bitmap, file: File?, maxSize: Size?) = saveBitmapToFile(bitmap, file, maxSize)

    /** [base] with its configuration set to [language] ("en", "fr", …), for attachBaseContext. */
    @JvmStatic
    fun wrapWithLocale(base: Context, language: String?): Context {
        if (language.isNullOrEmpty()) return base
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }
}
