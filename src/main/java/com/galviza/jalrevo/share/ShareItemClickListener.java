/*
 * A click handler for one share row that, at click time, looks up the adapter's item at the stored
 * position and hands it to the adapter's listener if one is set.
 */
package com.galviza.jalrevo.share;

import android.view.View;

public final class ShareItemClickListener implements View.OnClickListener {

    public final int position;

    public final ShareChooseAdapter adapter;

    public ShareItemClickListener(ShareChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ShareChooseAdapter.ShareItemOnclickListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(adapter.items.get(position));
        }
    }
}
