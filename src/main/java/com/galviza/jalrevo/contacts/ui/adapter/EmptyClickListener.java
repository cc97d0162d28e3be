/*
 * Click handler whose body is empty, so taps do nothing at all.
 */
package com.galviza.jalrevo.contacts.ui.adapter;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
		//Empty Click;
    }
}
