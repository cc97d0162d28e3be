package drawable

import android.content.Context
import androidx.annotation.ColorInt
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.SingleAdView
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.IIcon

/** Icons and ads of the cashier, identity and result screens that import them from here. */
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
    fun createTintedDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getTintedDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    @JvmOverloads
    fun getDrawable(context: Context, icon: IIcon, @ColorInt color: Int? = null, colorRes: Int? = null,
            size: Float = 24f, padding: Float = 0f): IconicsDrawable =
        app.icons.DrawableUtils.createIconDrawable(context, icon, color, colorRes, size, padding)

    @JvmStatic
    fun addPayMethodIcon(context: Context): IconicsDrawable = app.icons.DrawableUtils.getAddIcon(context)

    @JvmStatic
    fun setSizeDp(drawable: IconicsDrawable, sizeDp: Number) = app.icons.DrawableUtils.setSizeDp(drawable, sizeDp)

    @JvmStatic
    fun handleAdClick(entity: AdEntity?) = ads.DrawableUtils.handleAdClick(entity)

    @JvmStatic
    fun applyStyle(view: SingleAdView?) = ads.DrawableUtils.prepareView(view)

    /** The location permission manager (LocationServiceBridge's location state). */
    @JvmStatic
    fun getInstance(): location.permission.LocationPermissionManager =
        location.permission.LocationPermissionManager.getInstance()

    @JvmStatic
    fun requestLocationPermission(
        businessType: String,
        showDialog: Boolean,
        observer: location.permission.LocationPermissionObserver
    ) = location.permission.LocationPermissionManager.getInstance()
        .requestLocationPermission(businessType, showDialog, observer)

    @JvmStatic
    fun showEnableGpsDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        observer: com.galviza.jalrevo.credit.businessLoan.location.LocationServiceManager.LocationServiceCallback
    ): Boolean = location.permission.LocationPermissionManager.getInstance()
        .showEnableGpsDialog(title, message, positiveButtonText, negativeButtonText, observer)
}
