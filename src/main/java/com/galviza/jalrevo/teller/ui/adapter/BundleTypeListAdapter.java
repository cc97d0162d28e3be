/*
 * Binds bundle types from mDataList into list rows that each show a title and a price. The title
 * is the biller name, joined to the short name with a hyphen when a short name exists. The price
 * is the app's currency symbol followed by the grouped amount. Rows are clickable through the base
 * holder's bindClickView on the whole item view.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.teller.bean.QueryBundleTypeListRsp;

import app.resources11.IdRes;
import app.resources2.LayoutRes;

public class BundleTypeListAdapter extends BaseRecyclerViewAdapter<QueryBundleTypeListRsp.BundleType>{

    protected BundleTypeListAdapter() {
        // Starts with no data. Binds beyond mDataList.size() are skipped.
        super(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(LayoutRes.qt_item_bundle_type,parent,false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips holders of other types as well as positions at or past mDataList.size().
        if (holder instanceof ItemHolder && position < mDataList.size()){
           ItemHolder h = (ItemHolder) holder;
           QueryBundleTypeListRsp.BundleType amountBean = mDataList.get(position);

           // For example, biller name A with short name B gives "A-B". An empty or null short name
           // gives just "A", with no trailing hyphen.
           if (TextUtils.isEmpty(amountBean.getShortName())){
               h.titleView.setText(amountBean.getBillerName());
           }else {
               h.titleView.setText(amountBean.getBillerName() + "-" + amountBean.getShortName());
           }
           String amount = AmountFormatUtils.formatAmountGrouped(amountBean.getAmount());
           // The symbol and the grouped amount are joined by a single space: symbol S and amount G
           // give "S G".
           h.contentView.setText(BaseApplication.getCurrencySymbol() + " " + amount);
        }
    }




    public class ItemHolder extends BaseRecyclerViewHolder{
        public TextView titleView,contentView;


        public ItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(IdRes.ibt_title);
            contentView = itemView.findViewById(IdRes.ibt_content);
            bindClickView(itemView);
        }
    }
}
