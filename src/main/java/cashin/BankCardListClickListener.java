/*
 * Adapts the bank card list's click callbacks to the card selection dialog. A tap on a card row
 * and a tap on the list footer are forwarded to the dialog's static handlers for choosing a card
 * and adding a new one, with the dialog passed as the first argument.
 */
package cashin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.cash_in.ui.dialog.SelectPaymentBankCardDialog;
import com.galviza.jalrevo.core.bean.BankCardInfo;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public final class BankCardListClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener,
        BaseRecyclerViewAdapter.ItemFooterViewOnClickListener {
    public final SelectPaymentBankCardDialog dialog;

    public BankCardListClickListener(SelectPaymentBankCardDialog selectPaymentBankCardDialog) {
        this.dialog = selectPaymentBankCardDialog;
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemFooterViewOnClickListener
    public void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder holder) {
        SelectPaymentBankCardDialog.handleAddBankCard(this.dialog, view, holder);
    }

    @Override // com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter.ItemViewOnClickListener
    public void OnItemViewOnClick(View view, Object item, RecyclerView.ViewHolder holder) {
        // The item is cast to BankCardInfo, so every item the adapter reports must be of that
        // type.
        SelectPaymentBankCardDialog.handleChooseBankCard(this.dialog, view, (BankCardInfo) item, holder);
    }
}
