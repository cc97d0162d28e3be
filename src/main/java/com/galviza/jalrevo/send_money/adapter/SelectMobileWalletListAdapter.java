/*
 * Shows mobile wallet operators, each as a logo and a name in a single row layout. Row taps are
 * sent to the base adapter's itemClickListener, together with the wallet at the holder's current
 * position.
 */
package com.galviza.jalrevo.send_money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import app.resources8.LayoutIds;
import app.resources7.ViewIds;
import app.util.CommonUtils;

/**
 * 选择移动钱包列表适配器
 */
public class SelectMobileWalletListAdapter extends BaseRecyclerViewAdapter {

    public SelectMobileWalletListAdapter(Context context) {
        super(context);
    }

    /**
     * Casts the raw dataList entry to a wallet, so the list must hold only MobileWallet objects.
     */
    public MobileWalletResp.MobileWallet getWallet(int position) {
        return (MobileWalletResp.MobileWallet) dataList.get(position);
    }

    @Override
    public Object getItem(int position) {
        return (MobileWalletResp.MobileWallet) dataList.get(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can show the adapter before any data is set.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type and onCreateViewHolder builds only BankListViewHolder, so
        // this cast always matches.
        BankListViewHolder bankHolder = (BankListViewHolder) holder;
        MobileWalletResp.MobileWallet item = (MobileWalletResp.MobileWallet) dataList.get(position);
        ImageView bankLogo = (ImageView) bankHolder.getView(ViewIds.bank_logo);
        // The logo is loaded from operatorUrl through the shared bank-logo helper. The name comes
        // from operatorName.
        CommonUtils.loadBankLogo(bankLogo, item.operatorUrl);
        bankHolder.setText(ViewIds.bank_name, item.operatorName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankListViewHolder(LayoutInflater.from(context).inflate(LayoutIds.sm_select_bank_list_item_layout, parent, false));
    }

    public class BankListViewHolder extends BaseRecyclerViewAdapter<MobileWalletResp.MobileWallet>.BaseRecyclerViewHolder {
        public BankListViewHolder(View itemView) {
            super(itemView);
            // The listener is attached once per holder rather than on each bind. The position is
            // therefore read at tap time through getAdapterPosition instead of being captured.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    // Tracking runs before the checks, so a tap is recorded even when no listener
                    // is set.
                    AutoTrackHelper.trackViewOnClick(v);
                    int position = getAdapterPosition();
                    // NO_POSITION is returned while the row is being removed or the data has
                    // changed but not yet been laid out. Skipping those taps keeps getWallet from
                    // using a stale index.
                    if (itemClickListener != null && dataList != null && position != RecyclerView.NO_POSITION) {
                        itemClickListener.OnItemViewOnClick(v, getWallet(position), BankListViewHolder.this);
                    }
                }
            });
        }
    }
}
