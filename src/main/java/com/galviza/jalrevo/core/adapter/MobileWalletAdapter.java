package com.galviza.jalrevo.core.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.viewmodel.MobileWalletItem;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;

/**
 * Mobile wallet list of SelectMobileWalletDialog: one MobileWalletItem row per wallet (an empty
 * wallet shows the loading placeholder), with the choose icon on the selected row. A tap on a row
 * goes to the base's itemClickListener.
 */
public class MobileWalletAdapter extends BaseRecyclerViewAdapter<MobileWalletResp.MobileWallet> {

    /**
     * The row showing the choose icon; -1 means none until the dialog matches a wallet.
     */
    public int mSelectedPosition = -1;

    public MobileWalletAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MobileWalletItem item = new MobileWalletItem(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WalletViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof WalletViewHolder) || dataList == null || position >= dataList.size()) {
            return;
        }
        MobileWalletItem item = ((WalletViewHolder) holder).walletItem;
        MobileWalletResp.MobileWallet wallet = dataList.get(position);
        item.setMobileWalletInfo(wallet);
        // A placeholder row never shows the choose icon; rows are recycled, so it is set both ways.
        if (!TextUtils.isEmpty(wallet.operatorName)) {
            item.chooseIcon.setVisibility(position == mSelectedPosition ? View.VISIBLE : View.GONE);
        }
    }

    public class WalletViewHolder extends BaseRecyclerViewHolder {
        public final MobileWalletItem walletItem;

        public WalletViewHolder(MobileWalletItem itemView) {
            super(itemView);
            this.walletItem = itemView;
        }
    }
}
