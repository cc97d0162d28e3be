package com.galviza.jalrevo.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.lang.ref.WeakReference
import com.blankj.utilcode.util.ImageUtils as ImageInfo

/**
 * 控件截图与图片保存。
 */
object ImageUtils {

    @JvmStatic
    fun getBitmap(file: File?): Bitmap? = if (file == null || !file.isFile) null else ImageInfo.getBitmap(file)

    /** 控件当前大小的截图；未布局（宽或高为 0）时为 null。 */
    @JvmStatic
    fun getViewBitmap(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) return null
        return ImageInfo.view2Bitmap(view)
    }

    /** 滚动容器的完整内容截图（含屏幕外部分），高度为所有子控件高度之和。 */
    @JvmStatic
    fun getScrollViewBitmap(scrollView: ViewGroup?): Bitmap? {
        if (scrollView == null || scrollView.width <= 0) return null
        var height = 0
        for (i in 0 until scrollView.childCount) {
            height += scrollView.getChildAt(i).height
        }
        if (height <= 0) return null
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = scrollView.background
        if (background != null) {
            background.setBounds(0, 0, scrollView.width, height)
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        scrollView.draw(canvas)
        return bitmap
    }

    /** 未显示的控件按内容测量、布局后截图。 */
    @JvmStatic
    fun getViewBitmapByMeasure(view: View?): Bitmap? {
        view ?: return null
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return null
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** 在 [src] 上画圆角描边；isRecycle 为 true 时直接画在 src 上（src 需可修改）。 */
    @JvmStatic
    fun addCornerBorder(src: Bitmap, borderSize: Number, color: Int, cornerRadius: Float, isRecycle: Boolean): Bitmap =
        ImageInfo.addCornerBorder(src, borderSize.toFloat(), color, cornerRadius, isRecycle)

    /**
     * 把几个控件自上而下拼成一张图存入 [file]（按扩展名存 PNG 或 JPEG）。
     * [width] 大于 0 时缩放到该宽度，[height] 也大于 0 时缩放到该尺寸。全部控件都已回收或无内容时返回 null。
     */
    @JvmStatic
    fun saveViewsAsImage(file: File, width: Int, height: Int, vararg views: WeakReference<out View>?): File? {
        val bitmaps = views.mapNotNull { ref ->
            val view = ref?.get() ?: return@mapNotNull null
            if (view is ViewGroup && view.javaClass.name.contains("ScrollView")) getScrollViewBitmap(view)
            else getViewBitmap(view)
        }
        if (bitmaps.isEmpty()) return null
        val maxWidth = bitmaps.maxOf { it.width }
        val totalHeight = bitmaps.sumOf { it.height }
        var result = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        for (bitmap in bitmaps) {
            canvas.drawBitmap(bitmap, 0f, top, null)
            top += bitmap.height
            bitmap.recycle()
        }
        if (width > 0) {
            val targetHeight = if (height > 0) height else (totalHeight.toLong() * width / maxWidth).toInt().coerceAtLeast(1)
            val scaled = Bitmap.createScaledBitmap(result, width, targetHeight, true)
            if (scaled != result) result.recycle()
            result = scaled
        }
        file.parentFile?.mkdirs()
        val format = if (file.name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val saved = ImageInfo.save(result, file, format, 100, true)
        return if (saved) file else null
    }
}
