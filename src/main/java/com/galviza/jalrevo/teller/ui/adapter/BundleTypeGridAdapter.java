/*
 * Fills grid cells from mDataList with bundle types, each showing a validity note, the bundle
 * quantity, a red remark badge and a formatted amount. All cells are inflated from one layout.
 * Binding skips holders of other types and positions past the list's end. Clicks are wired on each
 * cell's root layout through the base holder's bindClickView.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.jalrevo.teller.bean.QueryBundleTypeListRsp;

import app.resources11.IdRes;
import app.resources2.LayoutRes;

public class BundleTypeGridAdapter extends BaseRecyclerViewAdapter<QueryBundleTypeListRsp.BundleType>{

    protected BundleTypeGridAdapter() {
        // Starts with no data. The position check in onBindViewHolder stops binds past the end of
        // mDataList.
        super(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(LayoutRes.qt_item_bundle_type_grid,parent,false);
        return new GridItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A holder of another type is also skipped. With three items in mDataList, position 3
        // binds nothing.
        if (holder instanceof GridItemHolder && position < mDataList.size()){
            GridItemHolder h = (GridItemHolder)holder;
           QueryBundleTypeListRsp.BundleType amountBean = mDataList.get(position);
           // INVISIBLE rather than GONE hides an empty validity note but keeps its space, so cells
           // with and without a note keep the same layout.
           if (TextUtils.isEmpty(amountBean.getValidityExtDesc())){
               h.typeView.setVisibility(View.INVISIBLE);
           }else {
               h.typeView.setVisibility(View.VISIBLE);
               h.typeView.setText(amountBean.getValidityExtDesc());
           }
           h.bundleDataView.setText(amountBean.getBundleQuantity());
           // The same rule applies to the remark badge: an empty or null remark hides it but keeps
           // its space.
           if (TextUtils.isEmpty(amountBean.remark)){
               h.redPopView.setVisibility(View.INVISIBLE);
           }else {
               h.redPopView.setVisibility(View.VISIBLE);
               h.redPopView.setText(amountBean.remark);
           }
           // The amount goes through AmountFormatUtils.formatAmount, while the list adapter uses
           // the grouped variant.
           h.amountView.setText(AmountFormatUtils.formatAmount(amountBean.getAmount()));
        }
    }




    public class GridItemHolder extends BaseRecyclerViewHolder{
        public RelativeLayout rootView;
        public TextView typeView,bundleDataView,redPopView,amountView;


        public GridItemHolder(View itemView) {
            super(itemView);
            bundleDataView = itemView.findViewById(IdRes.qibtg_bundle_data_tv);
            amountView = itemView.findViewById(IdRes.qibtg_amount_tv);
            redPopView = itemView.findViewById(IdRes.qibtg_red_pop_tv);
            rootView = itemView.findViewById(IdRes.qibtg_root);
            typeView = itemView.findViewById(IdRes.type_tv);
            // Only the root layout is bound for clicks, not the whole itemView.
            bindClickView(rootView);
        }
    }
}
