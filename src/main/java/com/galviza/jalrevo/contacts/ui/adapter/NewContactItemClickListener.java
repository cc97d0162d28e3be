/*
 * Forwards a tap on a new-contact row to the adapter's itemClickListener with the RequestContact
 * at the captured position, looked up at click time; without a callback nothing happens.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import contacts.IntentFactory;

import android.view.View;

import com.galviza.jalrevo.core.db.entity.RequestContact;

public final class NewContactItemClickListener implements View.OnClickListener {
    public final JalreVoNewContactListAdapter adapter;
    public final int position;

    public NewContactItemClickListener(JalreVoNewContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        IntentFactory itemClickListener = adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemViewOnClick((RequestContact) adapter.contacts.get(position));
        }
    }
}
