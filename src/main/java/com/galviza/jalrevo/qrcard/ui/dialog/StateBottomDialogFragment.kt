package com.galviza.jalrevo.qrcard.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.galviza.jalrevo.qrcard.bean.State
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that lists the states (or LGAs, or cities) of a QR card delivery address with the
 * current choice checked; a tap hands the picked entry to [onSelected] and closes the sheet.
 */
class StateBottomDialogFragment : BottomSheetDialogFragment() {

    var title: CharSequence? = null
    var states: List<State> = emptyList()
    var onSelected: ((State?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val titleView = TextView(context).apply {
            text = title
            textSize = 16f
            setPadding(padding, padding, padding, padding / 2)
        }
        val listView = ListView(context).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, states)
            val checked = states.indexOfFirst { it.isSelected }
            if (checked >= 0) setItemChecked(checked, true)
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                val picked = states.getOrNull(position)
                dismissAllowingStateLoss()
                onSelected?.invoke(picked)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(listView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored by the system has lost its list and callback; it closes itself.
        if (savedInstanceState != null && onSelected == null) {
            dismissAllowingStateLoss()
        }
    }
}
