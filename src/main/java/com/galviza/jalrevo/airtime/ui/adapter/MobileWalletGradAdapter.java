/*
 * Shows a list of airtime query result entries as grid cells. Each cell is a MobileWalletGridItem
 * view built in code, and binding hands it the entry at that position. The holder registers the
 * cell's root view through bindClickView, so click handling comes from the base adapter.
 */
package com.galviza.jalrevo.airtime.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp;
import com.galviza.jalrevo.core.viewmodel.MobileWalletGridItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

public class MobileWalletGradAdapter extends BaseRecyclerViewAdapter<QueryAirtimeV2Rsp.DataBean> {

    protected MobileWalletGradAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MobileWalletGridItem itemView = new MobileWalletGridItem(parent.getContext());
        return new MobileWalletViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for holders of other types and for positions past the end of the
        // current list. In that case the cell keeps whatever entry it showed last.
        if (holder instanceof MobileWalletViewHolder) {
            MobileWalletViewHolder viewHolder = (MobileWalletViewHolder) holder;
            if (null != mDataList
                    && position < mDataList.size()) {
                viewHolder.gridItem.setMobileWalletInfo((QueryAirtimeV2Rsp.DataBean) getItem(position));
            }

        }
    }

    public class MobileWalletViewHolder extends BaseRecyclerViewHolder {

        public MobileWalletGridItem gridItem;

        public MobileWalletViewHolder(View itemView) {
            super(itemView);
            gridItem = (MobileWalletGridItem) itemView;
            bindClickView(gridItem.mRoot);
        }
    }
}
