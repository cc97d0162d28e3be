/*
 * Bridges BaseRecyclerViewAdapter item and footer clicks to a SelectPayMethodDialog through its
 * static dispatch methods, passing the dialog, the clicked view and the view holder.
 */
package share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class SelectPayMethodListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener, BaseRecyclerViewAdapter.ItemFooterViewOnClickListener {
    public final SelectPayMethodDialog dialog;

    public SelectPayMethodListener(SelectPayMethodDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemFooterViewOnClickListener
    public void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder) {
        // The footer click has no item object and goes to the add-option dispatch.
        SelectPayMethodDialog.dispatchAddOptionClick(dialog, view, viewHolder);
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemViewOnClickListener
    public void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        // The item is cast to PaymentMethod, so any other item type throws ClassCastException.
        SelectPayMethodDialog.dispatchPayMethodItemClick(dialog, view, (PaymentMethod) obj, viewHolder);
    }
}
