package handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.dialog.CouponListDialog;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

import app.resources9.ViewIds;

/**
 * Row taps in the coupon list that the available-coupon items open: only the detail arrow acts,
 * expanding or collapsing the row's details and redrawing the list; other taps do nothing.
 */
public final class CouponItemClickHandler implements BaseRecyclerViewAdapter.ItemViewOnClickListener<CouponItem> {
    public final CouponListDialog dialog;

    public CouponItemClickHandler(CouponListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void OnItemViewOnClick(View view, CouponItem item, RecyclerView.ViewHolder holder) {
        if (view != null && item != null && view.getId() == ViewIds.llDetailArrow) {
            item.layoutExpand = !item.layoutExpand;
            dialog.refresh();
        }
    }
}
