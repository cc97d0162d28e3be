package com.galviza.jalrevo.core.listener;

import android.view.View;

/**
 * Asks for a one-time code to be sent; type is the channel, slot and mobile where the view knows them.
 */
public interface OnSendCodeListener {

    void onSend(int type, int slot, String mobile);

    /**
     * Told each time the view changes the visibility of its send button; listeners that lay out
     * around the button override it.
     */
    default void onButtonVisibilityChange(View button, int visibility) {
    }
}
