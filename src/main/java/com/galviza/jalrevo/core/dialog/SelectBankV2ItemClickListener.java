/*
 * Handles taps in a list that mixes banks and payment methods. While the dialog is not loading and
 * has a callback, the tapped item goes to the callback method matching its type, and its row is
 * highlighted in the shared adapter. The dialog then records the item as its current selection.
 * Items that are neither a BankInfo nor a PaymentMethod get no callback and no highlight, but they
 * are still recorded as the current selection.
 */
package com.galviza.jalrevo.core.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.BankAndPayMethodListAdapter;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.BaseData;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class SelectBankV2ItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final SelectBankDialogV2 dialog;

    public SelectBankV2ItemClickListener(SelectBankDialogV2 selectBankDialogV2) {
        this.dialog = selectBankDialogV2;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
        BaseData data = (BaseData) obj;
        SelectBankDialogV2 selectBankDialogV2 = this.dialog;
        // Loading and callback checks come first, so taps made during a load change neither the
        // highlight nor the recorded selection.
        if (!SelectBankDialogV2.isLoading(selectBankDialogV2) && SelectBankDialogV2.getCallBack(selectBankDialogV2) != null) {
            if (data instanceof BankInfo) {
                SelectBankDialogV2.getCallBack(selectBankDialogV2).onChooseBankClick((BankInfo) data);
                BankAndPayMethodListAdapter adapter = SelectBankDialogV2.getBankInfoListAdapter(selectBankDialogV2);
                int adapterPosition = viewHolder.getAdapterPosition();
                // -1 (NO_POSITION) means the holder has no current position, so the highlight is
                // left unchanged while the callback has already fired.
                if (adapterPosition >= 0) {
                    adapter.selectedPosition = adapterPosition;
                    adapter.notifyDataSetChanged();
                }
            } else if (data instanceof PaymentMethod) {
                SelectBankDialogV2.getCallBack(selectBankDialogV2).onClickPayMethod((PaymentMethod) data);
                BankAndPayMethodListAdapter adapter = SelectBankDialogV2.getBankInfoListAdapter(selectBankDialogV2);
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition >= 0) {
                    adapter.selectedPosition = adapterPosition;
                    adapter.notifyDataSetChanged();
                }
            }
            // Runs for every item type that passes the guard, including types that fall through
            // both branches.
            SelectBankDialogV2.setNowSelectedItem(selectBankDialogV2, data);
        }
    }
}
