/*
 * Keeps the merchant payment list's empty view in step with its adapter: on each full data-change
 * notification it shows or hides that view according to the item count.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources12.ViewIds;

import com.galviza.jalrevo.ui.activity.MerchantPaymentListActivity;

public final class MerchantListObserver extends RecyclerView.AdapterDataObserver {
    public final MerchantPaymentListActivity activity;

    public MerchantListObserver(
            MerchantPaymentListActivity merchantPaymentListActivity) {
        super();
        // The observer reacts only after it has been registered on the activity's adapter.
        this.activity = merchantPaymentListActivity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // The empty view shows only while the adapter holds no items.
        this.activity.findViewById(ViewIds.emptyView).setVisibility(this.activity.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
