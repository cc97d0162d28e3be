package app.bitmappool

import android.graphics.Bitmap
import com.facebook.common.memory.MemoryTrimType
import com.facebook.imagepipeline.memory.BitmapPool

/**
 * Bitmap pool that keeps nothing: every request creates a new bitmap.
 */
class BitmapFactoryPool : BitmapPool {
    /**
     * @param size requested size in bytes
     * @return a new RGB_565 bitmap one pixel wide holding at least [size] bytes
     */
    override fun get(size: Int): Bitmap {
        // RGB_565 uses 2 bytes per pixel, so height rounds up: size 5 gives a 1x3 bitmap of 6
        // bytes.
        return Bitmap.createBitmap(1, Math.ceil(size / 2.0).toInt(), Bitmap.Config.RGB_565)
    }

    /**
     * @param value the bitmap to recycle.
     */
    override fun release(value: Bitmap) {
        value.recycle()
    }

    override fun trim(trimType: MemoryTrimType) {}
}
