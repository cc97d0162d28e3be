/*
 * Gives BitmapSizeCalculator the byte size of a decoded bitmap, using its dimensions and the
 * config the decoder reported in outConfig.
 */
package app.image.pool

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.util.Pools
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.imageutils.BitmapUtil
import screens.fragment.ScreenTransitionHelper

class OutConfigSizeCalculator(
    pool: BitmapPool,
    bufferPool: Pools.Pool<*>,
    transitionHelper: ScreenTransitionHelper
) :
    BitmapSizeCalculator(
        pool,
        bufferPool,
        transitionHelper
    ) {
    override fun getSizeInBytes(
        options: BitmapFactory.Options,
        width: Int,
        height: Int
    ): Int {
        // When outConfig is null, ARGB_8888 at 4 bytes per pixel is assumed, so a 100x50 bitmap
        // counts as 20,000 bytes.
        val config = options.outConfig
        return BitmapUtil.getSizeInByteForBitmap(
            width, height, config ?: Bitmap.Config.ARGB_8888
        )
    }
}
