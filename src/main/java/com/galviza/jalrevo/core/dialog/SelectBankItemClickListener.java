/*
 * Handles taps on a bank row in the bank-selection dialog. It reports the chosen bank to the
 * dialog's callback and then highlights the tapped row in the adapter. Taps are ignored while the
 * dialog is loading or has no callback.
 */
package com.galviza.jalrevo.core.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.BankInfoListAdapter;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class SelectBankItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final SelectBankDialog dialog;

    public SelectBankItemClickListener(SelectBankDialog selectBankDialog) {
        this.dialog = selectBankDialog;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        BankInfo bankInfo = (BankInfo) obj;
        SelectBankDialog selectBankDialog = this.dialog;
        if (!selectBankDialog.isLoading && selectBankDialog.mCallBack != null) {
            selectBankDialog.mCallBack.onChooseBankClick(bankInfo);
            BankInfoListAdapter adapter = selectBankDialog.mBankInfoListAdapter;
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
            // current position; the highlight is then skipped, but the bank has already been
            // reported.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition >= 0) {
                adapter.selectedPosition = adapterPosition;
                // Refreshing the whole list lets the previously selected row lose its highlight as
                // well.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
