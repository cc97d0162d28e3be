/*
 * Handles the two actions on a bank card or account item. Index 0 stores the item and opens the
 * authentication screen. Any other index stores the item for unbinding and starts the unbind at
 * once, showing a loading dialog.
 */
package app.home.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.ui.fragment.BankCardAndAccountFragment;

public final class BankCardAndAccountClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final BankCardAndAccountFragment fragment;
    public final Object payload;

    public BankCardAndAccountClickListener(BankCardAndAccountFragment fragment, Object payload, int index) {
        this.index = index;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (this.index == 0) {
            // The item is kept on the fragment because the authentication screen answers later.
            // The request code 100 passed to ARouter is what the activity matches that result
            // against.
            fragment.pendingDeleteItem = payload;
            ARouter.getInstance().build("/account/authentication").navigation(fragment.getActivity(), 100);
            return;
        }
        fragment.pendingUnbindItem = payload;
        // A null payload skips the unbind and shows no loading dialog.
        if (fragment.pendingUnbindItem != null) {
            fragment.showLoadingDialog(true);
            fragment.handleUnbindResult(fragment.pendingUnbindItem);
        }
    }
}
