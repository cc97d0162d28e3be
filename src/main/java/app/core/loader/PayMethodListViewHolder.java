/*
 * Adapts a PayMethodItem row for PayMethodListAdapter: the constructor shows the arrow icon at 20
 * dp square and binds the row root for clicks.
 */
package app.core.loader;

import android.view.Gravity;
import android.view.View;

import com.galviza.jalrevo.core.adapter.PayMethodListAdapter;
import com.galviza.jalrevo.core.viewmodel.PayMethodItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

public final class PayMethodListViewHolder
extends BaseRecyclerViewAdapter.BaseRecyclerViewHolder {
    public final int gravity;
    public final PayMethodItem payMethodItem;

    /**
     * The passed view must be a PayMethodItem, or the cast throws ClassCastException.
     */
    public PayMethodListViewHolder(PayMethodListAdapter payMethodListAdapter, View view) {
        payMethodListAdapter.super(view);
        this.gravity = Gravity.CENTER;
        // 20 dp is converted to pixels once and used for both width and height; on a screen with
        // density 3 that is 60 px.
        int n = SizeUtils.dp2px(20.0f);
        payMethodItem = (PayMethodItem)view;
        payMethodItem.arrowIcon.setVisibility(View.VISIBLE);
        payMethodItem.arrowIcon.getLayoutParams().width = n;
        payMethodItem.arrowIcon.getLayoutParams().height = n;
        this.bindClickView(payMethodItem.rootView);
    }
}
