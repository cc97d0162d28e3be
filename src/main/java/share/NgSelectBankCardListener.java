/*
 * Bridges BaseRecyclerViewAdapter click callbacks to a NgSelectBankCardDialog, passing the clicked
 * view and view holder through unchanged.
 */
package share;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.core.dialog.NgSelectBankCardDialog;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * One object serves both item clicks and footer clicks in the bank card picker. It forwards each
 * to the dialog's handler.
 */
public final class NgSelectBankCardListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener, BaseRecyclerViewAdapter.ItemFooterViewOnClickListener {
    public final NgSelectBankCardDialog dialog;

    public NgSelectBankCardListener(NgSelectBankCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemFooterViewOnClickListener
    public void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder) {
        // The footer row goes to the add-card handler and carries no item object.
        dialog.handleAddBankCardItemClick(view, viewHolder);
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemViewOnClickListener
    public void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        // The item object is cast to BankCardInfo, so an adapter holding any other item type
        // throws ClassCastException here; a null item passes the cast as null.
        dialog.handleBankCardItemClick(view, (BankCardInfo) obj, viewHolder);
    }
}
