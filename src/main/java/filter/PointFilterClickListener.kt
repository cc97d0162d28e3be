package filter

import android.view.View
import android.widget.TextView
import app.resources.DrawableRes2
import app.resources9.ResourceIds
import app.resources9.ViewIds
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow
import com.galviza.jalrevo.ui.view.PointFilterLayout

/**
 * The point filter bar's two tap areas: 0 (flFilterAll) opens the status pop-up, any other value
 * (flFilter) the bill type pop-up. Each pop-up is built on its first show and then reused, and
 * drops below the whole bar.
 */
class PointFilterClickListener(private val layout: PointFilterLayout, private val caseIndex: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (caseIndex == 0) {
            showStatusPop()
        } else {
            showBillTypePop()
        }
    }

    /**
     * The same status values as the transaction filter: 0 all, 2 successful, 1 processing, 3
     * failed. The pick is stored in statusType before the listener is told.
     */
    private fun showStatusPop() {
        val context = layout.context
        if (layout.statusPop == null) {
            val builder = ChooseItemPopWindow.Builder(context)
            builder.setItems(
                listOf(
                    KeyValue(context.getString(ResourceIds.core_all), 0),
                    KeyValue(context.getString(ResourceIds.core_successful), 2),
                    KeyValue(context.getString(ResourceIds.core_processing), 1),
                    KeyValue(context.getString(ResourceIds.core_fail), 3)
                )
            )
            builder.selectedValue = layout.statusType
            builder.setItemClickListener(object : ChooseItemPopWindow.OnPopItemClickListener {
                override fun onItemSelect(keyValue: KeyValue) {
                    layout.statusType = keyValue.value
                    layout.onSelectListener?.onSelectStatus(layout.statusType)
                    // "All" keeps the normal (grey) style; any other status is highlighted.
                    layout.findViewById<TextView?>(ViewIds.tvFilterAll)?.let {
                        it.text = keyValue.key
                        layout.setCheckStyle(it, DrawableRes2.cv_icon_filter_arrow_check, keyValue.value == 0)
                    }
                }
            })
            layout.statusPop = builder.build()
        }
        layout.statusPop?.showAsDropDown(layout)
    }

    /**
     * The point flow's business types, as the point statement detail names them. The value given
     * to the listener is the position; the business type itself goes to billType.
     */
    private fun showBillTypePop() {
        val context = layout.context
        if (layout.multiItemPopWindow == null) {
            val builder = ChooseItemPopWindow.Builder(context)
            builder.setItems(BILL_TYPES.indices.map { KeyValue(context.getString(BILL_TYPE_NAMES[it]), it) })
            builder.selectedValue = BILL_TYPES.indexOf(layout.billType)
            builder.setItemClickListener(object : ChooseItemPopWindow.OnPopItemClickListener {
                override fun onItemSelect(keyValue: KeyValue) {
                    layout.setCategory(BILL_TYPES[keyValue.value], keyValue.key)
                    layout.onSelectListener?.onSelectBillType(keyValue.value)
                }
            })
            layout.multiItemPopWindow = builder.build()
        }
        layout.multiItemPopWindow?.showAsDropDown(layout)
    }

    companion object {
        private val BILL_TYPES = arrayOf("All", "Award", "Redeem", "Refund", "Expire")

        private val BILL_TYPE_NAMES = intArrayOf(
            ResourceIds.core_all,
            ResourceIds.core_points_earned,
            ResourceIds.core_points_used,
            ResourceIds.core_points_refund,
            ResourceIds.core_points_expired
        )
    }
}
