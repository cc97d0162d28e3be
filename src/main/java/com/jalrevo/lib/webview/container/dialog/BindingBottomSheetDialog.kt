/*
 * A bottom-sheet dialog base class that builds its view binding in onCreate, either from an
 * onCreateViewBinding override or by reflection on the subclass's type argument. It shows the
 * binding's root as content and passes the binding to initView. It then sizes the sheet to three
 * quarters of the real screen height and expands it. The window is made title-less, full-width,
 * bottom-aligned and transparent. If neither binding path produces a binding, no content is set
 * and initView is not called.
 */
package com.jalrevo.lib.webview.container.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrevo.lib.webview.R
import java.lang.reflect.ParameterizedType

abstract class BindingBottomSheetDialog<VB : ViewBinding>(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {
    var binding: VB? = null

    // Inflates the binding class given as the type argument through its static inflate(LayoutInflater)
    private fun getBind(): VB? {
        try {
            // genericSuperclass carries the type argument only when the concrete class extends
            // this one directly; otherwise the cast or lookup throws, the exception is caught and
            // null is returned.
            val type = javaClass.genericSuperclass
            if (type != null) {
                val aClass: Class<*> =
                    (type as ParameterizedType).actualTypeArguments[0] as Class<*>
                val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
                return method.invoke(null, layoutInflater) as VB
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    private fun getScreenHeight(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val outMetrics = Point()
        // getRealSize includes the system bars; if no WindowManager is available the Point stays
        // at 0,0, so the method returns 0.
        manager?.defaultDisplay?.getRealSize(outMetrics)
        return outMetrics.y
    }

    private fun setFull() {
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }
    abstract fun initView(binding: VB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFull()
        // Window features must be requested before setContentView, so this line has to stay above
        // the content being set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        window?.setBackgroundDrawableResource(R.color.pp_transparent)
        // A subclass override takes priority, and reflection is used only when it returns null.
        binding = onCreateViewBinding() ?: getBind()
        binding?.root?.also { setContentView(it) }


        binding?.also { initView(it) }

        window?.also { nonNullWindow ->
            //设置BottomSheetDialog高度
            nonNullWindow.decorView.setBackgroundResource(R.color.pp_transparent)
            val bottomId = com.google.android.material.R.id.design_bottom_sheet

            val bottomSheet = nonNullWindow.findViewById<View>(bottomId)
            if (bottomSheet != null) {
                val from = BottomSheetBehavior.from(bottomSheet)
                val height = getScreenHeight(nonNullWindow.context)
                // For example, a real height of 2400 px gives (2400 * 0.75).toInt() = 1800 px peek
                // height, and the sheet then opens fully expanded.
                from.peekHeight = (height * 0.75).toInt()
                from.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // The window height follows the peek height reported by the dialog's own behavior, so
            // it is set only after the code above has run.
            nonNullWindow.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, behavior.peekHeight)
        }
    }

    open fun onCreateViewBinding(): VB? {
        return null
    }
}
