/*
 * Base class for bottom picker dialogs that share one container layout. initViews asks the
 * subclass for the container binding through inflateBinding, stores it, then hands it to
 * bindViews. A subclass calls setupView from bindViews to set the content view, pin the window to
 * the bottom at full screen width, wire the cancel button and fill in the title. Subclasses then
 * add their own wheel views to the container and wire the confirm button.
 */
package picker

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import dialog.BaseBindingDialog
import app.theme.PpStyleIds
import app.theme.UiStringIds
import throttle.ThrottleClickListener
import app.drawee.AppUtils2

abstract class BasePickerDialog(context: Context) : BaseBindingDialog<LibUiDialogPickerContainerBinding>(context, 1) {

    /** 自定义标题，如果为空则使用默认标题 */
    internal var title: String? = null

    /** 点击确定的回调 */
    var callback: ((Any?) -> Unit)? = null

    /** Views built without the kind-1 path: the binding is inflated and bound here. */
    override fun initViews() {
        val b = inflateBinding()
        // The binding is stored before bindViews runs, so code reached from bindViews can already
        // read it.
        binding = b
        bindViews(b)
    }

    /** 配置底部弹窗视图和行为 */
    open fun setupView(binding: LibUiDialogPickerContainerBinding) {
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(PpStyleIds.pp_dialog_bottom_in_out)
            attributes = attributes.apply {
                // The width comes from the measured screen width, so the sheet spans the whole
                // screen horizontally.
                width = AppUtils2.getScreenWidth(context)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        val tvNegative = binding.lyButton.tvNegative
        tvNegative.setOnClickListener(ThrottleClickListener(tvNegative, 9, this, false))

        // 设置标题
        title.let {
            // A null title falls back to the default picker title string resource, so the title
            // view is never left unset.
            if (it != null) {
                binding.lyTitle.tvTitle.text = it
            } else {
                binding.lyTitle.tvTitle.text =  context.getString(UiStringIds.lib_ui_picker_date_dialog_title)
            }
        }


    }
}
