/*
 * Binds a list of ShareItem values into rows that show an icon and a name. Each bind gives the
 * row's content view a listener that holds the row position and passes the matching item to
 * itemClickListener. context, items and itemClickListener must all be set before the RecyclerView
 * asks the adapter for rows.
 */
package com.galviza.jalrevo.share;

import app.click2.ShareLayoutIds;
import app.click2.ShareViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ShareChooseAdapter extends RecyclerView.Adapter {

    public ShareChooseActivity context;
    public ArrayList<ShareItem> items;
    /**
     * Typed as the activity, which implements ShareItemOnclickListener, so ShareItemClickListener
     * can read it through that interface.
     */
    public ShareChooseActivity itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false, because RecyclerView attaches the row view
        // itself.
        RecyclerView.ViewHolder holder = new ShareChooseHolder(LayoutInflater.from(context).inflate(ShareLayoutIds.share_choose_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShareChooseHolder shareHolder = (ShareChooseHolder) holder;
        shareHolder.iconView.setImageResource(items.get(position).drawableResId);
        shareHolder.nameView.setText(items.get(position).nameResId);

        // A new listener is created on every bind to capture the current position, so a recycled
        // row gets the position of its new item.
        shareHolder.contentView.setOnClickListener(new ShareItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // items must be non-null before the adapter is attached.
        return items.size();
    }

    public class ShareChooseHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public ViewGroup contentView;

        public ShareChooseHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(ShareViewIds.share_item_icon);
            nameView = itemView.findViewById(ShareViewIds.share_item_name);
            contentView = itemView.findViewById(ShareViewIds.share_item_content);

        }
    }

    public interface ShareItemOnclickListener {
        void onItemClick(ShareItem item);
    }
}
