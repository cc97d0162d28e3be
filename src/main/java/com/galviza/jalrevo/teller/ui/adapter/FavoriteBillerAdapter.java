/*
 * Defines swipe-to-reveal rows for favorite billers on top of RecyclerSwipeAdapter. getItemCount
 * always returns 0, so RecyclerView never asks this adapter to bind a row and the throwing
 * onBindViewHolder is not reached. Each holder finds its views and wires two clicks. The delete
 * view closes every open swipe item, and the container only records the click for tracking.
 * OnActionListener declares callbacks for clicking and deleting a favorite item.
 */
package com.galviza.jalrevo.teller.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.teller.bean.GetFavoriteListRsp;

import app.resources11.IdRes;
import app.resources2.LayoutRes;

public class FavoriteBillerAdapter extends RecyclerSwipeAdapter {

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe base class which view id in a row is the SwipeLayout. Every position
        // gets the same id, which matches the swipeLayout lookup in ItemHolder.
        return IdRes.swipe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(View.inflate(null, LayoutRes.qt_layout_favorite_biller_item,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ItemHolder holder = (ItemHolder)viewHolder;
        // Never reached while getItemCount() returns 0.
        throw new NullPointerException();
    }

    @Override
    public int getItemCount() {
        // Fixed at zero, so the list always shows no rows.
        return 0;
    }

    public interface OnActionListener {
        void onItemClicked(GetFavoriteListRsp.DataBean.ListBean item);
        /**
         * The delete callback carries both the row position and the item.
         */
        void onItemDeleted(int position, GetFavoriteListRsp.DataBean.ListBean item);
    }

    /**
     * Looks up the icon, the two text lines, the swipe layout, the container and the delete view
     * once per holder.
     */
    public class ItemHolder extends RecyclerView.ViewHolder{
        public View containerView,deleteView;
        public ImageView iconView;
        public SwipeLayout swipeLayout;
        public TextView line1View,line2View;
        public ItemHolder(View itemView){
            super(itemView);

            containerView = itemView.findViewById(IdRes.viewContainer);
            iconView = itemView.findViewById(IdRes.imageViewIcon);
            swipeLayout = itemView.findViewById(IdRes.swipe);
            line1View = itemView.findViewById(IdRes.textViewLine1);
            line2View = itemView.findViewById(IdRes.textViewLine2);
            deleteView = itemView.findViewById(IdRes.viewDelete);
            // Tapping delete records the click and then closes all open swipe rows through the
            // base class's item manager. No item is removed here.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackHelper.trackViewOnClick(v);

                    mItemManger.closeAllItems();
                }
            });

            // A click on the container is tracked, and nothing else runs.
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
