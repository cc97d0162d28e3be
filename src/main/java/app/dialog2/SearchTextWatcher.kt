/*
 * Filters a biller picker dialog while the user types, and only afterTextChanged does any work. It
 * shows the given view when the text is non-empty and hides it when the text is empty. Mode 0
 * casts the dialog to PickBillerDialog and searches with BillUtils.searchBillers. Any other mode
 * casts it to PickBillerNewDialog and filters its list in place. Both paths then pass the raw text
 * to callback.setMessage. The caller must pair each mode with the matching dialog type, or the
 * cast throws ClassCastException.
 */
package app.dialog2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.sorting.BillUtils
import app.teller.menu.MenuItemViewHolder
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.ui.dialog.PickBillerDialog
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog

class SearchTextWatcher(
    val view: View?,
    val dialog: BaseDialog,
    val callback: MenuItemViewHolder,
    val mode:Int
) : TextWatcher {

    /**
     * Takes no action in either mode; filtering waits until the edit has been applied.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(mode){
            0->   {
            }
            1-> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when(mode){
            0->   {
            }
            1-> {
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // The nullable cast accepts a null view, but it throws if a non-null view is not
                // an ImageView.
                val imageView = view as ImageView?
                if (TextUtils.isEmpty(s.toString())) {
                    imageView?.setVisibility(View.GONE);
                } else {
                    imageView?.setVisibility(View.VISIBLE);
                }
                val pickBillerDialog: PickBillerDialog = dialog as PickBillerDialog
                // The results are stored on the dialog first, so that the adapter and
                // updateEmptyUI both see the same list.
                pickBillerDialog.mSearchBillerResult =
                    BillUtils.searchBillers(s.toString(), pickBillerDialog.datas)
                pickBillerDialog.mAdapter.setData(pickBillerDialog.mSearchBillerResult)
                pickBillerDialog.mAdapter.notifyDataSetChanged()
                pickBillerDialog.updateEmptyUI()

                callback.setMessage(s.toString())
            }
            else -> {
                if (TextUtils.isEmpty(s.toString())) {
                    view?.setVisibility(View.GONE)
                } else {
                    view?.setVisibility(View.VISIBLE)
                }

                val searchKey = s.toString()
                val pickBillerNewDialog: PickBillerNewDialog = dialog as PickBillerNewDialog
                val datas = pickBillerNewDialog.datas
                // billers whose full, abbreviated or short name contains the key, ignoring case
                val result = ArrayList<BillerListItemBean>()
                // When datas is null or empty the chain stops, and the result stays an empty list.
                // For example, the key "pay" matches a biller whose shortName is "PayNow", because
                // matching ignores case.
                datas?.takeIf { it.isNotEmpty() }
                    ?.filter { bean ->
                        bean.billerName?.contains(searchKey, true) == true ||
                            bean.abbreviatedName?.contains(searchKey, true) == true ||
                            bean.shortName?.contains(searchKey, true) == true
                    }
                    ?.forEach { result.add(it) }
                pickBillerNewDialog.mSearchBillerResult = result
                pickBillerNewDialog.mAdapter.setList(pickBillerNewDialog.mSearchBillerResult);

                // Runs on every edit, including one that empties the field, so the callback always
                // receives the current text.
                callback.setMessage(s.toString())
            }
        }

    }

    private fun notifyBeforeChange(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    private fun notifyChangeStep(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }


    private fun notifyAfterStep(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }


    private fun notifyTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }


}
