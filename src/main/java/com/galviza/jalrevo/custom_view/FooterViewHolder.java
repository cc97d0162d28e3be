/*
 * Holder that wraps the footer view supplied by ReverseRecyclerView for the footer view type.
 */
package com.galviza.jalrevo.custom_view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
