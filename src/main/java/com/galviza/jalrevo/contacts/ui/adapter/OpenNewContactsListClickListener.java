package com.galviza.jalrevo.contacts.ui.adapter;

import android.view.View;

import app.event.EventPoster;

public final class OpenNewContactsListClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Attached to the new-contact row in the JalreVoContactListAdapter2 header.
        EventPoster.navigate("/contact/new_contacts_list");
    }
}
