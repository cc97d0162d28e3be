/*
 * Supplies the settings and the output folder for uCrop image cropping. buildOptions makes a fresh
 * UCrop.Options with free-style cropping, frame and grid, theme colours and five aspect-ratio
 * presets. Default index 2 selects the third preset, the 0:0 entry labelled by core_original.
 * getSandboxPath picks a directory for the cropped files. The object keeps no state, so the two
 * functions can be called in any order.
 */
package com.galviza.jalrevo.core.util.statistic

import android.content.Context
import androidx.camera.core.impl.StringHelpers
import androidx.core.content.ContextCompat
import app.resources9.ResourceIds
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.ColorIds
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import java.io.File

object CommonCropUtils {
    /**
     * Builds new UCrop options on each call. uCrop writes the cropped file to the destination
     * given to UCrop.of, which callers put in the directory from getSandboxPath.
     */
    fun buildOptions(context: Context): UCrop.Options {
        //设置UCrop配置
        val options = UCrop.Options()
        //控制器是否显示在底部
        options.setHideBottomControls(false)
        //是否自由裁剪
        options.setFreeStyleCropEnabled(true)
        // 是否显示裁剪矩形
        options.setShowCropFrame(true)
        // 裁剪框横纵线
        options.setShowCropGrid(true)
        // Active controls take ppColorPrimary, resolved through the given context like the other
        // colours below.
        options.setActiveWidgetColor(
            ContextCompat.getColor(
                context,
                ColorRes2.ppColorPrimary
            )
        )
        //长宽规则，默认
        options.setAspectRatioOptions(
            2,
            *arrayOf(
                AspectRatio("1:1", 1f, 1f),
                AspectRatio("2:3", 2f, 3f),
                AspectRatio(
                    context.getString(ResourceIds.core_original), 0f, 0f
                ),
                AspectRatio("3:4", 3f, 4f),
                AspectRatio("9:16", 9f, 16f)
            )
        )
        // Caps zoom at three times the minimum scale uCrop computes for the image.
        options.setMaxScaleMultiplier(3f)
        //主题
        // The status bar and toolbar share ppColorTextNormal, and toolbar widgets are white.
        options.setStatusBarColor(
            ContextCompat.getColor(
                context,
                ColorRes2.ppColorTextNormal
            )
        )
        options.setToolbarColor(
            ContextCompat.getColor(
                context,
                ColorRes2.ppColorTextNormal
            )
        )
        options.setToolbarWidgetColor(
            ContextCompat.getColor(
                context,
                ColorIds.md_white_1000
            )
        )
        return options
    }

    // 沙盒路径作为裁剪路径，没有外部存储时使用内部文件目录
    fun getSandboxPath(context: Context): String {
        val externalFilesDir = context.getExternalFilesDir("")
        if (externalFilesDir != null) {
            val customFile = File(externalFilesDir.absolutePath, "Sandbox")
            // Creates the Sandbox folder, along with any missing parents, on first use; later
            // calls find it already there.
            if (!customFile.exists()) {
                customFile.mkdirs()
            }
            return StringHelpers.concat(customFile.absolutePath, File.separator)
        }
        // This fallback returns the internal files directory itself, without a Sandbox subfolder.
        return context.filesDir.absolutePath
    }
}
