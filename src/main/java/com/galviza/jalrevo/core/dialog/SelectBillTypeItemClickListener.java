/*
 * Marks a tapped bill-type row as selected in the dialog and reports the bill type to the dialog's
 * callback, if one is set. Unlike the bank listeners, there is no loading guard.
 */
package com.galviza.jalrevo.core.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.bill.BillType;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class SelectBillTypeItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final SelectBillTypeDialog dialog;

    public SelectBillTypeItemClickListener(SelectBillTypeDialog selectBillTypeDialog) {
        this.dialog = selectBillTypeDialog;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        BillType billType = (BillType) obj;
        int adapterPosition = viewHolder.getAdapterPosition();
        SelectBillTypeDialog selectBillTypeDialog = this.dialog;
        // The position is passed on as given, so -1 (NO_POSITION) reaches the dialog when the
        // holder has no current position.
        selectBillTypeDialog.setSelectedPosition(adapterPosition);
        // Selection is updated before the callback runs, so the callback sees the new selection
        // already applied.
        if (SelectBillTypeDialog.getCallBack(selectBillTypeDialog) != null) {
            SelectBillTypeDialog.getCallBack(selectBillTypeDialog).onTypeSelected(billType);
        }
    }
}
