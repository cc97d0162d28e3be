package xk

import android.view.View
import app.image.album.ImageAlbumSaver
import app.resources11.IdRes
import com.galviza.jalrevo.ui.activity.MerchantReceivingToolActivity
import com.galviza.jalrevo.util.ImageUtils
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.bridgewrapper.util.ImageUtil

/**
 * The merchant receiving tool's save button ([kind] 6, the one the screen sets): the receiving
 * card (its QR code, merchant name and id) is drawn into a picture and saved to the album; the
 * saved path is toasted. A card not laid out yet saves nothing.
 */
class ActivityClickHandler2(val activity: MerchantReceivingToolActivity, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val card = activity.findViewById<View>(IdRes.llReceiving)
        val bitmap = ImageUtils.getViewBitmap(card) ?: return
        ImageAlbumSaver.saveToAlbum(
            activity,
            bitmap,
            "merchant_receiving_qr_${System.currentTimeMillis()}.png",
            object : ImageUtil.AlbumListener {
                override fun onCompleted(path: String?, uri: android.net.Uri?) {
                    ToastUtils.showLong(path ?: uri?.toString())
                }
            }
        )
    }
}
