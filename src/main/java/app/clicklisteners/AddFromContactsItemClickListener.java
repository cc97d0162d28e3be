/*
 * Forwards item taps from a BaseQuickAdapter list to the contacts dialog, passing the adapter,
 * tapped view and position along unchanged. Index 0 picks the recent-contacts handler and any
 * other index the phone-contacts handler.
 */
package app.clicklisteners;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog;

public final class AddFromContactsItemClickListener implements OnItemClickListener {

    public final int index;
    public final AddFromContactsDialog dialog;

    public AddFromContactsItemClickListener(AddFromContactsDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.index) {
            case 0:
                AddFromContactsDialog.onRecentItemClick(this.dialog, adapter, view, position);
                return;
            default:
                AddFromContactsDialog.onPhoneContactItemClick(this.dialog, adapter, view, position);
                return;
        }
    }
}
