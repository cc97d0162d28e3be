/*
 * Navigates to the /contact/new_contacts_list route through EventPoster on every tap.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import android.view.View;

import app.event.EventPoster;

public final class OpenNewContactsRouteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        EventPoster.navigate("/contact/new_contacts_list");
    }
}
