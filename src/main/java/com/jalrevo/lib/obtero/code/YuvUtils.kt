package com.jalrevo.lib.obtero.code

/**
 * NV21 frame helpers.
 */
class YuvUtils {

    /**
     * Turns a camera frame (src, srcWidth x srcHeight) into what the view shows (dst,
     * dstWidth x dstHeight): the frame is scaled to scaledWidth x scaledHeight view pixels, of
     * which cropWidth / cropHeight pixels stick out on the left / top and are cut off. Nearest
     * pixel sampling; dst must hold dstWidth * dstHeight * 3 / 2 bytes.
     */
    fun scaleAndclipping(
        src: ByteArray,
        dst: ByteArray,
        srcWidth: Int,
        srcHeight: Int,
        cropHeight: Int,
        cropWidth: Int,
        dstHeight: Int,
        dstWidth: Int,
        scaledHeight: Int,
        scaledWidth: Int
    ) {
        if (srcWidth <= 0 || srcHeight <= 0 || dstWidth <= 0 || dstHeight <= 0) {
            return
        }
        val sw = if (scaledWidth > 0) scaledWidth else dstWidth
        val sh = if (scaledHeight > 0) scaledHeight else dstHeight
        val srcFrame = srcWidth * srcHeight
        val dstFrame = dstWidth * dstHeight
        if (src.size < srcFrame * 3 / 2 || dst.size < dstFrame * 3 / 2) {
            return
        }
        for (y in 0 until dstHeight) {
            val sy = ((y + cropHeight).toLong() * srcHeight / sh).toInt().coerceIn(0, srcHeight - 1)
            val srcRow = sy * srcWidth
            val dstRow = y * dstWidth
            for (x in 0 until dstWidth) {
                val sx = ((x + cropWidth).toLong() * srcWidth / sw).toInt().coerceIn(0, srcWidth - 1)
                dst[dstRow + x] = src[srcRow + sx]
            }
        }
        // Interleaved VU plane at half resolution.
        val halfDstW = dstWidth / 2
        val halfDstH = dstHeight / 2
        for (y in 0 until halfDstH) {
            val sy = (((y * 2 + cropHeight).toLong() * srcHeight / sh).toInt().coerceIn(0, srcHeight - 1)) / 2
            for (x in 0 until halfDstW) {
                val sx = (((x * 2 + cropWidth).toLong() * srcWidth / sw).toInt().coerceIn(0, srcWidth - 1)) / 2
                val s = srcFrame + sy * srcWidth + sx * 2
                val d = dstFrame + y * dstWidth + x * 2
                if (s + 1 < src.size && d + 1 < dst.size) {
                    dst[d] = src[s]
                    dst[d + 1] = src[s + 1]
                }
            }
        }
    }
}
