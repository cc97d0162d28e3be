package adapterhelper;

import android.view.View;

import com.galviza.jalrevo.ui.adapter.BankCardAndAccountAdapter;

/**
 * Row click of the card/account list, built on every bind with the row's item and position.
 * Kind 0 is a tap on the row content, kind 1 a tap on the remove action; both go to the
 * adapter's onClickListener, and nothing happens while none is set.
 */
public final class BankCardClickListener<T> implements View.OnClickListener {
    public final BankCardAndAccountAdapter<T> adapter;
    public final T item;
    public final int position;
    public final int kind;

    public BankCardClickListener(BankCardAndAccountAdapter<T> adapter, T item, int position, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BankCardAndAccountAdapter.OnClickListener<T> listener = adapter.onClickListener;
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onItemClick(item);
        } else {
            listener.onRemoveClick(item);
        }
    }
}
