package app.drawable

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.provider.Settings
import android.util.Size
import android.view.View
import androidx.annotation.ColorInt
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfoV2
import com.google.mlkit.vision.common.InputImage
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon
import com.skydoves.balloon.Balloon
import java.io.File

/**
 * Icons, liveness photos, server jumps, balloons, ads and the loan home guide images, for the
 * screens that import them from here.
 */
object DrawableUtils {

    @JvmStatic
    @JvmOverloads
    fun createIconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun iconDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun buildIconicsDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getIonicDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun getAddIconDrawable(context: Context): IconicsDrawable = app.icons.DrawableUtils.getAddIcon(context)

    @JvmStatic
    fun setSizeDp(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun setIconSize(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun setIconSizeDp(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun handleJump(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        app.jump.DrawableUtils.handleJump(jumpType, jumpPath, jumpParams, context)

    @JvmStatic
    fun jumpWithType(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        app.jump.DrawableUtils.handleJump(jumpType, jumpPath, jumpParams, context)

    @JvmStatic
    fun jumpToPath(jumpType: String?, jumpPath: String?, jumpParams: String?, context: Context?) =
        app.jump.DrawableUtils.handleJump(jumpType, jumpPath, jumpParams, context)

    @JvmStatic
    fun attachBalloon(anchor: View, balloon: Balloon) = app.popup.DrawableUtils.showBalloon(anchor, balloon)

    @JvmStatic
    fun handleAdClick(entity: AdEntity?) = ads.DrawableUtils.handleAdClick(entity)

    @JvmStatic
    fun prepareView(view: SingleAdView?) = ads.DrawableUtils.prepareView(view)

    @JvmStatic
    fun getRectArea(rect: Rect): Int = app.imaging.DrawableUtils.rectArea(rect)

    @JvmStatic
    fun getImageArea(image: InputImage): Float = app.imaging.DrawableUtils.imageArea(image)

    @JvmStatic
    fun rotateBitmap(degrees: Int, bitmap: Bitmap): Bitmap = app.imaging.DrawableUtils.rotateBitmap(degrees, bitmap)

    @JvmStatic
    fun createLivenessDir(): File = app.imaging.DrawableUtils.createLivenessDir()

    @JvmStatic
    fun createDefaultImageFile(): File = app.imaging.DrawableUtils.createLivenessDir()

    @JvmStatic
    fun newOutputFile(): File = app.imaging.DrawableUtils.createLivenessDir()

    @JvmStatic
    fun createImageFile(prefix: String): File = app.imaging.DrawableUtils.createImageFile(prefix)

    @JvmStatic
    fun newNamedOutputFile(prefix: String): File = app.imaging.DrawableUtils.createImageFile(prefix)

    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap, file: File?, maxSize: Size?) = app.imaging.DrawableUtils.saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun saveBitmapWithPreview(bitmap: Bitmap, file: File?, maxSize: Size?) = app.imaging.DrawableUtils.saveBitmapToFile(bitmap, file, maxSize)

    @JvmStatic
    fun saveSelfieBitmap(bitmap: Bitmap, file: File?, maxSize: Size?) = app.imaging.DrawableUtils.saveBitmapToFile(bitmap, file, maxSize)

    /** The loan home shows its onboarding pages only when asked to and when it has some. */
    @JvmStatic
    fun hasGuideImages(data: LoanHomeDataInfoV2?): Boolean =
        data != null && data.showOnboarding && (!data.onboardingLight.isNullOrEmpty() || !data.onboardingDark.isNullOrEmpty())

    /** The onboarding page urls for the theme; the light ones when there are no dark ones. */
    @JvmStatic
    fun getGuideImageUrls(data: LoanHomeDataInfoV2?, darkMode: Boolean): List<String> {
        if (data == null) return emptyList()
        val dark = data.onboardingDark
        return if (darkMode && !dark.isNullOrEmpty()) dark.toList() else data.onboardingLight.orEmpty().toList()
    }

    /** Opens the system location settings, where the user turns on GPS. */
    @JvmStatic
    fun openGpsSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
