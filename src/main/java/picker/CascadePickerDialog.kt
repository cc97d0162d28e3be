/*
 * A bottom picker for nested IPickerViewData lists up to three levels deep. bindViews runs the
 * shared setupView, inflates the cascade layout into flContainer and chooses how many data-source
 * functions secondPicker gets, based on the depth of the first item. It then restores
 * selectedIndex and wires the confirm button. The depth is judged only from the first item's
 * children and that child's first child list, so deeper nesting under later items is not seen.
 */
package picker

import android.content.Context
import android.view.LayoutInflater
import app.calendar2.CalendarDrawLambda
import app.callback.CallbackDispatcher
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerCascadeBinding
import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData
import throttle.ThrottleClickListener

class CascadePickerDialog(context: Context) : BasePickerDialog(context) {

    @JvmField var pickerBinding: LibUiLayoutPickerCascadeBinding? = null

    @JvmField var items: List<IPickerViewData>? = null

    @JvmField var listener: CalendarDrawLambda? = null

    /**
     * Stays null until the builder sets it; it is passed to setOneCurrentItem as is.
     */
    var selectedIndex: Int? = null



    override fun inflateBinding(): LibUiDialogPickerContainerBinding {
        return LibUiDialogPickerContainerBinding.inflate(layoutInflater)
    }

    override fun bindViews(binding: LibUiDialogPickerContainerBinding) {
        super.setupView(binding)
        val cascadeBinding = LibUiLayoutPickerCascadeBinding.inflate(LayoutInflater.from(context))
        pickerBinding = cascadeBinding
        binding.flContainer.addView(cascadeBinding.root)

        // Created once here and attached to the positive button at the end of bindViews.
        val callback = CascadeConfirmFunction(this, 0)

        // 按数据的层级数 (三级、两级、一级) 设置选择器
        run {
            // Three levels: the first item has children and its first child also has children. For
            // example, items = [A(children = [A1(children = [a])])] takes this branch and gets
            // three data-source functions.
            if (!items.isNullOrEmpty()
                && items?.firstOrNull()?.childList?.isNotEmpty() == true
                && items?.firstOrNull()?.childList?.firstOrNull()?.childList?.isNotEmpty() == true
            ) {
                pickerBinding?.let {
                    it.secondPicker.applyDataSources(
                        CascadeConfirmFunction(this, 1) as () -> List<Any?>,
                        CascadeChildListFunction(this, 0) as (Int) -> List<Any?>,
                        CallbackDispatcher(this, 27) as (Int, Int) -> List<Any?>
                    )
                }
            } else if (!items.isNullOrEmpty()
                && items?.firstOrNull()?.childList?.isNotEmpty() == true
                && items?.firstOrNull()?.childList?.firstOrNull()?.childList.isNullOrEmpty()
            ) {
                pickerBinding?.let {
                    it.secondPicker.applyDataSources(
                        CascadeConfirmFunction(this, 2) as () -> List<Any?>,
                        CascadeChildListFunction(this, 1) as (Int) -> List<Any?>
                    )
                }
            } else if (!items.isNullOrEmpty()
                && items?.firstOrNull()?.childList.isNullOrEmpty()
                && items?.firstOrNull()?.childList?.firstOrNull()?.childList.isNullOrEmpty()
            ) {
                pickerBinding?.let {
                    it.secondPicker.applyDataSources(CascadeConfirmFunction(this, 3) as () -> List<Any?>)
                }
            }
        }

        // The selection is applied after the data sources are set, so the index refers to the
        // items just loaded.
        pickerBinding?.let {
            it.secondPicker.setOneCurrentItem(selectedIndex)
        }


        val tvPositive = binding.lyButton.tvPositive
        tvPositive.setOnClickListener(ThrottleClickListener(tvPositive, 10, callback, false))
    }
}
