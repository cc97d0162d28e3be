/*
 * A generic RecyclerView holder for items of type T that wires a click on its whole item view to
 * an ActionClickListener.
 */
package com.galviza.jalrevo.valrebex.ui.adapter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.interfac.OnItemClickListener;

import app.valrebex.ui.ActionClickListener;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Public and not set in this class, so it stays null unless code outside assigns it.
     */
    public OnItemClickListener onItemClickListener;

    public BaseViewHolder(View view) {
        super(view);
        new SparseArray<>();
    }

    public void bindClickListener(int position, T item) {
        // Each call replaces any earlier listener on itemView. The listener is built with code 0
        // and holds this holder and the item, which lets it reach onItemClickListener.
        this.itemView.setOnClickListener(new ActionClickListener(0, this, item));
    }

    /**
     * Empty by default, so subclasses may override it to restore saved state.
     */
    public void restoreState(Bundle bundle) {
    }
}
