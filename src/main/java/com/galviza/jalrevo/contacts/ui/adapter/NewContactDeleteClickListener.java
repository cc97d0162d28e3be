/*
 * Forwards a delete tap on a new-contact row to the adapter's itemClickListener. It looks up the
 * RequestContact at the captured position only when clicked, and does nothing if no callback is
 * set.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import contacts.IntentFactory;

import android.view.View;

import com.galviza.jalrevo.core.db.entity.RequestContact;

public final class NewContactDeleteClickListener implements View.OnClickListener {
    public final JalreVoNewContactListAdapter adapter;
    public final int position;

    public NewContactDeleteClickListener(JalreVoNewContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so one attached after binding still receives the
        // tap.
        IntentFactory itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onDeleteViewOnClick((RequestContact) adapter.contacts.get(position));
        }
    }
}
