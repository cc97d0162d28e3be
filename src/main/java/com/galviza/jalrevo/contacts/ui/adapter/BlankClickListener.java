/*
 * Click handler with an empty body, so taps trigger no action.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import android.view.View;

public final class BlankClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
		//Blank Click;
    }
}
