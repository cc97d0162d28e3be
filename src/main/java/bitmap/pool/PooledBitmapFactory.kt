/*
 * Creates Fresco bitmaps by reusing memory from a BitmapPool. It takes a pooled bitmap for the
 * needed byte size, reconfigures it to the requested size and config, and wraps it in a
 * CloseableReference. That reference uses the same pool as its releaser.
 */
package bitmap.pool

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.memory.BitmapPool
import com.facebook.imageutils.BitmapUtil
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.core.CloseableReferenceFactory

internal class PooledBitmapFactory(
    private val bitmapPool: BitmapPool,
    private val closeableReferenceFactory: CloseableReferenceFactory
) : PlatformBitmapFactory() {

    override fun createBitmapInternal(width: Int, height: Int, bitmapConfig: Bitmap.Config): CloseableReference<Bitmap> {
        // Example: 100 by 50 in ARGB_8888 at 4 bytes per pixel gives 100 * 50 * 4 = 20000 bytes.
        val sizeInBytes = BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig)
        // The pool is looked up by byte size, so the returned bitmap can have other dimensions or
        // config until it is reconfigured below.
        val result: Bitmap = bitmapPool[sizeInBytes]

        // Verify that the bitmap has enough size to hold the image.
        check(result.allocationByteCount >= width * height * BitmapUtil.getPixelSizeForBitmapConfig(bitmapConfig))
        // This changes the pooled bitmap in place without allocating; the check above makes sure
        // its allocation is large enough, and otherwise an IllegalStateException is thrown first.
        result.reconfigure(width, height, bitmapConfig)
        return closeableReferenceFactory.create(result, bitmapPool)
    }
}
