package app.bitmappool

import android.graphics.Bitmap
import android.graphics.Color
import app.click.ViewPool
import app.imagelog.Log
import com.facebook.imageutils.BitmapUtil

/**
 * Pool for bitmaps.
 *
 * Bitmaps are sized by their byte count; only reusable bitmaps are handed out or taken back.
 */
class BitmapPoolBackend(maxBitmapSize: Int) : ViewPool<Bitmap>(maxBitmapSize) {
    override fun get(size: Int): Bitmap? {
        var bitmap = super.get(size)
        // A pooled bitmap that is no longer reusable is dropped and null returned, so the caller
        // must allocate.
        if (bitmap != null && isReusable(bitmap)) {
            // Cleared so pixels from the previous user don't show through in the new one.
            bitmap.eraseColor(Color.TRANSPARENT)
        } else {
            bitmap = null
        }
        return bitmap
    }

    override fun put(bitmap: Bitmap) {
        // Non-reusable bitmaps are silently not pooled; isReusable logs the warning.
        if (isReusable(bitmap)) {
            super@BitmapPoolBackend.put(bitmap)
        }
    }

    override fun getSize(bitmap: Bitmap): Int {
        // Pool limits and accounting are therefore in bytes.
        return BitmapUtil.getSizeInBytes(bitmap)
    }

    companion object {
        /**
         * Checks whether [bitmap] can be reused.
         *
         * @return true if the bitmap is neither null, recycled nor immutable
         */
        @JvmStatic
        fun isReusable(bitmap: Bitmap?): Boolean {
            if (bitmap == null) {
                return false
            }

            // Recycled or immutable bitmaps can't be reused.
            return if (bitmap.isRecycled) {
                Log.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", bitmap)
                false
            } else if (!bitmap.isMutable) {
                Log.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", bitmap)
                false
            } else {
                true
            }
        }
    }
}
