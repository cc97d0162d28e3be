package ui.popup

import android.view.View

/**
 * The filter popup's buttons: mode 0 (cancel) closes it; any other mode (confirm) collects the
 * chosen codes the way the popup reads them back (a top condition's name with its selected
 * children's codes; a selected payment type's name with its code), keeps them as the popup's
 * selectedCodes, tells the listener and closes the popup.
 */
class FilterActionClickListener(val window: MultiItemFilterPopWindow, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            window.dismiss()
            return
        }
        val selected = HashMap<String?, ArrayList<String?>?>()
        for ((name, children) in window.topFilterChildren) {
            val codes = ArrayList<String?>()
            for (child in children) {
                if (child.isSelected) {
                    codes.add(child.code)
                }
            }
            if (codes.isNotEmpty()) {
                selected[name] = codes
            }
        }
        for (children in window.paymentFilterChildren.values) {
            for (child in children) {
                if (child.isSelected) {
                    selected[child.name] = arrayListOf(child.code)
                }
            }
        }
        window.selectedCodes = selected
        window.listener?.onConfirm(selected)
        window.dismiss()
    }
}
