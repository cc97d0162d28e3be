/*
 * Gives BitmapSizeCalculator the byte size of a bitmap from its dimensions and the config
 * requested in inPreferredConfig.
 */
package app.image.pool

import android.graphics.BitmapFactory
import androidx.core.util.Pools
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.imageutils.BitmapUtil
import screens.fragment.ScreenTransitionHelper

class PreferredConfigSizeCalculator(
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
        // No fallback applies here: a null inPreferredConfig throws IllegalStateException. With
        // RGB_565 at 2 bytes per pixel, 100x50 gives 10,000 bytes.
        return BitmapUtil.getSizeInByteForBitmap(
            width,
            height,
            checkNotNull(options.inPreferredConfig)
        )
    }
}
