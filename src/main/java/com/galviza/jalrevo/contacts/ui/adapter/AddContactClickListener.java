/*
 * Forwards a tap on a contact row's add control to the adapter's contactHelper callback, passing
 * the contact and position captured when the listener was built; if no callback is set, the tap
 * does nothing.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import android.view.View;

import com.galviza.jalrevo.core.bean.JalreVoContact;

public final class AddContactClickListener implements View.OnClickListener {
    public final JalreVoContact contact;
    public final LocalContactListAdapter adapter;
    public final int position;

    public AddContactClickListener(LocalContactListAdapter adapter, JalreVoContact contact, int position) {
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so a helper set after binding still receives the
        // tap.
        LocalContactListAdapter.onAddClickListener actionClickListener = adapter.contactHelper;
        if (actionClickListener != null) {
            actionClickListener.onAdd(contact, position);
        }
    }
}
